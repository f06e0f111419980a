/*
 * Result of a send: the assigned message id and send time, each defaulting to 0.
 */
package com.dornelia.im.chat.detail.data.resp

data class SendMsgResp(
    val msgId:Long = 0,
    val sendTime:Long = 0
)
