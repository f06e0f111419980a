/*
 * Adapts the IM SDK's group-creation result into two plain callbacks: success with no data, or
 * failure with the SDK code and description. The group id handed to onSuccess is discarded, and
 * one listed error code is reported as success rather than failure.
 */
package com.dornelia.tim.vm.tencent

import com.dornelia.base.ext.global.toastAndLogDebug
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 创建群的callback
 */
class CreateGroupCallback internal constructor(
    private val successCallback: () -> Unit,
    private val failCallback: (code: Int, desc: String) -> Unit
) : V2TIMValueCallback<String> {

    override fun onSuccess(p0: String?) {
        successCallback.invoke()
    }

    override fun onError(code: Int, desc: String) {
        // Code 10025 reaches successCallback and returns early, so failCallback never fires for
        // it; every other code is toasted and logged first and then falls through to failCallback.
        when (code) {
            10025 -> {
                // 该错误码视为创建成功
                successCallback.invoke()
                return
            }

            10021 -> {
                // 群id已被其他人使用
                "群组已经被其他人创建：${code}，${desc}".toastAndLogDebug("TencentChat")
            }

            else -> {
                "创建群组失败：${code}，${desc}".toastAndLogDebug("TencentChat")
            }
        }
        failCallback(code, desc)
    }
}
