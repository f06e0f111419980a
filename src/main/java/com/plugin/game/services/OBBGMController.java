/*
 * Coordinates per-character background music for an observer view. Each character's view is
 * registered, and the newest BGM node for each character is kept. One selected character's track
 * plays through a single shared CommonMediaPlayer. register and addAssistValue both wait until
 * every character in the room's GameDataManager has a view before choosing what to play. playBGM
 * toggles or switches the music for a given character, and most view updates are posted to the
 * character views. release and the static clear drop the state and stop the player.
 */
package com.plugin.game.services;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.common.script.utils.CommonMediaPlayer;
import com.plugin.game.beans.CharactersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.views.OBCharacterView;
import com.simple.log.SLog;

import java.util.Map;

public class OBBGMController {
    private static volatile OBBGMController controller;
    /**
     * Maps a character id to its registered view; its size, compared with the room's character
     * count, tells whether loading is complete.
     */
    private final Map<String, OBCharacterView> loadCharacter = new ArrayMap<>();
    /**
     * Maps a character id to the newest node with BGM switched on and a non-empty URL;
     * addAssistValue and hasBgm lock on this map.
     */
    private final ArrayMap<String, ScriptNodeBean> assistMap = new ArrayMap<>();
    private final String roomId;
    /**
     * Null or empty means no character is selected; release sets it to an empty string.
     */
    private String selectedCharacterId;//当前选中的角色id
    private CommonMediaPlayer mediaPlayer;

    public OBBGMController(String roomId) {
        this.roomId = roomId;
    }

    private void initPlayer() {
        // Created lazily and reused; release sets it back to null so the next play builds a new
        // one.
        if (mediaPlayer == null) {
            mediaPlayer = new CommonMediaPlayer(true);
        }
    }

    //注册加载完成的角色
    public void register(CharactersBean character, OBCharacterView view) {
        loadCharacter.put(character.getIdX(), view);
        // Only the registration that completes the set picks a character: the first entry in the
        // map's iteration order that has BGM is selected and played.
        if (loadCharacter.size() == CacheData.getManager(roomId).getInfo().getAllCharacters().size()) {//所有信息注册结束
            for (Map.Entry<String, OBCharacterView> entry : loadCharacter.entrySet()) {
                if (assistMap.get(entry.getKey()) != null) {
                    entry.getValue().selected(true);
                    initPlayer();
                    mediaPlayer.play(assistMap.get(entry.getKey()).getDetail().getNodeData().getBgmData().bgmUrl);
                    entry.getValue().playerBgm(true);
                    selectedCharacterId = entry.getKey();
                    break;
                }
            }
        }
    }


