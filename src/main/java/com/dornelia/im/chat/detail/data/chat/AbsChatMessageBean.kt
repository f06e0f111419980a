/*
 * Base type for chat messages with generic content; subclasses report isMySend and derive a paired
 * time entry through createTimeBean.
 */
package com.dornelia.im.chat.detail.data.chat

abstract class AbsChatMessageBean<T>(
    open val msgId: Long,
    open val content: T,
    open val contentType: Short,
    open val readState: Short,
    open val sendTime: Long,
    open val sendState: Short
) {
    abstract val isMySend: Boolean

    abstract fun createTimeBean():AbsChatMessageBean<*>
}
