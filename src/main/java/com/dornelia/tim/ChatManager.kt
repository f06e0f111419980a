/*
 * Two-call lifecycle contract for the chat SDK: init starts it, unInit releases it.
 */
package com.dornelia.tim

/**
 * 聊天 SDK 管理（初始化 / 反初始化）
 */
interface ChatManager {
    fun init()

    fun unInit()
}
