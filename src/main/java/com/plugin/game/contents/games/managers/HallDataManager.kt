/*
 * Holds one room's state apart from any screen's lifecycle. Assigning roomData works out whether
 * this user is host and which role they hold, starts game or script loading through
 * hallScriptInfo, and starts voice chat once. Screens attach through registerHall,
 * registerPrepare, registerVolume and registerPopObs, and the observable wrappers pass events on
 * to them, mostly posted on the main-thread scope. The exit paths end the current game, restore
 * volume and then call dissolved, which tears down IM, notifies observers, drops UI callbacks,
 * moves the lifecycle to DESTROYED and removes the hall from CacheData.
 */
package com.plugin.game.contents.games.managers

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.common.script.utils.SPUtil
import com.plugin.game.contents.games.interfaces.IGameHall
import com.plugin.game.contents.games.interfaces.script.IUIScriptChange
import com.plugin.game.contents.games.managers.obser.AttributeChangeObs
import com.plugin.game.contents.games.managers.obser.GameNumberObs
import com.plugin.game.contents.games.managers.obser.HallObservable
import com.plugin.game.contents.games.managers.obser.HallScriptObservable
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.plugin.game.util.GameImUtil
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ext.global.toast
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.game.bean.QueryRoomData
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

//房间的数据在此管理，不受页面生命周期管理
class HallDataManager(val roomId: String) : LifecycleOwner {

    var roomData: QueryRoomData? = null
        set(value) {
            field = value
            value?.let {
                val myUid = ILoginInteract.uId
                "$value".log(TAG)

                // Host flag and drId both come from the roomUserList entry whose uid matches the
                // current user; with no such entry, isHost becomes false and drId becomes 0.
                isHost = it.roomUserList?.firstOrNull { it1 -> it1.getuId() == myUid }?.isHost ?: false

                val myDrId = it.roomUserList?.firstOrNull { it1 -> it1.getuId() == myUid }?.drId ?: 0
                "请求剧集数据更新${it.dsId} ${it.diId} ${myDrId}".log(TAG)
                // Status 2 or createType "2" means game data is needed. A createType "2" room with
                // fewer than two users exits the hall and returns early, so onSelect, the host
                // report and IM setup below are skipped.
                if (it.status == 2.toShort() || it.createType == "2") {
                    if (it.createType == "2" && it.roomUserList.size < 2) {
                        "#奇遇的匹配，房间内人数已不满两人，状态出错，退出".log(TAG)
                        exitHall()
                        return
                    }
                    // When roomId already equals gameRoomId, initGameData is not run again.
                    if (roomId == it.gameRoomId) {
                        "游戏已缓存数据，无需重复执行".log(TAG)
                    } else {
                        hallScriptInfo.initGameData(it.gameRoomId)
                    }
                } else if (it.status == 5.toShort() && !TextUtils.isEmpty(it.gameRoomId)) {
                    // Status 5 also loads game data, but only when a gameRoomId is present.
                    hallScriptInfo.initGameData(it.gameRoomId)
                }
                // Runs on every path that did not return early, passing the drId found above (0
                // when the user is not listed).
                hallScriptInfo.onSelect(it.dsId, it.diId, myDrId)

                if (isHost) {
                    //腾讯房间 房主上报
                    ScriptDrameConn.tencentRoom(true, roomId, it.roomNo)
                }

                if (!TextUtils.isEmpty(it.gameRoomId)) {
                    CacheData.setManager(it.gameRoomId)?.let { manager ->
                        manager.info?.gameId = it.gameId
                    }
                }

                // hasInitIm is set before initIM and joinIm, so later roomData assignments do not
                // start voice chat again. Setup is also skipped when voice is already open.
                if (!hasInitIm && !GameImUtil.getInstance().isVoiceOpened()) {
                    hasInitIm = true
                    initIM()
                    joinIm()
                }
            }
        }

    /**
     * Maps the current user's drId to a role name in seriesScript.dramaRoleDTOS. Returns "" if
     * roomData, the user's entry, seriesScript or a matching role is missing.
     */
    fun getCharacterName(): String {
        roomData ?: return ""
        val myUid = ILoginInteract.uId
        roomData?.let {
            it.roomUserList?.firstOrNull { it1 -> it1.getuId() == myUid }?.let {
                //找到当前角色的名字
                hallScriptInfo.seriesScript ?: return ""
                hallScriptInfo.seriesScript?.dramaRoleDTOS?.firstOrNull { it1 ->
                    it1.drId == it.drId
                }?.let {
                    return it.name
                } ?: return ""
            } ?: return ""
        } ?: return ""
    }

