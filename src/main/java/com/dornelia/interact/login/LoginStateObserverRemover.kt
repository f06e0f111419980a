/*
 * Packages removal of one login-state observer from its LiveData as a Runnable, so the removal can
 * be run later.
 */
package com.dornelia.interact.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 从liveData注销observer
 */
class LoginStateObserverRemover(
    private val liveData: LiveData<Boolean>,
    private val observer: Observer<Boolean>,
) : Runnable {
    override fun run() {
        liveData.removeObserver(observer)
    }
}
