package com.dornelia.socket.data.resp

/**
 * 全局推送
 */
data class GlobalMsgResp(
    val notifyType: Int = 0,       //通知类型
    val content: String = ""    //内容
)
