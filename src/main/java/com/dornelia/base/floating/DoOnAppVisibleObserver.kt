/*
 * Shows the view through GlobalFloatingUtil, with a delayed hide, when a visible-app value arrives
 * while an activity is current.
 */
package com.dornelia.base.floating

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dornelia.base.utils.ActivityStackManager

internal class DoOnAppVisibleObserver(
    private val obsOnce: Boolean,
    private val createObserve: LiveData<Boolean>,
    private val view: View,
    private val delayMillis: Long,
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        val appVisible: Boolean = t
        val act = ActivityStackManager.getCurrentActivity()
        if (appVisible && act != null) {
            GlobalFloatingUtil.showAndDelayHide(view, delayMillis)
        }

        // Removal follows the first value of either kind, so a false value also ends a one-shot
        // observer.
        if (obsOnce) {
            createObserve.removeObserver(this)
        }
    }
}
