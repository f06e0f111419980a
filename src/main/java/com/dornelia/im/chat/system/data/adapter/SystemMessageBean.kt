/*
 * Holds one system message as a chat list item whose content has the parsed type T, plus the jump
 * data it carries. It is usually built from a SystemMsgInfoResp, and it always reports that it was
 * not sent by the current user.
 */
package com.dornelia.im.chat.system.data.adapter

import com.dornelia.base.ui.IUIContext
import com.dornelia.im.chat.detail.data.chat.AbsChatMessageBean
import com.dornelia.jump.bean.resp.IBaseJumpBean

/**
 * 系统消息
 */
data class SystemMessageBean<T>(
    override val msgId: Long,
    override val content: T,
    override val contentType: Short,
    override val readState: Short,
    override val sendTime: Long,
    override val sendState: Short,
    override val jumpValue: String = "",
    override val jumpType: Int = -1
) : AbsChatMessageBean<T>(msgId, content, contentType, readState, sendTime, sendState), IBaseJumpBean {

    override val isMySend: Boolean = false

    /**
     * Copies every field from the response, and contentType defaults to the response's own. A
     * caller can override it, as toTypeBean does with -9 for unparsed content.
     */
    constructor(resp:SystemMsgInfoResp, content: T, contentType:Short = resp.contentType):this(
        msgId = resp.msgId,
        content = content,
        contentType = contentType,
        readState = resp.readState,
        sendTime = resp.sendTime,
        sendState = resp.sendState,
        jumpValue = resp.jumpValue,
        jumpType = resp.jumpType
    )

    /**
     * Builds the time row that goes with this message. It negates the id (42 becomes -42) so the
     * row does not reuse the message's id, marks it as content type -10, and sets its time one
     * unit earlier.
     */
    override fun createTimeBean() = SystemMessageBean(
        -msgId,
        content,
        -10,
        readState,
        sendTime - 1,
        sendState,
        jumpValue,
        jumpType
    )
}
