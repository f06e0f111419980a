/*
 * Throttled click handler that runs the fragment's common start animation on header.viewClick2
 * with an InitAnimCallback.
 */
package com.plugin.game.kts.fragments

import android.view.View

class InitTransitionClickListener(private val view: View, private val clickInterval: Long, private val fragment: HomeKtFragment) : View.OnClickListener {
    var timestamp: Long = 0

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (view.isClickable && current - timestamp >= clickInterval) {
            fragment.commonStartAnim(
                fragment.vb.header.viewClick2,
                InitAnimCallback(fragment)
            )
        }
        // The time is recorded even for rejected clicks, so taps spaced closer than clickInterval
        // keep postponing the next accepted one.
        timestamp = current
    }
}
