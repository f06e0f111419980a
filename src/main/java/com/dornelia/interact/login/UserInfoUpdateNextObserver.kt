/*
 * Signals user-info updates newer than the LiveData version captured at construction, and with
 * obsOnce unregisters itself after the first one.
 */
package com.dornelia.interact.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion

/**
 * 只回调注册之后liveData发出的新值
 */
class UserInfoUpdateNextObserver(
    private val liveData: LiveData<Unit>,
    private val initVersion: Int,
    private val obs: (next: Observer<Unit>, update: Unit) -> Unit,
    private val obsOnce: Boolean,
) : Observer<Unit> {
    override fun onChanged(t: Unit) {
        // An equal version means a replay on registration, and the Unit payload tells the callback
        // only that an update happened.
        if (liveData.getCurrentVersion() > initVersion) {
            obs(this, t)
            if (obsOnce) {
                //注销自身
                liveData.removeObserver(this)
            }
        }
    }
}
