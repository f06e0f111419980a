/*
 * Sealed base for message-list notifications, each stamped in epoch milliseconds when constructed.
 */
package com.dornelia.im.chat.manager

sealed class MsgListNotifyInfo {
    val eventCreateTime: Long = System.currentTimeMillis()
}
