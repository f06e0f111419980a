/*
 * Shows the audio-change popup, anchored to the bottom option bar, when a click on the image view
 * gets through a time throttle.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

internal class BottomAudioClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val script: HallGameScript
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val image = clickedView as AppCompatImageView
            script.audioChangePop.show(script.viewBinding.bottomOption)
        }
        // This is set even for rejected clicks, so taps spaced closer than clickInterval keep the
        // popup from opening.
        timestamp = currentTime
    }
}
