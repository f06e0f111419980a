/*
 * A node card that shows a waiting or condition message. Its text comes from the first non-empty
 * source in order: the waiting players, the wait message, the message, and finally a stock string
 * chosen by whether the bean is stopped. Waiting-player text containing the start marker gets a
 * coloured span between the markers. When the next node arriving has item type 3, this card
 * removes itself from its parent.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.adapters.GameHolderType;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutGameItemConditionBinding;

public class NodeConditionView extends BaseNodeView<LayoutGameItemConditionBinding> {

    public NodeConditionView(@NonNull Context context) {
        super(context);
    }

    @Override
    public LayoutGameItemConditionBinding getViewBinding() {
        return LayoutGameItemConditionBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void setContent(ScriptNodeBean bean) {
        super.setContent(bean);
        String waitPlayers = bean.getWaitPlayers();
        if (TextUtils.isEmpty(waitPlayers)) {
            if (TextUtils.isEmpty(bean.getWaitMessage())) {
                if (TextUtils.isEmpty(bean.getMsg())) {
                    viewBinding.tvItemContent.setText(
                            ResUtil.getString(bean.isStop() ?
                                    R.string.game_phase_stop_wait :
                                    R.string.game_node_stop));
                } else {
                    viewBinding.tvItemContent.setText(bean.getMsg());
                }
            } else {
                viewBinding.tvItemContent.setText(bean.getWaitMessage());
            }
        } else {
            // Text with the start marker goes through span colouring, and other text is set as it
            // is.
            if (waitPlayers.contains("&ust")) {
                resetLightText(waitPlayers);
            } else {
                viewBinding.tvItemContent.setText(waitPlayers);
            }
        }
    }

    @Override
    public void reLoadNodeBg() {
        reLoadNodeBg(viewBinding.conBody);
    }

    private void resetLightText(String content) {
        // Only the first marker pair is used. For example, "a&ustBob&uetc" has its start at 1 and
        // end at 8, becomes "aBobc", and the span [1, 4) covers "Bob".
        int starSpan = content.indexOf("&ust");
        int endSpan = content.indexOf("&uet");
        content = content.replace("&ust", "")
                .replace("&uet", "");
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4A351C"));
        // the end marker's index shifts left by the removed start marker
        spannableString.setSpan(foregroundColorSpan,
                starSpan,
                endSpan - "&ust".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewBinding.tvItemContent.setText(spannableString);
    }

    @Override
    public boolean nextCanAdd(ScriptNodeBean bean) {
        if (nodeBean.getId().equals(bean.getId())) {
            // As in the base class, a bean with the same id and the same timestamp is refused.
            if (nodeBean.getTimestamp() == bean.getTimestamp()) {
                return false;
            }
        }
        // A following node of item type 3 replaces this card, which detaches itself from its
        // parent and still returns true.
        if (3 == GameHolderType.getItemType(bean)) {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
        return true;
    }
}
