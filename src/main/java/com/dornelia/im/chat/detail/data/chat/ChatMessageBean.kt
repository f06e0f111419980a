/*
 * Concrete chat message built either from explicit fields or from a MsgInfoResp, with the content
 * already converted to T by the caller.
 */
package com.dornelia.im.chat.detail.data.chat

import com.dornelia.im.chat.home.data.resp.MsgInfoResp
import com.dornelia.interact.login.getLoginUserUId

data class ChatMessageBean<T>(
    override val msgId: Long,
    val fromUid: Long,
    val toUid: Long,
    override val content: T,
    override val contentType: Short,
    override val readState: Short,
    override val sendTime: Long,
    override val sendState: Short
) : AbsChatMessageBean<T>(msgId, content, contentType, readState, sendTime, sendState) {

    /**
     * contentType defaults to the response's own value, but a caller can pass a different one.
     */
    constructor(
        resp: MsgInfoResp,
        content: T,
        contentType: Short = resp.contentType
    ) : this(
        resp.msgId,
        resp.fromUId,
        resp.toUId,
        content,
        contentType,
        resp.readState,
        resp.sendTime,
        resp.sendState
    )

    /**
     * Computed once, when the instance is created, from getLoginUserUId; copies recompute it
     * because each copy is a new instance.
     */
    private val mySend: Boolean = fromUid == getLoginUserUId()
    override val isMySend: Boolean get() = mySend

    /**
     * Derives a time marker from this message: the msgId is negated, contentType becomes -10 and
     * sendTime is one lower; for example, msgId 42 and sendTime 1000 give -42 and 999.
     */
    override fun createTimeBean(): ChatMessageBean<T> {
        return this.copy(msgId = -msgId,
            contentType = -10,
            sendTime = this.sendTime - 1)
    }

}
