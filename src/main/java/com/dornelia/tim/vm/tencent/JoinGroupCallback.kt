/*
 * Maps the SDK's join-group result onto success and failure callbacks. Error code 10013 is routed
 * to successCallback and returns early, so failCallback never runs for it; any other code is
 * toasted and logged before failCallback receives the code and description.
 */
package com.dornelia.tim.vm.tencent

import com.dornelia.base.ext.global.toastAndLogDebug
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 加入群的callback
 */
class JoinGroupCallback internal constructor(
    private val successCallback: () -> Unit,
    private val failCallback: (code: Int, desc: String) -> Unit
) :
    V2TIMCallback {

    override fun onSuccess() {
        successCallback.invoke()
    }

    override fun onError(code: Int, desc: String) {
        when (code) {
            10013 -> {
                // 该错误码视为加入成功
                successCallback.invoke()
                return
            }

            else -> {
                "加入群组失败：${code}，${desc}".toastAndLogDebug("TencentChat")
            }
        }
        failCallback(code, desc)
    }
}
