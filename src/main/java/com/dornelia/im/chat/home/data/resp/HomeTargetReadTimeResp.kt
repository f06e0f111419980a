package com.dornelia.im.chat.home.data.resp

//更新发送消息已读消息信息
data class HomeTargetReadTimeResp(
    val uId:Long = 0,
    val readTime:Long = 0
)
