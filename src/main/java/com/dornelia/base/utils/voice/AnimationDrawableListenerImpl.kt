/*
 * Maps the listener calls onto an AnimationDrawable; pause and stop both halt it, but only stop
 * rewinds to frame 0.
 */
package com.dornelia.base.utils.voice

import android.graphics.drawable.AnimationDrawable

open class AnimationDrawableListenerImpl(private val anim: AnimationDrawable) : IAdapterAnimListener {

    override fun start() {
        anim.start()
    }

    override fun pause() {
        anim.stop()
    }

    override fun stop() {
        anim.stop()
        anim.selectDrawable(0)
    }
}
