/*
 * Packages removal of one user-info observer from its LiveData as a Runnable, so the removal can
 * be run later.
 */
package com.dornelia.interact.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 从liveData注销observer
 */
class UserInfoObserverRemover(
    private val liveData: LiveData<Unit>,
    private val observer: Observer<Unit>,
) : Runnable {
    override fun run() {
        liveData.removeObserver(observer)
    }
}
