/*
 * Bundles unread chat and system messages, with an emptiness check and equality based on message
 * ids rather than field values.
 */
package com.dornelia.im.chat.home.data.resp

import com.dornelia.im.chat.system.data.adapter.SystemMsgInfoResp

data class HomeUnreadUnPushMsgResp(
    val msgList: List<MsgInfoResp> = emptyList(),
    val sysMsgList: List<SystemMsgInfoResp> = emptyList()
) {
    fun isEmpty() = msgList.isEmpty() && sysMsgList.isEmpty()

    /**
     * Equal only when both list sizes match and every id from the other is in this one's id set,
     * so order is ignored: ids [1,2] and [2,1] compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is HomeUnreadUnPushMsgResp) {
            if (this.msgList.size == other.msgList.size && this.sysMsgList.size == other.sysMsgList.size) {
                val setMsgId =
                    (this.msgList.map { it.msgId } + this.sysMsgList.map { it.msgId }).toSet()
                val otherMsgListId =
                    (other.msgList.map { it.msgId } + other.sysMsgList.map { it.msgId })
                return setMsgId.containsAll(otherMsgListId)
            }
        }
        return false
    }
}
