/*
 * Request body for one chat message: its content, content type code and recipient user id.
 */
package com.dornelia.im.chat.detail.data.req

data class ChatMsgReq(
    val content: String,
    val contentType: Short,
    val toUId: Long
)
