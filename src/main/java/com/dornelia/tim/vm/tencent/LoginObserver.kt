/*
 * Calls TencentChatSingleVM.login with the stored user on every login-state delivery, including
 * the value replayed at registration, since there is no version check; with obsOnce it detaches
 * after the first call.
 */
package com.dornelia.tim.vm.tencent

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dornelia.tim.data.ChatLoginState

/**
 * 登录监听
 */
class LoginObserver(
    private val obsOnce: Boolean, private val chatLoginState: LiveData<ChatLoginState>,
    private val userId: String, private val nickName: String
) : Observer<ChatLoginState> {

    override fun onChanged(p0: ChatLoginState?) {
        TencentChatSingleVM.login(userId = userId, nickName = nickName)
        if (obsOnce) {
            chatLoginState.removeObserver(this)
        }
    }
}
