/*
 * A node card that shows a link title in brackets followed by a three-character label, and opens a
 * link dialog through the room's GameDataManager when tapped. A live node opens the dialog at once
 * and waits. A node loaded from history with no value reports a record to the socket manager
 * instead.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutGameItemHypeLinkBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;

public class NodeHypeLinkView extends BaseNodeView<LayoutGameItemHypeLinkBinding> {

    public NodeHypeLinkView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int itemType() {
        // The item type is fixed at 12 rather than derived from the bean.
        return 12;
    }

    @Override
    public LayoutGameItemHypeLinkBinding getViewBinding() {
        return LayoutGameItemHypeLinkBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void setContent(ScriptNodeBean bean) {
        super.setContent(bean);
        String content = "【" + bean.getDetail().getNodeData().getTitle() + "】去看看";
        SpannableString spannableString = new SpannableString(content);
        // The last three characters are the label. For title "AB", the content is "【AB】去看看" with
        // length 7, so the title colour covers [0, 4) and the label colour and underline cover [4,
        // 7).
        int allLength = content.length();
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor("#FF4A351C"));
        spannableString.setSpan(foregroundColor, 0,
                allLength - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        foregroundColor = new ForegroundColorSpan(Color.parseColor("#FFB48F4A"));
        int lastTBegin = allLength - 3;
        spannableString.setSpan(foregroundColor, lastTBegin,
                allLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), lastTBegin, allLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvItemContent.setText(spannableString);
        viewBinding.tvItemContent.setOnClickListener(v -> showLinkDialog(false));

        if (bean.isLoadHistory()) {
            // A history node with a null value sends onNodeRecord with its id, its index and true.
            // A missing manager skips the call.
            if (bean.getValue() == null) {
                GameDataManager manager = CacheData.getManager(roomId);
                if (manager != null) {
                    manager.getSocketManager().onNodeRecord(bean.getId(), bean.getIndex(), true);
                }
            }
        } else {
            showLinkDialog(true);
        }
    }

    /**
     * needWait is true only for the automatic opening of a live node. Tapping the text passes
     * false.
     */
    private void showLinkDialog(boolean needWait) {
        GameDataManager manager = CacheData.getManager(roomId);
        if (manager != null) {
            manager.showHypeLink(nodeBean.getDetail().getNodeData().getTitle(),
                    nodeBean.getDetail().getNodeData().getUrl(), needWait, nodeBean.getId(), nodeBean.getIndex());
        }
    }

    /**
     * The body is empty, so this card's background is never reloaded.
     */
    @Override
    public void reLoadNodeBg() {
    }

    @Override
    public boolean nextCanAdd(ScriptNodeBean bean) {
        return super.nextCanAdd(bean);
    }
}
