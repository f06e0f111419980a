/*
 * Shows a node whose resultType drives ivMkf's selected state and the status text: one state and
 * text for resultType 0, and the other for any other value. It never blocks the next node and
 * reports a fixed item type of 13.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.view.LayoutInflater;

import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutGameItemCommunicateBinding;

public class NodecCommunicateView extends BaseNodeView<LayoutGameItemCommunicateBinding> {

    public NodecCommunicateView(Context context) {
        super(context);
    }

    @Override
    public LayoutGameItemCommunicateBinding getViewBinding() {
        return LayoutGameItemCommunicateBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void setContent(ScriptNodeBean bean) {
        super.setContent(bean);
        int resultType = bean.getDetail().getResultType();
        viewBinding.ivMkf.setSelected(resultType == 0);
        viewBinding.mkfStatus.setText(resultType == 0 ? "已关，嘘～" : "已开，可以说话哦～");
    }

    @Override
    public int itemType() {
        return 13;
    }

    /**
     * Always true, so this node never holds back the next one.
     */
    @Override
    public boolean nextCanAdd(ScriptNodeBean bean) {
        return true;
    }

    @Override
    public void reLoadNodeBg() {
    }
}
