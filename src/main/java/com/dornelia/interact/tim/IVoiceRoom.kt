/*
 * Declares control of a voice room: start or end it as anchor or audience, switch role, toggle the
 * microphone, mute remote audio and show a notification. Volume and error callbacks can be set or
 * cleared with null, and the lifecycle owner can be swapped.
 */
package com.dornelia.interact.tim

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

interface IVoiceRoom {

    /**
     * 改变所有者
     */
    fun changeLifecycleOwner(owner: LifecycleOwner)


    /**
     * 麦克风是否开启,true：开启；赋值即开关麦克风
     */
    var isOpenMicrophone: Boolean


    /**
     * 结束房间
     */
    fun endRoom()

    /**
     * 禁止所有的远端音频
     */
    fun muteAllRemoteAudio(isMute: Boolean)

    /**
     * 开启通知
     */
    fun enableNotification(contentSt: String)

    /**
     * 关闭通知
     */
    fun disableNotification()

    /**
     * 开始房间
     */
    fun startRoom(userId: String?, roomId: String, isAnchor: Boolean)

    /**
     * 切换角色
     * isAnchor ：true，主播 | false 观众
     */
    fun switchRole(isAnchor: Boolean)

    /**
     * 设置音频的音量回调
     */
    fun setOnVolumeChangedListener(listener: ((volume: Int) -> Unit)?)

    /**
     * 设置错误回调
     */
    fun setOnErrListener(listener: ((code: Int, msg: String, bundle: Bundle?) -> Unit)?)
}
