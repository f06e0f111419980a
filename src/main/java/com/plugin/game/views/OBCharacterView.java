/*
 * Spectator character tile that shows a character's head image and name and starts that
 * character's background music, through the room's OBBGMController, when tapped. setRoomId must
 * run before onItemData or selected, because both use the controller. onItemData must run before
 * selected, which reads the stored character. onItemData also registers the tile with the
 * controller along with its character. Each method that changes the play hint shows it only while
 * the playing overlay is hidden.
 */
package com.plugin.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.script.utils.ImageLoad;
import com.common.script.utils.ViewUtils;
import com.plugin.game.R;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.databinding.LayoutObCharacterBinding;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.services.OBBGMController;

/**
 * des: 旁观用户用的角色的View
 */
public class OBCharacterView extends FrameLayout {
    private LayoutObCharacterBinding binding;
    // 角色数据对象
    private CharactersBean charactersBean;
    //  BGM播放控制器
    private OBBGMController controller;

    public OBCharacterView(@NonNull Context context) {
        this(context, null);
    }

    public OBCharacterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OBCharacterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        binding = LayoutObCharacterBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * 设置roomId
     *
     * @param roomId
     */
    public void setRoomId(String roomId) {
        // The controller comes from the room's cached spectator manager, so the room's manager
        // must already be cached.
        controller = CacheData.getManager(roomId).getObManager().getObbgmController();
    }

    /**
     * 设置角色数据
     *
     * @param characters
     */
    public void onItemData(CharactersBean characters) {
        charactersBean = characters;
        ImageLoad.loadImage(binding.ivCharacterHeader, charactersBean.getHeadicon().getImage());
        binding.tvCharacterName.setText(charactersBean.getName());
        controller.register(charactersBean, this);
        // The overlay and the whole tile both start music for this character's id. The handlers
        // capture the parameter, so a later onItemData call replaces them with ones for the new
        // character.
        binding.obV.setOnClickListener(v -> {
            controller.playBGM(characters.getIdX());
        });
        setOnClickListener(v -> {
            controller.playBGM(characters.getIdX());
        });
        // 不是显示OB动画， 检测是否有背景音
        if (!ViewUtils.isVisibility(binding.obV)) {
            // 检测是否有背景音
            ScriptNodeBean bgmBean = controller.hasBgm(charactersBean.getIdX());
            // The play hint follows whether the controller has a music node for this character. It
            // is left untouched while the overlay is showing.
            binding.ivPlay.setVisibility(bgmBean != null ? VISIBLE : GONE);
        }
    }

    /**
     * bgm播放状态
     *
     * @param realPlay
     */
    public void playerBgm(boolean realPlay) {
        binding.obV.bgmPlaying(realPlay);
    }

    /**
     * 旁观角色选中状态
     *
     * @param select
     */
    public void selected(boolean select) {
        // 检测是否有背景音
        ScriptNodeBean bgmBean = controller.hasBgm(charactersBean.getIdX());
        //  角色选中
        if (select) {
            // A selected tile gets a border of width 4 and the player colour on the head and name.
            // The play hint is hidden, and the overlay shows only when the character has music.
            binding.ivCharacterHeader.setBorderWidth(4);
            binding.ivCharacterHeader.setBorderColor(getResources().getColor(R.color.ob_character_name_player, null));
            binding.ivPlay.setVisibility(GONE);
            binding.obV.setVisibility(bgmBean != null ? VISIBLE : GONE);
            binding.tvCharacterName.setTextColor(getResources().getColor(R.color.ob_character_name_player, null));
        } else { //  角色没有选中
            binding.ivCharacterHeader.setBorderWidth(0);
            // A colour int of 0 is fully transparent, so the border goes away along with its
            // width. The play hint comes back only if music exists.
            binding.ivCharacterHeader.setBorderColor(0);
            binding.ivPlay.setVisibility(bgmBean != null ? VISIBLE : GONE);
            binding.obV.setVisibility(GONE);
            binding.tvCharacterName.setTextColor(getResources().getColor(R.color.code_input, null));
        }
    }

    /**
     * 设置角色是否有背景音
     *
     * @param has
     */
    public void setHasBGM(boolean has) {
        if (has) {
            // A visible overlay already shows the music state, so the play hint stays hidden.
            if (!ViewUtils.isVisibility(binding.obV)) {
                binding.ivPlay.setVisibility(VISIBLE);
            } else {
                binding.ivPlay.setVisibility(GONE);
            }
        } else {
            binding.ivPlay.setVisibility(GONE);
        }
    }
}
