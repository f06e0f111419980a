package com.dornelia.interact.im

import androidx.lifecycle.LiveData
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

/**
 * 用户基本信息 vm
 */
interface ISimpleUserInfoVM {
    /**
     * 最近一次获取到的用户信息
     */
    val userInfo: LiveData<SimpleUserInfoResp>

    /**
     * Loads the user and posts the result to userInfo.
     */
    fun getUserInfo(userId: Long)
}
