package com.dornelia.im.chat.home.data.resp

//好友关系房间扩展
data class FriendRoomInfoResp(
    val uid:Long = 0,
    val nickName:String = "",
    val headimgUrl:String = "",
    val roomId:String = "",
)
