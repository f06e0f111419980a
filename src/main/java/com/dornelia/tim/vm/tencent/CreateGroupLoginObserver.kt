/*
 * Waits on a shared login-state LiveData and, once login succeeds, asks the IM SDK to create a
 * "Meeting" group whose ID and name are both groupId. Results go through CreateGroupCallback; a
 * failed login goes to loginFailCallback.
 */
package com.dornelia.tim.vm.tencent

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.tim.data.ChatLoginState
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 创建群的登录监听
 */
class CreateGroupLoginObserver(
    private val obsOnce: Boolean, private val chatLoginState: LiveData<ChatLoginState>,
    private val userId: String, private val groupId: String,
    private val successCallback: () -> Unit, private val failCallback: (code: Int, desc: String) -> Unit,
    private val loginFailCallback: (code: Int, desc: String) -> Unit
) :
    Observer<ChatLoginState> {

    // 只处理创建之后的状态变化
    private val initVersion = chatLoginState.getCurrentVersion()

    override fun onChanged(p0: ChatLoginState?) {
        // Values whose version is no higher than the one taken at construction were set before
        // this observer existed, such as the value LiveData redelivers on observe.
        if (chatLoginState.getCurrentVersion() <= initVersion) return
        when (p0) {
            // A login still under way, as one waiting for a logout to end, is waited out.
            ChatLoginState.STATE_LOGIN_ING -> return
            ChatLoginState.STATE_SUCCESS -> {
                V2TIMManager.getInstance().createGroup(
                    "Meeting", groupId, groupId,
                    CreateGroupCallback(successCallback, failCallback)
                )
            }

            else -> {
                "等待登录失败：${userId}".toastAndLogDebug("TencentChat")
                // Any other state, null included, ends here.
                loginFailCallback(-999, "登录失败")
            }
        }
        // This is reached only after a final state, never on the early returns, so a one-shot
        // observer stays registered while login is pending.
        if (obsOnce) chatLoginState.removeObserver(this)
    }
}
