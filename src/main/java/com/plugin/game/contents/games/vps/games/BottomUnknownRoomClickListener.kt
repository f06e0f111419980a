/*
 * Shows the unknown-room dialog on a throttled click, or, if the dialog is already showing,
 * reinitializes its tab page instead of showing it again.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import android.widget.LinearLayout

internal class BottomUnknownRoomClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val script: HallGameScript
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val linear = clickedView as LinearLayout
            if (script.unknownRoomDialog.isShowing) {
                script.unknownRoomDialog.initTabPage()
            } else {
                script.unknownRoomDialog.show()
            }
        }
        // This is recorded for rejected clicks too, so each tap restarts the throttle window.
        timestamp = currentTime
    }
}