    //执行bgm
    public void playBGM(String characterId) {
        if (TextUtils.isEmpty(characterId)) {
            return;
        }
        if (mediaPlayer == null) {
            initPlayer();
        }
        // characterId must already be registered, because the view is looked up and posted to
        // without a null check.
        loadCharacter.get(characterId).post(() -> {
            // Asking again for the already selected character toggles its track: start it if
            // nothing was loaded, otherwise pause or resume it.
            if (characterId.equals(selectedCharacterId)) {
                if (assistMap.get(characterId) == null) {//该角色没有bgm
                    return;
                }
                // An empty current URL is taken to mean nothing has been started on the player
                // yet.
                if (TextUtils.isEmpty(mediaPlayer.getCurrentUrl())) {//没有在播放bgm
                    mediaPlayer.play(assistMap.get(characterId).getDetail().getNodeData().getBgmData().bgmUrl);
                    loadCharacter.get(selectedCharacterId).playerBgm(true);
                } else {//有正在播放的bgm
                    if (mediaPlayer.isPlaying()) {//正在播放
                        mediaPlayer.pause();
                        loadCharacter.get(selectedCharacterId).playerBgm(false);
                    } else {//处于暂停状态
                        mediaPlayer.play();
                        loadCharacter.get(selectedCharacterId).playerBgm(true);
                    }
                }
            } else {
                //停止老的bgm
                if (!TextUtils.isEmpty(selectedCharacterId)) {//有角色被选中
                    loadCharacter.get(selectedCharacterId).selected(false);
                    loadCharacter.get(selectedCharacterId).playerBgm(false);
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                //修改当前角色id
                selectedCharacterId = characterId;
                //修改bgm
                loadCharacter.get(characterId).selected(true);
                if (assistMap.containsKey(characterId)) {
                    String bgmUrl = assistMap.get(characterId).getDetail().getNodeData().getBgmData().bgmUrl;
                    if (!TextUtils.isEmpty(bgmUrl)) {//有bgm歌曲
                        mediaPlayer.play(bgmUrl);
                        loadCharacter.get(selectedCharacterId).playerBgm(true);
                    }
                }
            }
        });
    }

    //设置bgm信息
    public void addAssistValue(String characterId, ScriptNodeBean model, boolean isOneself) {
        SLog.d("OBBGMController", model.getId());
        synchronized (assistMap) {
            // Nodes with BGM switched off, no BGM data or an empty URL are dropped before anything
            // is stored.
            if (model.getDetail().getNodeData().getBgmData() == null || !model.getDetail().getNodeData().isBgmOpen()) {
                return;
            }
            if (TextUtils.isEmpty(model.getDetail().getNodeData().getBgmData().bgmUrl)) {
                return;
            }
            if (assistMap.get(characterId) != null) {//原来有bgm信息
                //本bgm比内存中bgm新
                if (model.getTimestamp() <= assistMap.get(characterId).getTimestamp()) {
                    return;
                }
            }
            SLog.d("OBBGMController", "-------------------------------------");
            if (assistMap.get(characterId) != null) {
                SLog.d("OBBGMController", "assistMap " + assistMap.get(characterId).getTimestamp());
            }
            SLog.d("OBBGMController", "bean " + model.getTimestamp());
            assistMap.put(characterId, model);
            if (loadCharacter.containsKey(characterId)) {
                loadCharacter.get(characterId).post(() -> {
                    loadCharacter.get(characterId).setHasBGM(true);
                });
            }

            if (isOneself) {
                //是公用群发
                if (model.getDetail().getNodeData().isBgmOpen() && "public".equals(model.getDetail().getNodeData().getBgmData().type)) {
                    for (Map.Entry<String, OBCharacterView> entry : loadCharacter.entrySet()) {
                        addAssistValue(entry.getKey(), model, false);
                    }
                }
                // Until every character has a view nothing plays; after that, playback moves to
                // this character if none is selected, if it is the selected one, or if the
                // selected one has no stored BGM.
                if (loadCharacter.size() < CacheData.getManager(roomId).getInfo().getAllCharacters().size()) {
                    SLog.d("", "upDataBGMState : character number less!");
                } else {//所有信息注册结束
                    if (TextUtils.isEmpty(selectedCharacterId) || characterId.equals(selectedCharacterId)) {
                        loadCharacter.get(characterId).selected(true);
                        playerAppointBGM(characterId);
                    } else {
                        if (assistMap.get(selectedCharacterId) == null) {//选中人为null
                            playerAppointBGM(characterId);
                        } else {//选中人有正在播放的bgm
                            SLog.d("OBBGMController", "has selected playing!!");
                        }
                    }
                }
            } else {
                // For copies and other non-own nodes, only the selected character's music is
                // refreshed.
                if (!TextUtils.isEmpty(selectedCharacterId) && characterId.equals(selectedCharacterId)) {
                    playerAppointBGM(characterId);
                }
            }
        }
    }

    /**
     * assistMap must hold a node for character, since its URL is read without a null check.
     */
    private void playerAppointBGM(String character) {
        if (!loadCharacter.containsKey(character)) {
            return;
        }
        // Switching away from another selected character pauses its track and posts a reset of its
        // view before the new character is selected.
        if (!TextUtils.isEmpty(selectedCharacterId) && !character.equals(selectedCharacterId)) {//不是第一个上目标的
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {//有bgm正在播放
                mediaPlayer.pause();
            }
            //取消原选中角色的状态
            String lastCharacterId = selectedCharacterId;
            loadCharacter.get(lastCharacterId).post(() -> {
                loadCharacter.get(lastCharacterId).selected(false);
                loadCharacter.get(lastCharacterId).playerBgm(false);
            });
        }
        initPlayer();
        selectedCharacterId = character;
        mediaPlayer.play(assistMap.get(character).getDetail().getNodeData().getBgmData().bgmUrl);
        loadCharacter.get(character).post(() -> {
            loadCharacter.get(character).selected(true);
            loadCharacter.get(character).playerBgm(true);
        });
    }

    public ScriptNodeBean hasBgm(String characterId) {
        synchronized (assistMap) {
            return assistMap.get(characterId);
        }
    }

    public void release() {
        assistMap.clear();
        loadCharacter.clear();
        selectedCharacterId = "";
        // The player is paused, stopped and dropped, so a later call creates a new one through
        // initPlayer.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.stop();
        }
        mediaPlayer = null;
    }

    //清除数据
    public static void clear() {
        // Static counterpart of release that acts on the shared controller field and then clears
        // it.
        if (controller != null) {
            controller.release();
        }
        controller = null;
    }
}
