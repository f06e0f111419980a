/*
 * Hosts two tabs for one character inside frame_character: an attribute panel and an action log,
 * switched by tvPanel and tvAction. Each child is created on its first visit and afterwards only
 * shown or hidden, so a child is never added twice; when an existing child is shown again it is
 * refreshed with the current characterId. characterId and roomId come from this fragment's
 * arguments and are handed to each child through setCharacterId. refresh lets the parent point
 * both existing children at a new character. The panel tab opens first.
 */
package com.plugin.game.ob.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.script.bases.BaseFragment;
import com.plugin.game.R;
import com.plugin.game.databinding.FragmentPropertyCharacterBinding;

public class OBPanelCharacterFragment extends BaseFragment<FragmentPropertyCharacterBinding> {
    private OBPanelSingleCharacterFragment characterFragment;

    private OBPanelCharacterAttributeFragment panelFragment;
    private String characterId;

    private String roomId;

    @Override
    public void iniData() {
        viewBinding.tvAction.setOnClickListener(this::showAction);
        viewBinding.tvPanel.setOnClickListener(this::showPanel);
        characterId = getArguments().getString("id");
        roomId = getArguments().getString("roomId");
        // Passing null is harmless because showPanel ignores its view argument; this makes the
        // attribute tab the default.
        showPanel(null);
    }

    private void showAction(View view) {
        viewBinding.panelLine.setVisibility(View.INVISIBLE);
        viewBinding.actionLine.setVisibility(View.VISIBLE);
        initCharacterAction();
    }

    private void initCharacterAction() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new child loads its own data in iniData from the bundle, so only an already existing
        // child needs an explicit upData call.
        if (characterFragment == null) {
            characterFragment = new OBPanelSingleCharacterFragment();
            setCharacterId(characterFragment);
            transaction.add(R.id.frame_character, characterFragment);
        } else {
            transaction.show(characterFragment);
            characterFragment.upData(characterId);
        }
        // Hiding the other child keeps just one tab visible in the shared container.
        if (panelFragment != null)
            transaction.hide(panelFragment);

        transaction.commit();
    }

    private void showPanel(View view) {
        viewBinding.panelLine.setVisibility(View.VISIBLE);
        viewBinding.actionLine.setVisibility(View.INVISIBLE);
        initLoadPanel();
    }

    private void initLoadPanel() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (panelFragment == null) {
            panelFragment = new OBPanelCharacterAttributeFragment();
            setCharacterId(panelFragment);
            transaction.add(R.id.frame_character, panelFragment);
        } else {
            transaction.show(panelFragment);
            panelFragment.upDataModifies(characterId);
        }
        if (characterFragment != null)
            transaction.hide(characterFragment);

        transaction.commit();
    }

    private void setCharacterId(Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("id", characterId);
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
    }

    /**
     * Stores the id first so a later tab switch refreshes the new character, then updates
     * whichever children already exist.
     */
    public void refresh(String id) {
        characterId = id;
        if (panelFragment != null)
            panelFragment.upDataModifies(characterId);
        if (characterFragment != null)
            characterFragment.upData(characterId);
    }

    /**
     * Does nothing while no id is known, whether it is null or empty.
     */
    public void refresh() {
        if (TextUtils.isEmpty(characterId))
            return;
        refresh(characterId);
    }
}