    var gameId = "0"
    /**
     * Set only by exitToMate; dissolved uses it to choose between exitToMate and hallOver
     * notifications.
     */
    private var toMateType: String? = null
    var isHost = false
    val iuiIScriptChanges = HallScriptObservable()
    val iuiGameHall = HallObservable()
    private val voiceObs = GameNumberObs()
    private val propChangeObs = AttributeChangeObs()
    /**
     * Main-dispatcher scope used to post observer callbacks and lifecycle events on the main
     * thread.
     */
    val scope = MainScope() + CoroutineName("hall:cache")
    val hallScriptInfo = HallScriptInfo(this)//剧集切换管理
    var hasInitIm = false//是否初始化语音
    private val registry = LifecycleRegistry(this)
    val quickFindFriends = HallQuickFindFriends(this)
    /**
     * Receives this manager; it is registered in init and unregistered in dissolved.
     */
    private val hallStateObs = HallStateObs(roomId, this)

    companion object {
        private const val TAG = "HallDataManager"
    }

    fun switchRole(accept: Boolean) {
        // Posts the role-switch answer to every registered script observer on the main thread.
        scope.launch(Dispatchers.Main) {
            iuiIScriptChanges.switchChose(accept)
        }
    }

    fun gameChange() {
        hallScriptInfo.gameContentChange()
    }

    /**
     * Lifecycle events are posted through the main scope because LifecycleRegistry expects to be
     * driven from the main thread.
     */
    init {
        hallStateObs.unregister()
        hallStateObs.register()
        scope.launch(Dispatchers.Main) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        SPUtil.putBoolean("gameCommunicate", true)
    }


    //房间解散
    private fun dissolved() {
        // The host stops cloud recording, reports the room closed and dismisses the IM group;
        // other users only uninitialise IM.
        if (isHost) {
            imRecordType(roomId, true)
            ScriptDrameConn.tencentRoom(false, roomId, null)
            GameImUtil.getInstance().dismissGroup(ILoginInteract.uId.toString(), ILoginInteract.nickname, roomId)//房主销毁房间群组
        } else {
            GameImUtil.getInstance().unInit()
        }
        scope.launch(Dispatchers.Main) {
            "dissolved:${roomId}   ${iuiGameHall.obsSize()}".log("HallDataManager")
            StartHallUtil.stopHall()

            //解除收到的状态同步
            hallStateObs.unregister()

            // The pop is removed only when no hall screen is still registered.
            if (iuiGameHall.obsSize() == 0)
                HallPopManager.getInstance().removePop()
            if (toMateType == null) {
                iuiGameHall.hallOver()
            } else {
                iuiGameHall.exitToMate(toMateType!!)
            }
            // clearUI runs after the hallOver/exitToMate notification because it drops every
            // observer; in the other order no screen would hear that the room ended.
            clearUI()
            registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            GameImUtil.release()
            CacheData.removeHall(roomId)
        }
    }

