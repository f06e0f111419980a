/*
 * Draws its children, then sweeps a slanted band of one colour across them, tinting only pixels
 * the children painted. An accelerating 750 ms animator moves progress from 0 to 1, and each
 * update redraws. The sweep starts on attach, once a layout has happened, and is cancelled on
 * detach or by stop.
 */
package com.dornelia.base.loading

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.dornelia.base.anim.MyValueAnimator
import com.dornelia.base.ext.view.postDelayedLifecycleCanCancel

class StreamerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val path = Path()

    private var progress: Float = 0f
    private var postCancelInfo: ((() -> Unit)?) = null

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    private val streamerWidth = 30f * Resources.getSystem().displayMetrics.density
    private val streamerColor = -0xd0b09
    private val paintStreamer = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The band is a parallelogram with corners (-streamerWidth, 0), (0, 0), (streamerWidth,
     * height) and (0, height). It depends on height, so onSizeChanged rebuilds it.
     */
    private fun resetPath() {
        path.reset()
        val y0 = -streamerWidth
        val x0 = height.toFloat()

        with(path) {

            moveTo(y0, 0f)
            lineTo(0f, 0f)
            lineTo(streamerWidth, x0)
            lineTo(0f, x0)
            close()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn into an offscreen layer, so SRC_ATOP puts the band only where they
        // left pixels and keeps their alpha.
        val layerId = canvas.saveLayer(
            0f, 0f, width.toFloat(), height.toFloat(), null)
        // Example: width 300 and streamerWidth 60 give p = 360 at progress 1, which moves the
        // band's leftmost corner to x = 300, fully past the right edge.
        val p = progress * (width + streamerWidth)
        super.dispatchDraw(canvas)
        paintStreamer.xfermode = xfermode
        paintStreamer.color = streamerColor

        canvas.translate(p, 0f)
        canvas.drawPath(path, paintStreamer)

        paintStreamer.xfermode = null
        canvas.translate(-p, 0f)
        canvas.restoreToCount(layerId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Waits for the next layout when size is not yet known, then removes the one-shot listener
        // and starts.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                    oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    start()
                }
            })
        } else {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling ends the animator, which posts a restart, so the pending restart is dropped
        // afterwards.
        floatAnim.cancel()
        postCancelInfo?.invoke()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetPath()
    }

    private val floatAnim: MyValueAnimator<Float> by lazy {
        MyValueAnimator.ofFloat(0f, 1f).also {
            it.duration = 750
            it.repeatMode = ValueAnimator.RESTART
            it.repeatCount = ValueAnimator.INFINITE
            it.interpolator = AccelerateInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Restarts the sweep after a pause of one duration
                override fun onAnimationEnd(animation: Animator) {
                    postCancelInfo =
                        this@StreamerFrameLayout.postDelayedLifecycleCanCancel(it.duration) {
                            // Skips the restart if the view has been detached before the delay
                            // elapses.
                            if (isAttachedToWindow) it.start()
                        }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            it.addUpdateListener {
                progress = it.animatedValue as Float
                // postInvalidate lets the redraw be requested from any thread.
                postInvalidate()
            }
        }
    }

    fun start() {
        // Drops any pending delayed restart so it cannot start the animator a second time.
        postCancelInfo?.invoke()
        floatAnim.start(this)
    }

    fun stop() {
        // cancel() ends the animator, whose end listener posts a restart, so that is dropped after.
        floatAnim.cancel()
        postCancelInfo?.invoke()
        // Progress 1 places the band beyond the right edge, so the children show without tint.
        progress = 1f
        invalidate()
    }
}
