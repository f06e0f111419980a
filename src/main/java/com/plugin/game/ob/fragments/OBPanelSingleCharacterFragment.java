/*
 * Shows one character's log items for a room in a list. Setup attaches the adapter and an item
 * decoration, then loads items for the id from its arguments. upData reloads the list from
 * NodeItemDataUtil for any other id.
 */
package com.plugin.game.ob.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.BaseFragment;
import com.plugin.game.databinding.FragmentObSingleBinding;
import com.plugin.game.gamedata.NodeItemDataUtil;
import com.plugin.game.ob.adapters.OBPanelSingleItemAdapter;
import com.plugin.game.ob.beans.OBSingleItem;
import com.plugin.game.ob.itemDecorations.OBAllItemDecoration;

import java.util.List;

public class OBPanelSingleCharacterFragment extends BaseFragment<FragmentObSingleBinding> {
    private OBPanelSingleItemAdapter adapter;

    private String roomId;

    @Override
    public void iniData() {
        viewBinding.rlvSingles.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OBPanelSingleItemAdapter();
        viewBinding.rlvSingles.setAdapter(adapter);
        viewBinding.rlvSingles.addItemDecoration(new OBAllItemDecoration(true));
        String characterId = getArguments().getString("id");
        // roomId must be set before upData runs, because upData reads it for every load.
        roomId = getArguments().getString("roomId");
        upData(characterId);
    }

    /**
     * Replaces all of the adapter's items; it can be called only after iniData has created the
     * adapter.
     */
    public void upData(String id) {
        List<OBSingleItem> items = NodeItemDataUtil.currentCharacterLogInfos(id, roomId);
        adapter.setSingleItems(items);
    }
}
