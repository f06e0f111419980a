/*
 * Adds a PlayPauseImageView to the drawable listener: after the drawable is updated, playType is
 * set to 0 on start and to 1 on pause or stop.
 */
package com.dornelia.base.utils.voice

import android.graphics.drawable.AnimationDrawable
import com.dornelia.base.widget.PlayPauseImageView

class ImageAnimListenerImpl(anim: AnimationDrawable,private val imageView:PlayPauseImageView) : AnimationDrawableListenerImpl(anim) {
    override fun start() {
        super.start()
        imageView.playType = 0
    }

    override fun pause() {
        super.pause()
        imageView.playType = 1
    }

    override fun stop() {
        super.stop()
        imageView.playType = 1
    }

}
