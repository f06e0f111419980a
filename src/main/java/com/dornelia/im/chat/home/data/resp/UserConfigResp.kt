/*
 * Holds the settings the logged-in user has toward one other user (mute, report, block, follow and
 * reply rule), and copies them into a MsgUserConfigTab row for local storage.
 */
package com.dornelia.im.chat.home.data.resp

import com.dornelia.im.room.data.tabs.MsgUserConfigTab
import com.dornelia.interact.login.getLoginUserUId

data class UserConfigResp(
    val toUId: Long = 0,
    /* 对当前用户消息是否免打扰，0：否 1：是 */
    val disturbedState: Short = 0,
    /* 对当前用户是否被举报过，0：否 1：是 */
    val reportState: Short = 0,
    /* 对当前用户是否已拉黑，0：否 1：是 */
    val blackState: Short = 0,
    /* 对当前用户是否关注，0：否 1：是 */
    val followState: Short = 0,
    /* 是否有回复规则，0：关闭 1：开启 */
    val msgRuleState: Short = 0,
    /* 当前聊天触发规则的消息类型，0：文本 1：图片 2：表情 -2：全部。msgRuleState为1时才返回此值 */
    val msgType: Short = -2,
    val updateTime: Long = 0
) {
    fun toTab(): MsgUserConfigTab {
        // The row's owner is the login uid read at call time, and its target is toUId. Every other
        // field, including updateTime, is copied unchanged.
        return MsgUserConfigTab(
            loginUId = getLoginUserUId(),
            targetUId = toUId,
            disturbedState = disturbedState,
            reportState = reportState,
            blackState = blackState,
            followState = followState,
            msgRuleState = msgRuleState,
            msgType = msgType,
            updateTime = updateTime
        )
    }

}
