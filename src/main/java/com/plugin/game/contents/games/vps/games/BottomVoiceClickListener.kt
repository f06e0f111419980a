/*
 * Asks the IM utility singleton to change the voice state for the script's room when a click on
 * the image view gets through a throttle.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.plugin.game.util.GameImUtil

internal class BottomVoiceClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val script: HallGameScript
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val image = clickedView as AppCompatImageView
            GameImUtil.getInstance().changeVoice(script.roomId)
        }
        // This is updated on rejected clicks too, which restarts the interval.
        timestamp = currentTime
    }
}
