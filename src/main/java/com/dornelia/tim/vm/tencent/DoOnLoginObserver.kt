/*
 * Runs an arbitrary action once login succeeds, or passes a failure string for any other state,
 * reacting only to login-state changes newer than the version seen at construction. Unlike the
 * group observers it makes no SDK call of its own; callers put the SDK work in onLoginCallback.
 */
package com.dornelia.tim.vm.tencent

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.tim.data.ChatLoginState

/**
 * 登录成功监听
 */
class DoOnLoginObserver(
    private val obsOnce: Boolean, private val chatLoginState: LiveData<ChatLoginState>,
    private val onLoginCallback: () -> Unit,
    private val userId: String, private val onFailCallback: (failString: String) -> Unit
) : Observer<ChatLoginState> {

    // 只处理创建之后的状态变化
    private val initVersion = chatLoginState.getCurrentVersion()

    override fun onChanged(p0: ChatLoginState?) {
        if (chatLoginState.getCurrentVersion() <= initVersion) return
        when (p0) {
            ChatLoginState.STATE_SUCCESS -> {
                onLoginCallback.invoke()
            }

            else -> {
                "等待登录失败：${userId}".toastAndLogDebug("TencentChat")
                onFailCallback.invoke("登录失败")
            }
        }
        if (obsOnce) chatLoginState.removeObserver(this)
    }
}
