/*
 * Maps each system message to one row of the Room table system_info, keyed by msgId and tagged
 * with the logged-in user's id. toResp turns a row back into a SystemMsgInfoResp for the chat
 * layer. The companion constants give the codes stored in readState and contentType.
 */
package com.dornelia.im.room.data.tabs

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dornelia.im.chat.system.data.adapter.SystemMsgInfoResp

@Entity(tableName = "system_info")
data class SystemInfoTab(
    @PrimaryKey(autoGenerate = false)
    val msgId: Long, //  消息id
    val loginUId:Long,//登录用户Id
    val content: String,
    val contentType: Short, // 1:文本  2:图片 3：文字 + 图片  4：Web链接, 5：提示 -9 不支持类型 -10 时间
    val jumpValue: String, // 跳转值
    val jumpType: Int, // 跳转类型
    val readState: Short, // 0:未读  1:已读
    val sendTime: Long, // 发送时间戳
) {

    /**
     * loginUId is not copied, so the response carries only the message fields.
     */
    fun toResp(): SystemMsgInfoResp {
        return SystemMsgInfoResp(
            msgId = msgId,
            content = content,
            contentType = contentType,
            readState = readState,
            jumpValue = jumpValue,
            jumpType = jumpType,
            sendTime = sendTime
        )
    }

    companion object {
        const val READ_STATE_UNREAD:Short = 0 // 未读
        const val READ_STATE_READ:Short = 1 // 已读


        const val TYPE_TEXT:Short = 1 // 文本
        const val TYPE_PICTURE:Short = 2 // 图片
        const val TYPE_PICTURE_TEXT:Short = 3 // 文本 + 图片
        const val TYPE_WEB:Short = 4 // Web链接
        const val TYPE_TIP:Short = 5 // 提示

        const val TYPE_UNSUPPORTED:Short = -9 // 未知类型
        const val TYPE_TIME:Short = -10 // 时间

        const val SYSTEM_UID = -99999L
        const val STRANGER_UID = -99998L

    }

}
