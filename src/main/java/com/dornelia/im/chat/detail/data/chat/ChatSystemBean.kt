package com.dornelia.im.chat.detail.data.chat

import com.dornelia.jump.bean.resp.IBaseJumpBean

/**
 * 系统消息封装类
 */
data class ChatSystemBean (
    val content: String = "",
    override val jumpValue: String = "",
    override val jumpType: Int = -1
) :IBaseJumpBean
