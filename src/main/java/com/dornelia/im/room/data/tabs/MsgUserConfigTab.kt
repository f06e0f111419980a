/*
 * Room row holding per-contact settings for the logged-in user, keyed by loginUId and targetUId.
 * updateTime is supplied by the caller. cacheTime defaults to the moment the object is built.
 * toResp drops loginUId and cacheTime.
 */
package com.dornelia.im.room.data.tabs

import androidx.room.Entity
import com.dornelia.im.chat.home.data.resp.UserConfigResp

@Entity(tableName = "msg_user_config", primaryKeys = ["loginUId", "targetUId"])
data class MsgUserConfigTab(
    val loginUId: Long,
    val targetUId: Long,
    val disturbedState: Short,
    val reportState: Short,
    val blackState: Short,
    val followState: Short,
    val msgRuleState: Short,
    val msgType: Short,
    val updateTime: Long,
    val cacheTime: Long = System.currentTimeMillis(),
) {

    companion object {

        /**
         * Codes stored in msgType.
         */
        const val TYPE_FRIEND = 1.toShort() // 好友
        const val TYPE_STRANGER = 0.toShort() // 陌生人
        const val TYPE_SYSTEM = (-1).toShort() // 系统
        const val TYPE_UNKNOWN = (-2).toShort() // UNKNOWN


        /**
         * Codes for msgRuleState; 0 means sending failed.
         */
        const val MSG_RULE_STATE_MSG = 1.toShort()//可以发送信息
        const val MSG_RULE_STATE_RESTRICTIONS = 2.toShort() //限制发送
        const val MSG_RULE_STATE_FAIL = 0.toShort() //发送信息失败

        //黑名单状态
        const val BLACK_STATE_BLACK = 1.toShort() //黑名单
        const val BLACK_STATE_NOT_BLACK= 0.toShort() //未黑名单
    }


    /**
     * Positional arguments must follow the UserConfigResp constructor order.
     */
    fun toResp() = UserConfigResp(targetUId, disturbedState, reportState, blackState, followState, msgRuleState, msgType, updateTime)


}