    //管理活着的game
    fun registerHall(hall: IGameHall, lifecycle: Lifecycle) {
        "注册状态回调:${roomId}".log("HallDataManager")
        iuiGameHall.registerObserver(hall)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                iuiGameHall.unregisterObserver(hall)
            }
        })
        // A late-registering screen is brought up to date. With status 2 and gameId equal to
        // gameRoomId it gets gameCreate again; otherwise, with a series loaded and not a QY match,
        // it gets hallInitPrepare.
        if (roomData?.status == 2.toShort()) {
            if (gameId == roomData?.gameRoomId) {
                "${gameId} 相关数据已在初始化".log(TAG)
                scope.launch(Dispatchers.Main) {
                    iuiGameHall.gameCreate(gameId)
                }
            }
        } else if (hallScriptInfo.series != null && roomData?.isQYMate == false) {
            scope.launch(Dispatchers.Main) {
                iuiGameHall.hallInitPrepare()
            }
        }
    }

    //管理活着的game,游戏退出并不代表房间被销毁
    fun gameOver(gameId: String) {
        CacheData.remove(gameId)
        scope.launch(Dispatchers.Main) {
            iuiGameHall.gameOver(gameId)
        }

        "游戏结束".log(TAG)

        // With no cached series, gameRoomId is cleared and the script is reselected from dsId/diId
        // with drId 0. A null dsId returns early and dsId 0 skips the reselect.
        if(hallScriptInfo.series==null) {
            val dsId: Int = roomData?.dsId ?: return
            val diId: Int = roomData?.diId ?: 0
            roomData?.gameRoomId = null
            "游戏结束，更新剧本信息${dsId} ${diId}".log(TAG)
            if (dsId != 0) {
                hallScriptInfo.onSelect(dsId, diId, 0)
            }
        }else{
            "游戏结束（剧本信息已缓存）".log(TAG)
        }
    }

    fun roomError() {
        iuiGameHall.hallAbnormal()
    }

    //选角回调
    fun registerPrepare(prepare: IUIScriptChange) {
        iuiIScriptChanges.registerObserver(prepare)
        if (hallScriptInfo.series != null) {
            //更新房间内的数据
            "更新房间内的数据".log(TAG)
            "${hallScriptInfo.series == null} ${hallScriptInfo.seriesScript == null} ${hallScriptInfo.character == null}".log(
                TAG
            )
            prepare.onSeriesChange(
                hallScriptInfo.series!!,
                hallScriptInfo.seriesScript!!,
                hallScriptInfo.character
            )
        } else if (hallScriptInfo.loadEmptyRoom) {
            prepare.onEmptySeries()
        }
    }

    fun unregisterPrepare(prepare: IUIScriptChange) {
        iuiIScriptChanges.unregisterObserver(prepare)
    }

    /**
     * Order: stop friend search, end the running game, restore volume, tell the server (the host
     * closes the room, others leave it), then dissolve locally.
     */
    fun exitHall() {
        quickFindFriends.stopFind()
        CacheData.getManager(gameId)?.let {
            it.clearPageRegister()
            it.exitGame()
        }
        // changeIm false restores the saved device volumes without touching the IM microphone
        // mute.
        volumeMute(false, false)
        if (this.isHost) {
            close()
        } else {
            exit()
        }
        SLog.d("HallDataManager", "房间已解散")
        "房间已解散".toast()
        dissolved()
    }

    fun exitToMate(type: String) {
        // Must be set before exitHall so dissolved sends exitToMate instead of hallOver.
        toMateType = type
        exitHall()
    }

    /**
     * Unlike exitHall, no close or leave request is sent to the server; a minimized pop is shown
     * using the script cover, or the user's avatar when there is no cover.
     */
    fun exitHallGameError() {
        quickFindFriends.stopFind()
        CacheData.getManager(gameId)?.let {
            //退出游戏
            it.clearPageRegister()
            it.exitGameError()
        }

        HallPopManager.getInstance()
            .roomMin(roomId, hallScriptInfo.seriesScript?.coverUrl ?: ILoginInteract.avatar)
        volumeMute(false, false)
        dissolved()
    }

    /**
     * Ends the running game and notifies halls while keeping the room and IM alive.
     */
    fun exitGame() {
        CacheData.getManager(gameId)?.let {//退出游戏
            it.clearPageRegister()
            it.exitGame()
        }
        scope.launch(Dispatchers.Main) {
            iuiGameHall.gameOver(gameId)
        }
    }

    /**
     * Shows the minimized pop with the same cover-or-avatar fallback as exitHallGameError.
     */
    fun minimizeHall() {
        iuiGameHall.minimizeHall()
        HallPopManager.getInstance()
            .roomMin(roomId, hallScriptInfo.seriesScript?.coverUrl ?: ILoginInteract.avatar)
    }

    /**
     * 清空页面回调
     */
    fun clearUI() {
        "清空页面状态回调:${roomId}".log("HallDataManager")
        // Drops hall, script and volume observers; propChangeObs observers are kept.
        iuiGameHall.unregisterAll()
        iuiIScriptChanges.unregisterAll()
        voiceObs.unregisterAll()
    }

    private fun close() {
        ScriptDrameConn.closeRoom(roomId, 0, object : DataCallBack<Any?> {
            override fun onSuccess(data: Any?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        })
    }

    private fun initIM() {
        GameImUtil.getInstance().initIm(this)
        GameImUtil.getInstance().startRoom(ILoginInteract.uId.toString(), roomId, true)
    }

    private fun joinIm() {
        (if (isHost) 0L else 2000L).postMainDelayed {
            "初始化语音结束，默认开启 GameImUtil".log(TAG)
            openVoice(true)
            if (isHost) {
                imRecordType(roomId, false)
            }
            if (isHost) {
                GameImUtil.getInstance().createRoom(ILoginInteract.uId.toString(), ILoginInteract.nickname, getIMVoiceId())
            } else {
                GameImUtil.getInstance().joinRoom(ILoginInteract.uId.toString(), ILoginInteract.nickname, getIMVoiceId())
            }
        }
    }

    private fun getIMVoiceId(): String {
        return roomId
    }


    fun openVoice(open: Boolean) {
        // Does nothing but log when IM has not been initialised yet.
        if (GameImUtil.isInit()) {
            GameImUtil.getInstance().setOpenVoice(open, roomId)
        } else {
            "语音通话尚未初始化".log(TAG)
        }
    }

    private fun imRecordType(roomId: String, isStopRecord: Boolean) {
        ScriptDrameConn.openIMCouldRecord(roomId, isStopRecord)
    }

    /**
     * Uids are appended as given, duplicates included; getHasInviteUids returns this same list,
     * not a copy.
     */
    private var roomInviteRecord = ArrayList<Long>()
    fun addInviteUid(uid: Long) {
        roomInviteRecord.add(uid)
    }

    fun getHasInviteUids(): ArrayList<Long> {
        return roomInviteRecord
    }

    fun joinPlayerSize(): Int {
        return roomData?.roomUserList?.size ?: 0
    }

    private fun exit() {
        ScriptDrameConn.joinOrExitRoom(roomId, 0, object : DataCallBack<Any?> {
            override fun onSuccess(data: Any?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }
        })
    }

    override fun getLifecycle(): Lifecycle {
        return registry
    }

    /**
     * Resolved on first use from the application context.
     */
    private val audioManager by lazy {
        loadAudioManager()
    }


    private fun loadAudioManager(): AudioManager =
        AppUtil.instance.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The new observer gets the current volume level right away.
     */
    fun registerVolume(obs: Observer<Int>) {
        voiceObs.registerObserver(obs)
        volumeChange()
    }

    fun unRegisterVolume(obs: Observer<Int>) {
        voiceObs.unregisterObserver(obs)
    }

    fun volumeChange() {
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val voiceVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        val isMute = GameImUtil.getInstance().isMute
        // The reported level is the music volume, raised to at least 1 when IM is not muted. For
        // example, volume 0 unmuted reports 1, volume 0 muted reports 0, and volume 5 reports 5
        // either way.
        voiceObs.statusChange(streamVolume.coerceAtLeast(if (isMute) 0 else 1))
    }

    /**
     * 设置或取消静音
     */
    fun volumeMute(mute: Boolean, changeIm: Boolean? = true) {
        // Muting saves the voice-call and music volumes to SPUtil and then sets both to 0.
        // Unmuting restores each saved value only if it is above 0, and IM local audio changes
        // only when changeIm is true.
        if (mute) {
            "设置静音".log(TAG)
            //设置音量
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val voiceVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
            SPUtil.putInt("sb_speak", voiceVolume)
            SPUtil.putInt("sb_music", streamVolume)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND)
            // The stream that is zeroed depends on whether Bluetooth SCO is on; the restore branch
            // makes the same choice.
            audioManager.setStreamVolume(
                if (audioManager.isBluetoothScoOn) 6 else AudioManager.STREAM_VOICE_CALL,
                0,
                AudioManager.FLAG_PLAY_SOUND
            )
            if (changeIm == true)
                GameImUtil.getInstance().muteLocalAudio(true)
            volumeChange()
        } else {
            val sb_speak = SPUtil.getInt("sb_speak", 0)
            val sb_music = SPUtil.getInt("sb_music", 0)
            "取消静音，恢复音乐${sb_music} ,恢复通话${sb_speak}".log(TAG)
            if (sb_music > 0)
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    sb_music,
                    AudioManager.FLAG_PLAY_SOUND
                )
            if (sb_speak > 0)
                audioManager.setStreamVolume(
                    if (audioManager.isBluetoothScoOn) 6 else AudioManager.STREAM_VOICE_CALL,
                    sb_speak,
                    AudioManager.FLAG_PLAY_SOUND
                )
            if (changeIm == true)
                GameImUtil.getInstance().muteLocalAudio(false)
            // If either saved value was 0, that stream was not restored, so observers are
            // refreshed here with the actual level.
            if (sb_speak == 0 || sb_music == 0)
                volumeChange()
        }
    }

    fun registerPopObs(obs: Observer<Boolean>) {
        propChangeObs.registerObserver(obs)
    }

    fun unregisterPopObs(obs: Observer<Boolean>) {
        propChangeObs.unregisterObserver(obs)
    }

    fun propChange(changeIm: Boolean? = true) {
        // A null changeIm throws here, because of the non-null assertion.
        propChangeObs.statusChange(changeIm!!)
    }

    fun hallServiceDied() {

    }

    fun notice(from: String, msg: String) {
        // Passes the sender and message to every registered script observer, on the calling
        // thread.
        iuiIScriptChanges.notice(from, msg)
    }

}
