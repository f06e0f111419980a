/*
 * Chat login states, with the -ING values marking a transition still in progress.
 */
package com.dornelia.tim.data

/**
 * 聊天登录状态
 */
enum class ChatLoginState {
    STATE_NONE, // 未登录
    STATE_LOGIN_ING, // 登录中
    STATE_SUCCESS, // 已登录
    STATE_OUT_ING, // 登出中
}
