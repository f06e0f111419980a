/*
 * Binds one character entry in a panel list. It loads the head icon image, shows the name, and
 * styles both by whether this character is the player. The player gets border width 3 on the icon,
 * and the ob_character_name_player color on both the border and the name. Any other character gets
 * no border and the game_ob_panel_character name color.
 */
package com.plugin.game.ob.holders;

import androidx.recyclerview.widget.RecyclerView;

import com.common.script.utils.ImageLoad;
import com.plugin.game.R;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.LayoutObPanelCharacterBinding;

public class OBPanelCharacterItemHolder extends RecyclerView.ViewHolder {

    private final LayoutObPanelCharacterBinding characterBinding;

    public OBPanelCharacterItemHolder(LayoutObPanelCharacterBinding itemBinding) {
        super(itemBinding.getRoot());
        characterBinding = itemBinding;
    }

    public void onItemData(CharactersBean charactersBean, boolean isPlayer) {
        ImageLoad.loadImage(characterBinding.ivCharacterHeader, charactersBean.getHeadicon().getImage());
        characterBinding.tvCharacterName.setText(charactersBean.getName());
        if (isPlayer) {
            characterBinding.ivCharacterHeader.setBorderWidth(3);
            characterBinding.ivCharacterHeader.setBorderColor(itemView.getContext().getResources().getColor(R.color.ob_character_name_player, null));
            characterBinding.tvCharacterName.setTextColor(itemView.getContext().getResources().getColor(R.color.ob_character_name_player, null));
        } else {
            // Border width and text color are reset in this branch because holders are recycled,
            // so a view last bound to the player would otherwise keep the player styling.
            characterBinding.ivCharacterHeader.setBorderWidth(0);
            characterBinding.tvCharacterName.setTextColor(itemView.getContext().getResources().getColor(R.color.game_ob_panel_character, null));
        }
    }
}
