/*
 * Shows a character's modifies in a list. On setup it reads the room id and character id from its
 * arguments, styles the two header cells and attaches an adapter. It then loads the list from the
 * room's cached OB manager. A parent can later call upDataModifies with another character id, but
 * only after setup has created the adapter.
 */
package com.plugin.game.ob.fragments;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.beans.Modify;
import com.plugin.game.databinding.FragmentCharacterPanelFragmentBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.ob.adapters.OBCharacterPanelAdapter;

import java.util.List;

public class OBPanelCharacterAttributeFragment extends BaseFragment<FragmentCharacterPanelFragmentBinding> {

    private OBCharacterPanelAdapter adapter;

    private String roomId;

    @Override
    public void iniData() {
        // roomId is kept in a field because upDataModifies reuses it for every later lookup.
        roomId = getArguments().getString("roomId");
        initTextStyle(viewBinding.includeItem.tvName);
        initTextStyle(viewBinding.includeItem.tvValue);
        viewBinding.includeItem.tvName.setText(ResUtil.getString(R.string.ob_panel_attr));
        viewBinding.includeItem.tvValue.setText(ResUtil.getString(R.string.ob_panel_attr_value));
        viewBinding.rlvCharacters.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OBCharacterPanelAdapter();
        viewBinding.rlvCharacters.setAdapter(adapter);
        upDataModifies(getArguments().getString("id"));
    }

    public void upDataModifies(String id) {
        List<Modify> modifies = CacheData.getManager(roomId).getObManager().getModify(id);
        adapter.setModifies(modifies);
    }

    /**
     * Gives a header cell the panel colour, a 13sp text size and full opacity.
     */
    private void initTextStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.game_ob_panel_character, null));
        textView.setTextSize(13f);
        textView.setAlpha(1f);
    }
}
