/*
 * Shows a phase divider node. It stretches its constraint layout to the game content height and
 * writes the phase title into two text views, falling back to the phase index when the name is
 * empty. The view accepts any previous node and has no background to reload.
 */
package com.plugin.game.views.nodes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.common.script.utils.ViewUtils;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutGameItemPhaseBinding;
import com.plugin.game.gamedata.GameNodeUtil;

public class NodePhaseView extends BaseNodeView<LayoutGameItemPhaseBinding> {

    public NodePhaseView(Context context) {
        super(context);
    }

    @Override
    public LayoutGameItemPhaseBinding getViewBinding() {
        return LayoutGameItemPhaseBinding.inflate(LayoutInflater.from(getContext()), this, false);
    }

    @Override
    public void setContent(ScriptNodeBean nodeBean) {
        super.setContent(nodeBean);
        // Without phase settings nothing is filled in and the layout keeps its inflated size.
        if (nodeBean.getPhaseGlobalSetting() == null) return;

        // The height is only changed when layout params already exist, so a view without params is
        // left as it is.
        if (viewBinding.constraint.getLayoutParams() != null) {
            viewBinding.constraint.getLayoutParams().height = GameNodeUtil.getGameContentShowHeight();
            viewBinding.constraint.invalidate();
        }

        String name = nodeBean.getPhaseGlobalSetting().getName();
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(nodeBean.getPhaseGlobalSetting().getIndex());
        }
        viewBinding.tvPhaseTitle.setText(name);
        viewBinding.tvPhaseV.setText(name);
        viewBinding.tvPhaseV.setFontSize(ViewUtils.dp2px(getContext(), 24));
        viewBinding.tvPhaseV.setTextColor(Color.WHITE);
    }

    @Override
    public boolean nextCanAdd(ScriptNodeBean lastNodeBean) {
        // Phase nodes are always allowed to follow the previous node.
        return true;
    }

    @Override
    public void reLoadNodeBg() {
    }
}
