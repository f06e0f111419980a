/*
 * Detail event reporting that the message with msgId was deleted.
 */
package com.dornelia.im.chat.manager

class MsgDetailDeleteInfo(
    val msgId: Long,
) : MsgDetailNotifyInfo()
