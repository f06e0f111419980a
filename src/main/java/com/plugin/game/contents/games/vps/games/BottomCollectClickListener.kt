/*
 * Opens or closes the collect panel for the current game through the script's dialog manager,
 * ignoring clicks that come too soon after the previous one.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import android.widget.LinearLayout

internal class BottomCollectClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val script: HallGameScript
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The first click always passes because timestamp starts at 0.
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val linear = clickedView as LinearLayout
            script.dialogManager.showOrHideCollect(script, script.gameId)
        }
        timestamp = currentTime
    }
}
