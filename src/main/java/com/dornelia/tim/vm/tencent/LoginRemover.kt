/*
 * A Runnable that removes one observer from the login-state LiveData when run, so the removal can
 * be passed to anything that executes Runnables.
 */
package com.dornelia.tim.vm.tencent

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dornelia.tim.data.ChatLoginState

/**
 * 移除登录监听
 */
class LoginRemover(private val chatLoginState: LiveData<ChatLoginState>, private val observer: Observer<ChatLoginState>) :
    Runnable {
    override fun run() {
        chatLoginState.removeObserver(observer)
    }
}
