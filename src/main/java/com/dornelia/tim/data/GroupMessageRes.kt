package com.dornelia.tim.data

/**
 * 群消息
 */
data class GroupMessageRes(
    val groupId: String,
    val userId: String,
    val nickName: String,
    val text: String,
    val msgId: String,
)
