/*
 * Binds one single-item row. The item's name goes in the phase label, which is shown only when
 * isSingle is true, and its text goes in the content view on a fixed background.
 */
package com.plugin.game.ob.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.R;
import com.plugin.game.databinding.LayoutObMainItemBinding;
import com.plugin.game.ob.beans.OBSingleItem;

public class OBPanelSingleItemHolder extends RecyclerView.ViewHolder {

    private final LayoutObMainItemBinding itemBinding;

    public OBPanelSingleItemHolder(LayoutObMainItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }

    public void setNodeData(OBSingleItem obSingleData, boolean isSingle) {
        itemBinding.tvPhase.setVisibility(isSingle ? View.VISIBLE : View.GONE);
        // The phase text is set even when isSingle is false; the label is then GONE and takes no
        // layout space.
        itemBinding.tvPhase.setText(obSingleData.name);
        itemBinding.tvContent.setBackgroundResource(R.drawable.bg_ob_single_c_item);
        itemBinding.tvContent.setText(obSingleData.text);
    }
}
