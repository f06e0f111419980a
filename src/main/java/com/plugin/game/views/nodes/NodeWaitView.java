/*
 * Shows a waiting line whose text is the node detail's id; a part between "&ust" and "&uet" is
 * coloured, and the markers are removed. While further wait nodes arrive, this view rebinds itself
 * in place instead of letting a new node be added. For any other node it takes itself out of its
 * parent and allows the add.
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

import com.plugin.game.adapters.GameHolderType;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutGameItemWaitBinding;

public class NodeWaitView extends BaseNodeView<LayoutGameItemWaitBinding> {


    public NodeWaitView(Context context) {
        super(context);
    }


    @Override
    public LayoutGameItemWaitBinding getViewBinding() {
        return LayoutGameItemWaitBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }


    @Override
    public void setContent(ScriptNodeBean bean) {
        super.setContent(bean);
        String waitTitle = bean.getDetail().getId();
        if (waitTitle.contains("&ust")) {
            // With "Wait &ustAlice&uet now", start is 5 and end is 14, the stripped text is "Wait
            // Alice now", and the span covers 5 to 10, which is "Alice".
            int start = waitTitle.indexOf("&ust");
            int end = waitTitle.indexOf("&uet");
            String title = waitTitle.replace("&ust", "");
            title = title.replace("&uet", "");
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4A351C"));
            // the end marker shifts left by the length of the removed start marker
            spannableString.setSpan(foregroundColorSpan, start, end - "&ust".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewBinding.tvItemContent.setText(spannableString);
        } else {
            viewBinding.tvItemContent.setText(waitTitle);
        }
    }

    @Override
    public boolean nextCanAdd(ScriptNodeBean bean) {
        // For item type 3, this view rebinds to the new bean (when its id is non-empty) and blocks
        // the add, so only one wait line is shown.
        if (3 == GameHolderType.getItemType(bean)) {
            if (!TextUtils.isEmpty(bean.getDetail().getId())) {
                setContent(bean);
            }
            return false;
        } else {
            // For any other node the wait line removes itself before allowing the new node.
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            return true;
        }
    }

    /**
     * Wait lines keep their default background.
     */
    @Override
    public void reLoadNodeBg() {
    }
}
