/*
 * Lists a room's public character properties and shows a failure line below them. Setup reads
 * roomId, attaches the adapter and calls refreshData. The overview page also calls refreshData
 * whenever it shows or refreshes this page.
 */
package com.plugin.game.ob.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.databinding.FragmentPropertyPublicBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.ob.adapters.OBPropertyCharacterAdapter;

import java.util.ArrayList;
import java.util.List;

public class OBPanelPublicFragment extends BaseFragment<FragmentPropertyPublicBinding> {

    private final List<CharactersBean> beans = new ArrayList<>();

    private String roomId;

    private OBPropertyCharacterAdapter adapter;

    @Override
    public void iniData() {
        roomId = getArguments().getString("roomId");
        viewBinding.rlvCharacters.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OBPropertyCharacterAdapter();
        viewBinding.rlvCharacters.setAdapter(adapter);
        // Turns off nested scrolling for the list and keeps it from taking focus in touch mode.
        viewBinding.rlvCharacters.setNestedScrollingEnabled(false);
        viewBinding.rlvCharacters.setFocusableInTouchMode(false);
        refreshData();
    }

    public void refreshData() {
        // Clearing first stops the local copy from collecting duplicates on each refresh.
        beans.clear();
        beans.addAll(CacheData.getManager(roomId).getObManager().getPublicCharacterPops());
        adapter.setBeans(beans);
        // The room's failures length is filled into the string resource as its format argument.
        viewBinding.tvFail.setText(ResUtil.getString(R.string.ob_public_property_fail, CacheData.getManager(roomId).getInfo().getFailuresLength()));
    }
}
