/*
 * Keeps one shared voice room and one text chat room for a game, plus the chat dialog built on
 * that chat room. `initIm` must run first, because `startRoom`, `setOpenVoice` and
 * `muteLocalAudio` do nothing while the voice room is null. The microphone switch lives in
 * `isVoiceOpened`, and observers registered on `attributeChangeObs` are told each time it changes.
 * `changeVoice` hands toggle requests to `changeIMObs` observers whenever any are registered.
 * `release` tears everything down and drops the singleton.
 */
package com.plugin.game.util;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.common.script.utils.PermissionUtil;
import com.common.script.utils.SPUtil;
import com.common.script.utils.ToastUtil;
import com.plugin.game.contents.games.interfaces.OnState;
import com.plugin.game.contents.games.managers.obser.AttributeChangeObs;
import com.dornelia.base.dialog.BaseDialog;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.tim.IChatGameRoom;
import com.dornelia.interact.tim.ITIMInteract;
import com.dornelia.interact.tim.IVoiceRoom;
import com.simple.log.SLog;

public class GameImUtil {

    /**
     * Set back to null by `clear()`, so the next `getInstance` call builds a fresh instance.
     */
    private static volatile GameImUtil gameImUtil;

    private GameImUtil() {}

    private boolean isVoiceOpened = false;
    /**
     * Observers here receive the microphone state each time `setOpenVoice` grants a change.
     */
    private final AttributeChangeObs attributeChangeObs = new AttributeChangeObs();
    /**
     * Observers here receive toggle requests from `changeVoice` in place of a direct microphone
     * toggle.
     */
    private final AttributeChangeObs changeIMObs = new AttributeChangeObs();
    private IVoiceRoom imUtils;
    private boolean isMute = false;
    /**
     * Set only by the voice error listener. While it is false, opening the voice starts the room
     * again.
     */
    private boolean isVoiceIMSuccess = false;
    /**
     * Set by the create and join callbacks. While it is false, `openImInput` tries again to create
     * or join the group.
     */
    private boolean isWriteIMSuccess = false;

    public static GameImUtil getInstance(){
        if(gameImUtil == null){
            gameImUtil = new GameImUtil();
        }
        return gameImUtil;
    }

    public void initIm(LifecycleOwner lifecycleOwner){
        // Only the first call creates the voice room. Later calls, even with another lifecycle
        // owner, keep the existing room until `clear()` nulls it.
        if(imUtils == null) {
            imUtils = ITIMInteract.Companion.getVoiceRoom(lifecycleOwner);
            imUtils.setOnErrListener((errorCode, errorMessage, extraInfo) -> {
                Log.d("GameImUtil", errorCode + errorMessage);

                // A positive code counts as success. Zero or a negative code counts as failure and
                // shows a toast.
                isVoiceIMSuccess = errorCode > 0;

                if (!isVoiceIMSuccess) {
                    ToastUtil.toast("语音连接失败!");
                }
                return null;
            });
        }
    }

    public void startRoom(String uid, String groupId, boolean create){
        if(imUtils == null){
            return;
        }
        SLog.e("GameImUtil", uid + "  " + groupId);
        imUtils.startRoom(uid,groupId,create);
        // The current switch state is applied again after starting, so a restarted room keeps the
        // user's microphone choice.
        imUtils.setOpenMicrophone(isVoiceOpened);
    }

    public boolean isVoiceOpened(){
        return isVoiceOpened;
    }

    /**
     * 设置声音
     */
    public void setOpenVoice(boolean openVoice, String groupId){
        // Only opening is gated by the "gameCommunicate" preference, which is treated as on when
        // it is absent. Closing always goes ahead.
        if (openVoice) {
            if (!SPUtil.getBoolean("gameCommunicate", true)) {
                //关闭了交流开关
                ToastUtil.toast("交流开关已关闭，无法打开语音通话！");
                SLog.d("GameImUtil", "交流开关已关闭，无法打开语音通话！");
                return;
            }
        }
        SLog.d("GameImUtil", (imUtils == null) + " " + openVoice);
        if (imUtils != null) {
            // Without the record-audio permission, neither the state nor the observers change.
            if (PermissionUtil.checkHasPermission(Manifest.permission.RECORD_AUDIO)) {
                isVoiceOpened = openVoice;
                imUtils.setOpenMicrophone(isVoiceOpened);
                attributeChangeObs.statusChange(isVoiceOpened);
                if (openVoice) {
                    // Joins again with create=true, but only when the voice connection hasn't
                    // reported success and a group id is given.
                    if (!isVoiceIMSuccess) {
                        if (!TextUtils.isEmpty(groupId)) {
                            startRoom(ILoginInteract.Companion.getUId() + "", groupId, true);
                        }
                    }
                }
            } else {
                SLog.d("GameImUtil", "没有麦克风权限！");
            }
        }
    }

    /**
     * 注册语音开关状态
     * @param obs 语音开关状态观察者
     */
    public void registerIMStatus(Observer<Boolean> obs){
        if(obs == null){
            return;
        }
        attributeChangeObs.registerObserver(obs);
        // A new observer gets the current state at once, without waiting for the next change.
        obs.onChanged(isVoiceOpened);
    }

    private BaseDialog chatGameDialog;
    public void createPopIm(FragmentActivity activity, String groupId){
        // Built only once, so later calls with another activity or group reuse this dialog until
        // `clearPop` runs.
        if(chatGameDialog == null){
            long uid = ILoginInteract.Companion.getUId();
            chatGameDialog = initChatRoom().getNewDialog(activity, String.valueOf(uid), groupId, 1);
        }
    }

