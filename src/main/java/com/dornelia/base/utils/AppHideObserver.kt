/*
 * Watches the visibility LiveData and runs the callback when a value newer than the version
 * captured at registration is false; if obsOnce is set, it unregisters after the first newer
 * value.
 */
package com.dornelia.base.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion

internal class AppHideObserver(
    private val createObserve: LiveData<Boolean>,
    private val initVersion: Int,
    private val obsOnce: Boolean,
    private val call: () -> Unit
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        //只处理注册之后发出的新值
        if (createObserve.getCurrentVersion() > initVersion) {
            if (it == false) call.invoke()
            if (obsOnce == true) {
                createObserve.removeObserver(this)
            }
        }
    }
}
