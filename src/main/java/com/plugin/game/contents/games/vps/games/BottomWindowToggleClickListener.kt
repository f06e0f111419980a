/*
 * Shows or hides the window line under a click throttle, and keeps the showWindow icon's selected
 * state matching the new visibility.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

internal class BottomWindowToggleClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val script: HallGameScript
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val image = clickedView as AppCompatImageView
            // Only VISIBLE counts as shown, so an INVISIBLE line becomes VISIBLE.
            val isVisible = script.viewBinding.windowLine.visibility == View.VISIBLE
            script.viewBinding.windowLine.visibility = if (isVisible) View.GONE else View.VISIBLE
            // Selected becomes true exactly when the line was just made visible.
            script.viewBinding.showWindow.isSelected = !isVisible
        }
        timestamp = currentTime
    }
}
