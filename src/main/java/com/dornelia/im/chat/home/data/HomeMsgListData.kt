/*
 * Holds one row of the home message list: the peer, its last message, unread count and cache and
 * update timestamps. The companion factories build the two fixed aggregate rows, one for system
 * messages and one for stranger messages, each with its own negative target id and msgType and
 * with all timestamps zeroed. onlineStateResp is built from targetUId and can be reassigned later,
 * while the constructor fields stay fixed.
 */
package com.dornelia.im.chat.home.data

import com.dornelia.im.chat.home.data.resp.AbsMsgInfoResp
import com.dornelia.im.chat.home.data.resp.MsgOnlineStateResp

data class HomeMsgListData(
    val targetUId: Long,
    val nickname: String?,
    val icon: String?,
    val lastMsgResp: AbsMsgInfoResp,
    val unreadCount: Int,
    val msgType:Short,
    val userCacheTime: Long,
    val configCacheTime: Long,
    val userUpdateTime: Long,
    val configUpdateTime: Long,
) {
    /**
     * Declared in the body, so generated equals, hashCode and copy ignore it; a copy gets a fresh
     * initial state from its targetUId.
     */
    var onlineStateResp = MsgOnlineStateResp.initCreate(targetUId)

    companion object {
        //创建系统消息
        fun createSystemListItem(
            lastMsgResp: AbsMsgInfoResp,
            unreadCount: Int
        ): HomeMsgListData = HomeMsgListData(
            targetUId = -99999L,
            nickname = "星核消息",
            icon = "https://cdn.example/static/im_home_sys_msg-1699242776745-42496011586533",
            lastMsgResp = lastMsgResp,
            unreadCount = unreadCount,
            userCacheTime = 0L,
            configCacheTime = 0L,
            userUpdateTime = 0L,
            configUpdateTime = 0L,
            msgType = -1
        )

        //创建陌生人消息
        fun createStrangerListItem(
            lastMsgResp: AbsMsgInfoResp,
            unreadCount: Int
        ): HomeMsgListData = HomeMsgListData(
            targetUId = -99998L,
            nickname = "星Hi",
            icon = "https://cdn.example/static/im_home_stranger_msg-1699242964748-42496011586534",
            lastMsgResp = lastMsgResp,
            unreadCount = unreadCount,
            userCacheTime = 0L,
            configCacheTime = 0L,
            userUpdateTime = 0L,
            configUpdateTime = 0L,
            msgType = -2
        )
    }
}
