/*
 * Turns the SDK's dismiss-group result into success or failure callbacks, substituting a default
 * description when the SDK gives a null one.
 */
package com.dornelia.tim.vm.tencent

import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 解散群的callback
 */
class DismissGroupCallback internal constructor(
    private val successCallback: () -> Unit,
    private val failCallback: (code: Int, desc: String) -> Unit
) : V2TIMCallback {

    override fun onSuccess() {
        successCallback.invoke()
    }

    override fun onError(p0: Int, p1: String?) {
        failCallback(p0, p1 ?: "解散群组失败")
    }
}
