/*
 * Waits on the visibility LiveData for a value newer than the registration version. If that value
 * is true and an activity exists, it passes the current top activity to the callback.
 */
package com.dornelia.base.utils

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion

internal class AppVisibleObserver(
    private val createObserve: LiveData<Boolean>,
    private val initVersion: Int,
    private val obsOnce: Boolean,
    private val call: (activity: Activity) -> Unit
) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        //只处理注册之后发出的新值
        if (createObserve.getCurrentVersion() > initVersion) {
            val current = ActivityStackManager.getCurrentActivity()
            if (it && current != null) {
                call.invoke(current)
            }
            // With obsOnce, the first newer value unregisters the observer even when no call was
            // made, for example on a false.
            if (obsOnce == true) {
                createObserve.removeObserver(this)
            }
        }
    }
}
