/*
 * Applies the bottom-bar click throttle to a LinearLayout; a click that gets through runs no
 * action beyond casting the view.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import android.widget.LinearLayout

internal class BottomEmptyClickListener(
    private val clickedView: View,
    private val clickInterval: Long
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val layout = clickedView as LinearLayout
        }
        // Every click, accepted or not, restarts the interval.
        timestamp = currentTime
    }
}
