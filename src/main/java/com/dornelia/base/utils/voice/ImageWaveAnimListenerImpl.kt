/*
 * Drives a WaveVoiceAnimView and a PlayPauseImageView together: each call is forwarded to the wave
 * view, then playType is set to 0 on start and to 1 on pause or stop.
 */
package com.dornelia.base.utils.voice

import com.dornelia.base.widget.PlayPauseImageView
import com.dornelia.base.widget.WaveVoiceAnimView

class ImageWaveAnimListenerImpl(private val anim: WaveVoiceAnimView, private val imageView: PlayPauseImageView) : IAdapterAnimListener {

    override fun start() {
        anim.start()
        imageView.playType = 0
    }

    override fun pause() {
        anim.pause()
        imageView.playType = 1
    }

    override fun stop() {
        anim.stop()
        imageView.playType = 1
    }
}
