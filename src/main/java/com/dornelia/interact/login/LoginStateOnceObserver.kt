/*
 * Forwards every login-state emission, including any replayed on registration, and passes itself
 * so the callback can unregister it. With obsOnce it removes itself after one call.
 */
package com.dornelia.interact.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 回调每次变化，obsOnce时回调后注销自身
 */
class LoginStateOnceObserver(
    private val obs: (next: Observer<Boolean>, isLogin: Boolean) -> Unit,
    private val obsOnce: Boolean,
    private val liveData: LiveData<Boolean>,
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        obs(this, t)
        if (obsOnce) {
            //注销自身
            liveData.removeObserver(this)
        }
    }
}
