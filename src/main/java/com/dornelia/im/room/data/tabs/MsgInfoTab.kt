/*
 * Room row for one chat message, stored per logged-in user and conversation partner. Because the
 * key combines msgId with loginUId and targetUId, the same msgId can exist once for each pair. The
 * companion holds the Short codes stored in contentType, readState, sendState and deleteState.
 * toResp leaves out loginUId, targetUId and deleteState.
 */
package com.dornelia.im.room.data.tabs

import androidx.room.Entity
import com.dornelia.im.chat.home.data.resp.MsgInfoResp

@Entity(
    tableName = "msg_info",
    primaryKeys = ["msgId", "loginUId", "targetUId"]
)
data class MsgInfoTab(
    val msgId: Long,
    val loginUId: Long,
    val targetUId: Long,
    val fromUId: Long,
    val toUId: Long,
    val content: String,
    val contentType: Short,
    val readState: Short,
    val sendTime: Long,
    val deleteState: Short,
    val sendState: Short,
) {

    companion object {
        const val TYPE_TEXT = 1.toShort() //文本
        const val TYPE_EMOJI = 2.toShort() //emoji

        const val TYPE_VOICE = 4.toShort() //语音
        const val TYPE_PICTURE = 5.toShort() //图片
        const val TYPE_ROOM = 7.toShort() //房间
        const val TYPE_GAME = 8.toShort() //游戏
        const val TYPE_GIFT = 9.toShort() //礼物

        const val TYPE_SYSTEM = 10.toShort() //系统

        /**
         * These two negative codes cannot collide with the positive content types above.
         */
        const val TYPE_TIME = (-10).toShort()
        const val TYPE_UNSUPPORTED = (-9).toShort() // 不支持的type


        //阅读状态
        const val READ_STATE_UNREAD = 0.toShort() //未读
        const val READ_STATE_READ = 1.toShort() //已读


        //发送状态
        const val SEND_STATE_ING = 0.toShort() //发送中
        const val SEND_STATE_SUCCESS = 1.toShort() //发送成功
        const val SEND_STATE_FAIL = (-1).toShort() //发送失败


        //删除状态
        const val DELETE_STATE_DELETED = 1.toShort() //已删除
        const val DELETE_STATE_UNDELETE = 0.toShort() //未删除

    }

    /**
     * Arguments are positional, so their order must match the MsgInfoResp constructor.
     */
    fun toResp() = MsgInfoResp(msgId, fromUId, toUId, content, contentType, readState, sendTime, sendState)
}
