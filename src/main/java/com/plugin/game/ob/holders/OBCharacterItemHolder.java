/*
 * Binds one character row in a list by handing the room id and the character bean to the obV view
 * in the layout binding. The room id is set on every bind, and before the bean.
 */
package com.plugin.game.ob.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.LayoutObCharacterItemBinding;

public class OBCharacterItemHolder extends RecyclerView.ViewHolder {

    private final LayoutObCharacterItemBinding characterBinding;

    public OBCharacterItemHolder(LayoutObCharacterItemBinding itemBinding) {
        super(itemBinding.getRoot());
        characterBinding = itemBinding;
    }

    public void onItemData(CharactersBean charactersBean, String roomId) {
        characterBinding.obV.setRoomId(roomId);
        characterBinding.obV.onItemData(charactersBean);
    }

}
