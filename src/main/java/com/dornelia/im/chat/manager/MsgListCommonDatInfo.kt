/*
 * Base of list events, carrying a target user id and the last send time.
 */
package com.dornelia.im.chat.manager

sealed class MsgListCommonDatInfo : MsgListNotifyInfo() {
    abstract val targetUId: Long
    abstract val lastSendTime: Long
}
