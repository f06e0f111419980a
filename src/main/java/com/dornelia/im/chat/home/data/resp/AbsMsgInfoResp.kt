/*
 * Base for message responses where every field has a default, and subclasses supply the list
 * preview text and the typed chat bean.
 */
package com.dornelia.im.chat.home.data.resp

import com.dornelia.im.chat.detail.data.chat.AbsChatMessageBean

abstract class AbsMsgInfoResp(
    val msgId: Long = 0,
    val content: String = "",
    val contentType: Short = 0,
    val readState: Short = 0,
    val sendTime: Long = 0,
    val sendState: Short = 1
) {
    abstract fun getListSimpleString(): String
    abstract fun toTypeBean(): AbsChatMessageBean<*>
}
