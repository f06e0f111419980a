/*
 * Builds the observer overview: a left list of characters, with an extra public entry at position
 * 0, and a property area in frame_property. That area shows either the public page or a character
 * page. Tapping a row marks it selected and calls selectCharacter, which creates the matching page
 * on first use and afterwards only swaps visibility and refreshes it. One character page is reused
 * for every character by passing it the new id. Tapping the body background reports cancel to the
 * callback, and upCharacterData lets the owner refresh whichever pages exist.
 */
package com.plugin.game.ob.fragments;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.script.bases.BaseFragment;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.HeadIconBean;
import com.plugin.game.databinding.FragmentObOverviewPanelBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.ob.adapters.OBPanelLeftCharacterAdapter;

import java.util.ArrayList;
import java.util.List;

public class OBPanelOverviewFragment extends BaseFragment<FragmentObOverviewPanelBinding> {

    private final List<CharactersBean> beans = new ArrayList<>();
    private OBPanelLeftCharacterAdapter characterAdapter;
    private OBPanelPublicFragment publicFragment;
    private OBPanelCharacterFragment characterFragment;

    private String roomId;

    private final OnOverviewCallBack overviewCallBack;
    /**
     * -1 means nothing has been shown yet, so the first selectCharacter(0) is not skipped by the
     * equality check.
     */
    private int characterIndex = -1;

    public OBPanelOverviewFragment(OnOverviewCallBack onOverviewCallBack) {
        overviewCallBack = onOverviewCallBack;
    }

    @Override
    public void iniData() {
        Log.d("OBPanelOverviewFragment", "iniData()");
        roomId = getArguments().getString("roomId");

        viewBinding.consBody.setOnClickListener(v -> overviewCallBack.onCancel());
        viewBinding.rlvObsCharacters.setLayoutManager(new LinearLayoutManager(getContext()));
        // Makes the property area clickable so taps on it are consumed there instead of being
        // passed on.
        viewBinding.frameProperty.setOnClickListener(v -> {
        });
        initCharacters();
        characterAdapter = new OBPanelLeftCharacterAdapter(beans);
        characterAdapter.setPanelItemClick(position -> {
            characterAdapter.setSelectedIndex(position);
            selectCharacter(position);
        });
        viewBinding.rlvObsCharacters.setAdapter(characterAdapter);

        // Opens the public page by default, since position 0 is the public entry.
        selectCharacter(0);
    }

    /**
     * 初始化角色列表，静态属性永远显示在第一个
     */
    private void initCharacters() {
        beans.clear();
        beans.addAll(CacheData.getManager(roomId).getInfo().getGameContent().getCharacters());
        CharactersBean bean = new CharactersBean();
        bean.setName(ResUtil.getString(R.string.ob_public_property));
        bean.setHeadicon(new HeadIconBean());
        bean.getHeadicon().setImage(CacheData.getManager(roomId).getInfo().getScriptImg());
        // Inserted after the copy, so every real character shifts down by one; for example, the
        // second cached character ends up at position 2.
        beans.add(0, bean);
    }


    private void selectCharacter(int index) {
        // Re-selecting the row that is already shown does nothing, so no extra transaction or
        // refresh runs.
        if (this.characterIndex == index)
            return;
        this.characterIndex = index;
        if (index == 0) {
            if (publicFragment == null)
                initPublicFragment();
            else {
                showFragment(publicFragment, characterFragment);
                publicFragment.refreshData();
            }
        } else {
            // Positions above 0 map to cached characters, and that character's id is handed to the
            // shared character page.
            CharactersBean bean = beans.get(index);
            if (characterFragment == null)
                initCharacterFragment(bean.getIdX());
            else {
                showFragment(characterFragment, publicFragment);
                characterFragment.refresh(bean.getIdX());
            }
        }
    }

    /**
     * mustHide is null when the other page has never been created.
     */
    private void showFragment(BaseFragment mustShow, BaseFragment mustHide) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mustHide != null)
            transaction.hide(mustHide);

        transaction.show(mustShow)
                .commit();
    }

    private void initPublicFragment() {
        publicFragment = new OBPanelPublicFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (characterFragment != null)
            transaction.hide(characterFragment);
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        publicFragment.setArguments(bundle);
        transaction.add(R.id.frame_property, publicFragment)
                .commit();
    }

    /**
     * Creates the character page with the first chosen id; later selections reuse this page
     * through refresh.
     */
    public void initCharacterFragment(String id) {
        characterFragment = new OBPanelCharacterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("roomId", roomId);
        characterFragment.setArguments(bundle);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (publicFragment != null)
            transaction.hide(publicFragment);
        transaction.add(R.id.frame_property, characterFragment)
                .commit();
    }

    /**
     * Lets the host close the overview when the background is tapped.
     */
    public interface OnOverviewCallBack {
        void onCancel();
    }

    // 刷新已创建的角色与公共属性页面数据
    public void upCharacterData() {
        if (characterFragment != null) {
            characterFragment.refresh();
        }
        if (publicFragment != null) {
            publicFragment.refreshData();
        }
    }
}
