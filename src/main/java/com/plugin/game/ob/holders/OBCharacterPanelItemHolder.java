/*
 * Shows one modified value in a panel list as two labels: the entry's name and its new value.
 */
package com.plugin.game.ob.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.beans.Modify;
import com.plugin.game.databinding.LayoutCharacterPanelItemBinding;

public class OBCharacterPanelItemHolder extends RecyclerView.ViewHolder {

    private final LayoutCharacterPanelItemBinding itemBinding;

    public OBCharacterPanelItemHolder(LayoutCharacterPanelItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.itemBinding = itemBinding;
    }

    public void setData(Modify data) {
        itemBinding.tvName.setText(data.getName());
        // Concatenating with an empty string turns the new value into a String before it reaches
        // setText, whatever type getNewValue returns.
        itemBinding.tvValue.setText(data.getNewValue() + "");
    }
}
