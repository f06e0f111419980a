/*
 * Delivers only login-state emissions newer than the LiveData version captured at construction,
 * and with obsOnce unregisters itself after the first one.
 */
package com.dornelia.interact.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion

/**
 * 只回调注册之后liveData发出的新值
 */
class LoginStateNextObserver(
    private val liveData: LiveData<Boolean>,
    private val initVersion: Int,
    private val obs: (next: Observer<Boolean>, isLogin: Boolean) -> Unit,
    private val obsOnce: Boolean,
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        // An equal version means this is the value replayed on registration, so it is skipped.
        if (liveData.getCurrentVersion() > initVersion) {
            obs(this, t)
            if (obsOnce) {
                //注销自身
                liveData.removeObserver(this)
            }
        }
    }
}
