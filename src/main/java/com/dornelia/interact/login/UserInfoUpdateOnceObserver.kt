/*
 * Forwards every user-info emission, including any replayed on registration, and passes itself so
 * the callback can unregister it. With obsOnce it removes itself after one call.
 */
package com.dornelia.interact.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 回调每次变化，obsOnce时回调后注销自身
 */
class UserInfoUpdateOnceObserver(
    private val obs: (next: Observer<Unit>, update: Unit) -> Unit,
    private val obsOnce: Boolean,
    private val liveData: LiveData<Unit>,
) : Observer<Unit> {
    override fun onChanged(t: Unit) {
        obs(this, t)
        if (obsOnce) {
            //注销自身
            liveData.removeObserver(this)
        }
    }
}
