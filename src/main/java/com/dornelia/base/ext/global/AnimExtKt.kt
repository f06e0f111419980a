/*
 * Adds helpers for Android animations: one halts a frame animation on its final frame, the other
 * turns three lambdas into a listener, registers it and returns it.
 */
package com.dornelia.base.ext.global

import android.graphics.drawable.AnimationDrawable
import android.view.animation.Animation

/**
 * 停止并停留在最后一帧位置
 *
 * 由于停在最后一帧不稳定，建议把最后一帧放到第一帧的位置
 */
@Deprecated(message = "由于停在最后一帧不稳定，建议把最后一帧放到第一帧的位置")
fun AnimationDrawable.stopToLastFrame() {
    // Frames are zero-indexed, so with 5 frames the last is index 4.
    stop()
    // 停在最后一帧
    selectDrawable(numberOfFrames - 1)
}

/**
 * 动画开始、结束、重复监听
 *
 * @param onStart 开始
 * @param onRepeat 重复
 * @param onEnd 结束
 */
fun <T : Animation> T.setAnimationListener(
    onStart: T.() -> Unit = {},
    onRepeat: T.() -> Unit = {},
    onEnd: T.() -> Unit = {}
): Animation.AnimationListener {
    return object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            // Callbacks run on the receiver T, not the Animation parameter.
            onStart()
        }

        override fun onAnimationEnd(animation: Animation) {
            onEnd()
        }

        override fun onAnimationRepeat(animation: Animation) {
            onRepeat()
        }
    }.also {
        // Animation holds one listener, so this replaces any set earlier.
        setAnimationListener(it)
    }
}