    private IChatGameRoom chatGameRoom;
    /**
     * Creates the chat room lazily and calls `initIM` on it only at creation.
     */
    public IChatGameRoom initChatRoom(){
        if (chatGameRoom == null) {
            chatGameRoom = ITIMInteract.Companion.getIMGameRoom();
            chatGameRoom.initIM();
        }
        return chatGameRoom;
    }

    public void createRoom(String uId, String name, String groupId){
        SLog.d("GameImUtil", "groupId: " + groupId);
        // Asynchronous. Only the callbacks update `isWriteIMSuccess`.
        initChatRoom().createGroup(uId, name, groupId, () -> {
            isWriteIMSuccess = true;
            SLog.d("GameImUtil", "createRoom: success");
            return null;
        }, (aInt, s) -> {
            isWriteIMSuccess = false;
            SLog.d("GameImUtil", "createRoom: failure " + aInt + "  " + s);
            return null;
        });
    }

    public void joinRoom(String uId, String name, String groupId){
        initChatRoom().joinGroup(uId, name, groupId, () -> {
            Log.d("GameImUtil", "joinRoom: success");
            isWriteIMSuccess = true;
            return null;
        }, (aInt, s) -> {
            isWriteIMSuccess = false;
            Log.d("GameImUtil", "joinRoom: failure " + aInt + "  " + s);
            return null;
        });
    }

    public void dismissGroup(String uId, String name, String groupId){
        initChatRoom().dismissGroup(uId, name, groupId, () -> {
            Log.d("GameImUtil", "dismissGroup: success");
            // A successful dismissal also uninitialises the chat room.
            GameImUtil.getInstance().unInit();
            return null;
        }, (aInt, s) -> {
            Log.d("GameImUtil", "dismissGroup: failure " + aInt + "  " + s);
            return null;
        });
    }

    public void muteLocalAudio(boolean mute){
        if (imUtils == null) {
            return;
        }
        SLog.d("GameImUtil","静音：" + mute);
        isMute = mute;
        // Calls `muteAllRemoteAudio`, so this mutes incoming audio. `isMute` reports the last
        // value passed in.
        imUtils.muteAllRemoteAudio(mute);
    }

    public Boolean isMute(){
        return isMute;
    }

    public void openImInput(View view, OnState onState, String groupId, boolean create){
        // Requires `createPopIm` first; until then this call has no effect.
        if(chatGameDialog == null){
            return;
        }
        /*创建游戏房间*/
        if(!isWriteIMSuccess) {
            // The create or join runs only after an earlier attempt has not succeeded. The dialog
            // opens right away, without waiting for the callback.
            if (create) {
                createRoom(ILoginInteract.Companion.getUId() + "", ILoginInteract.Companion.getNickname(), groupId);
            } else {
                joinRoom(ILoginInteract.Companion.getUId() + "", ILoginInteract.Companion.getNickname(), groupId);
            }
        }
        // Each call replaces the dismiss listener, so only the latest `onState` is notified.
        chatGameDialog.setOnDismissListener(dialog -> onState.onCS());
        chatGameDialog.show();
    }

    public void unInit(){
        // Calls `unitIM` on the room that `getIMGameRoom` returns, not on the cached
        // `chatGameRoom`.
        ITIMInteract.Companion.getIMGameRoom().unitIM();
    }

    /**
     * 将弹窗清空
     */
    public void clearPop(){
        if(chatGameDialog != null) {
            if(chatGameDialog.isShowing()){
                chatGameDialog.dismiss();
            }
            chatGameDialog = null;
        }
    }

    public void closeIm(){
        if(imUtils != null) {
            // Ends the voice room but keeps `imUtils`, so `startRoom` can reuse it.
            imUtils.endRoom();
        }
    }


    /**
     * 改变语音状态，单机游戏直接更改，网络游戏触发更改为true时，观察者发送更改事件
     */
    public void changeVoice(String groupId){
        // With an option observer registered, it receives `true` and the microphone stays as it
        // is. Otherwise the switch flips: voice off with group "g" leads to `setOpenVoice(true,
        // "g")`.
        if(changeIMObs.size() > 0){
            changeIMObs.statusChange(true);
        }else {
            setOpenVoice(!isVoiceOpened, groupId);
        }
    }


    public static void release(){
        if(gameImUtil == null){
            return;
        }
        gameImUtil.clear();
    }

    public static boolean isInit(){
        if(gameImUtil == null){
            return false;
        }
        return gameImUtil.imUtils != null;
    }

    private void clear(){
        // The room is closed only while the voice is on. Passing a null group is fine here,
        // because closing never starts a room.
        if(isVoiceOpened && imUtils != null){
            setOpenVoice(false, null);
            closeIm();
        }
        attributeChangeObs.unregisterAll();
        changeIMObs.unregisterAll();

        imUtils = null;
        chatGameRoom = null;
        // Nulling the singleton makes `isInit` return false and makes `getInstance` create a new
        // instance.
        gameImUtil = null;
    }

    public void registerIMOption(Observer<Boolean> observer){
        changeIMObs.registerObserver(observer);
    }

    public void unRegisterIMOption(Observer<Boolean> observer){
        changeIMObs.unregisterObserver(observer);
    }

    public void unRegisterIMStatus(Observer<Boolean> observer){
        attributeChangeObs.unregisterObserver(observer);
    }

}
