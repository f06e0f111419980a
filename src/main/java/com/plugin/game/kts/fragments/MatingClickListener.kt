/*
 * Throttled click handler that opens a MatingConditionDialog on the fragment's activity, passing a
 * MatingConditionCallback bound to the fragment.
 */
package com.plugin.game.kts.fragments

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.plugin.game.contents.mate.MatingConditionDialog
import com.dornelia.base.ui.IUIContext

class MatingClickListener(private val view: View, private val clickInterval: Long, private val fragment: HomeKtFragment) : View.OnClickListener {
    var timestamp: Long = 0

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (view.isClickable && current - timestamp >= clickInterval) {
            (view as LottieAnimationView)
            // The fragment must implement IUIContext and be attached to an activity. Otherwise a
            // ClassCastException or an IllegalStateException is thrown.
            val uiContext = fragment as IUIContext
            val activity = uiContext.getActivity()
                ?: throw IllegalStateException("this $uiContext not attached to an activity.")
            MatingConditionDialog(
                activity,
                MatingConditionCallback(fragment)
            ).show()
        }
        timestamp = current
    }
}
