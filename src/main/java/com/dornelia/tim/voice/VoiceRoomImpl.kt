/*
 * Runs a TRTC voice-chat room tied to an Android lifecycle. startRoom sets up the shared TRTCCloud
 * and attaches a listener that forwards errors, room-entry results and the loudest user's volume
 * to the caller's callbacks, then enters the room. isOpenMicrophone starts, mutes or unmutes local
 * audio, and endRoom exits the room and destroys the shared instance. A lifecycle observer ends
 * the room and removes the notification when the current owner is destroyed. Set the listeners
 * before startRoom, because the volume listener decides whether volume evaluation is switched on.
 */
package com.dornelia.tim.voice

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.common.script.utils.NotificationCompatUtil
import com.common.script.utils.ResUtil
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.tim.IVoiceRoom
import com.dornelia.tim.R
import com.dornelia.tim.notification.ForegroundNotificationService
import com.dornelia.tim.notification.ImNotificationUtils
import com.dornelia.tim.utils.ImSignatureUtil
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.util.ArrayList
import kotlin.math.max

// 腾讯云 TRTC SDKAppID，需替换为实际值
private const val TRTC_SDK_APP_ID = 0

class VoiceRoomImpl(owner: LifecycleOwner) : IVoiceRoom {
    private var owner: LifecycleOwner
    private var tCloud: TRTCCloud? = null
    /**
     * Records whether startLocalAudio has run in the current room, so the microphone setter can
     * unmute instead of starting audio again. startRoom resets it.
     */
    private var isOpenLocalAudio = false
    private var errorListener: ((Int, String, Bundle?) -> Unit)? = null
    private var volumeListener: ((Int) -> Unit)? = null


