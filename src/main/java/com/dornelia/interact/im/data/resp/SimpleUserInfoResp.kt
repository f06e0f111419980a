package com.dornelia.interact.im.data.resp

/**
 * 用户基本信息应答数据
 */
data class SimpleUserInfoResp(
    val uId: Long = 0,
    val id: Long = 0,
    val nickName: String? = "",
    /**
     * 头像
     */
    val headimgUrl: String? = "",
    /**
     * "M" 男，"F" 女
     */
    val gender: String? = "",
    val birthday: String? = "",
    /**
     * 签名
     */
    val signature: String? = "",
    val tag: String? = "",
    /**
     * 是否封禁
     */
    val banned: Short = 0,
    val updateTime: Long = 0,
)
