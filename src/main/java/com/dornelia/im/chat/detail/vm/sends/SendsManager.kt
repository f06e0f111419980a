/*
 * Holds one sender per message kind, all bound to the same view model, and picks one by numeric
 * message type. An unknown type throws in debug builds and falls back to a sender with no
 * behaviour in other builds.
 */
package com.dornelia.im.chat.detail.vm.sends

import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseViewModel

class SendsManager(private val vm: BaseViewModel) {

    //文本消息
    val textSends = TextSends(vm)

    //图片消息
    val pictureSends = PictureSends(vm)

    //语音消息
    val voiceSends = VoiceSends(vm)

    //房间消息
    val roomSends = RoomSends(vm)

    //游戏消息
    val gameSends = GameSends(vm)

    // 空实现
    private val emptySends = EmptySends(vm)
    fun <T> getMsgSends(msgType: Short): AbsMsgSends<T> {
        // For example, 4 selects voiceSends and 5 selects pictureSends.
        val sends = when (msgType.toInt()) {
            1 -> textSends
            5 -> pictureSends
            4 -> voiceSends
            7 -> roomSends
            8 -> gameSends
            else -> {
                if (AppUtil.getInstance().isDebug) {
                    throw IllegalArgumentException("没有对应发消息类型的实现")
                }
                emptySends
            }
        }
        // The cast is unchecked, so the caller's T must match the sender's payload type, such as
        // ChatRoomBean for type 7.
        return sends as AbsMsgSends<T>
    }
}