    /**
     * Fires only for ON_DESTROY of the owner it is currently registered on.
     */
    private val destroyObs = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            endRoom()
            disableNotification()
        }
    }

    init {
        // owner must be assigned first because changeLifecycleOwner removes the observer from
        // this.owner. Here the remove and the add hit the same owner.
        this.owner = owner
        changeLifecycleOwner(owner)
    }

    override fun setOnErrListener(listener: ((code: Int, msg: String, extraInfo: Bundle?) -> Unit)?) {
        errorListener = listener
    }

    override fun setOnVolumeChangedListener(listener: ((volume: Int) -> Unit)?) {
        volumeListener = listener
    }

    override fun startRoom(userId: String?, roomId: String, isAnchor: Boolean) {
        val mTRTCCloud = TRTCCloud.sharedInstance(AppUtil.instance.context)
        isOpenLocalAudio = false
        mTRTCCloud.setListener(object : TRTCCloudListener() {
            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                errorListener?.invoke(errCode, errMsg ?: "空msg", extraInfo)
            }

            override fun onEnterRoom(result: Long) {
                super.onEnterRoom(result)
                // A positive result is the time taken to enter, and anything else is an error
                // code. Both cases go to the error listener, with the value passed as the code.
                if(result > 0){
                    errorListener?.invoke(result.toInt(),"进房耗时！",null)
                }else{
                    errorListener?.invoke(result.toInt(),ResUtil.getString(R.string.failed_open_voice),null)
                }

            }

            override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
                super.onUserVoiceVolume(userVolumes, totalVolume)
                // Reports the highest per-user volume, not totalVolume. For example, users at 20,
                // 65 and 40 give 65, and a null or empty list gives 0.
                var volume = 0
                userVolumes?.forEach {
                    volume = max(volume, it.volume)
                }
                volumeListener?.invoke(volume)
            }

            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                // true 开启语音
                super.onUserAudioAvailable(userId, available)
                if (TextUtils.isEmpty(userId)) {
                    return
                }
                Log.d("VoiceRoomImpl", userId + " " + (if (available) "开启" else "关闭") + " 了语音!")
            }
        })

        val params = TRTCCloudDef.TRTCParams()
        params.sdkAppId = TRTC_SDK_APP_ID
        params.userId = userId
        params.strRoomId = roomId
        params.userSig = ImSignatureUtil.genTestUserSig(params.userId)
        // Volume evaluation every 1000 ms is enabled only if a volume listener was set before this
        // call.
        if (volumeListener != null) {
            mTRTCCloud.enableAudioVolumeEvaluation(
                1000,
                true
            )
        }
        params.role = if (isAnchor) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
        mTRTCCloud.setAudioRoute(0)
        val networkQosParam = TRTCCloudDef.TRTCNetworkQosParam()
        networkQosParam.controlMode = 1
        networkQosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
        mTRTCCloud.setNetworkQosParam(networkQosParam)
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
        mTRTCCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP)
        // tCloud is stored here so that the microphone setter and endRoom act on this instance.
        tCloud = mTRTCCloud
        // If the microphone was switched on before entering, local audio starts now. Marking
        // isOpenLocalAudio means later toggles only mute or unmute.
        if (isOpenMicrophone) {
            isOpenLocalAudio = true
            mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        }

    }

    override fun endRoom() {
        // Only a stored instance is stopped, exited and has its listener cleared. The shared
        // instance is destroyed even when tCloud is null.
        tCloud?.apply {
            stopLocalAudio()
            exitRoom()
            setListener(null)
            tCloud = null
        }
        TRTCCloud.destroySharedInstance()
    }

    override fun enableNotification(contentSt: String) {
        val notificationId = ImNotificationUtils.gameNotificationId
        try {
            // Any failure while creating the channel, building, posting or starting the foreground
            // service is caught and printed, so this method does not throw.
            val manager = NotificationManagerCompat.from(AppUtil.instance.context)
            // 兼容8.0
            manager.createNotificationChannel(ImNotificationUtils.getDefChannel(false))
            val builder =
                NotificationCompatUtil.getBuilder(
                    true,
                    null, contentSt,
                    "im_important_notification_id"
                )
            val notification = builder.build()
            manager.notify(notificationId, notification)
            // 设置为前台服务
            ForegroundNotificationService.startForegroundService(notificationId, notification)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun disableNotification() {
        ImNotificationUtils.stopForeground(ImNotificationUtils.gameNotificationId)
    }

    override fun changeLifecycleOwner(owner: LifecycleOwner) {
        // Removing the observer from the old owner first keeps it on exactly one lifecycle, so
        // destroying the old owner no longer ends the room.
        this.owner.lifecycle.removeObserver(destroyObs)
        this.owner = owner
        this.owner.lifecycle.addObserver(destroyObs)
    }

    override fun switchRole(isAnchor: Boolean) {
        // Uses the shared instance rather than tCloud, so the call goes through even when no room
        // has been stored.
        val mTRTCCloud: TRTCCloud = TRTCCloud.sharedInstance(AppUtil.instance.context)
        mTRTCCloud.switchRole(if (isAnchor) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience)

    }


    override var isOpenMicrophone: Boolean = false
        set(isOpen) {
            // Setting the same value returns at once, so audio calls run only on a real change.
            if (field == isOpen) {
                return
            }
            // With tCloud null, only the stored value changes, and startRoom applies it later.
            field = isOpen
            if (isOpen) {
                // Local audio is started only once per room; later openings just unmute it.
                if (isOpenLocalAudio) {
                    tCloud?.muteLocalAudio(false)
                } else {
                    isOpenLocalAudio = true
                    tCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
                }
            } else {
                tCloud?.muteLocalAudio(true)
            }
            // The audio route is set to the speaker on every change, whether opening or muting.
            tCloud?.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        }

    override fun muteAllRemoteAudio(isMute: Boolean) {
        // Like switchRole, this acts on the shared instance, not on tCloud.
        TRTCCloud.sharedInstance(AppUtil.instance.context)
            .muteAllRemoteAudio(isMute)
    }
}
