/*
 * Base of detail events, stamped at construction; mergeAll keeps the newest per msgId.
 */
package com.dornelia.im.chat.manager

sealed class MsgDetailNotifyInfo {
    val eventCreateTime = System.currentTimeMillis()  // 加时间戳
}
