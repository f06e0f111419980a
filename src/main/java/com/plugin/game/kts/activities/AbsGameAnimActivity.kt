/*
 * Gives translucent activities a circular-reveal entry and exit centred on a point that the
 * subclass supplies. onCreate requires a translucent theme, then grows the reveal over the
 * window's root view, either at once or when that view attaches. finish() shrinks the reveal and
 * calls the platform finish only when the animation ends. Both directions read the same lazily
 * obtained point, and a null point skips the animation.
 */
package com.plugin.game.kts.activities

import android.animation.Animator
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.common.script.bases.BaseActivity
import com.dornelia.base.ext.global.SCREEN_HEIGHT
import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import kotlin.math.hypot
import kotlin.math.max

abstract class AbsGameAnimActivity<T : ViewBinding> : BaseActivity<T>() {
    /**
     * Built from getIntentAnimPoint, so the entry and exit reveals share one centre.
     */
    private val animPoint by UILazyDelegate(this as IUIContext) { getIntentAnimPoint() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty then-branch means onCreate continues only when the theme resolves
        // windowIsTranslucent with nonzero data. A missing or false attribute throws.
        if (TypedValue().run {
                theme.resolveAttribute(
                    android.R.attr.windowIsTranslucent,
                    this,
                    true
                ) && data != 0
            })
        else throw IllegalArgumentException("请添加透明属性")
        val rootView = vb.root.rootView
        // A circular reveal cannot start on a detached view. When the root view is not attached
        // yet, the same reveal is deferred to an attach listener.
        if (ViewCompat.isAttachedToWindow(rootView)) {
            animPoint?.also {
                // The radius is the distance to the farthest screen corner, so the circle covers
                // the whole screen. For example, at point (100, 300) on a 1080×1920 screen,
                // hypot(980, 1620) ≈ 1893.
                val radius = hypot(
                    max(it.x, SCREEN_WIDTH - it.x).toDouble(),
                    max(it.y, SCREEN_HEIGHT - it.y).toDouble()
                ).toFloat()
                ViewAnimationUtils.createCircularReveal(vb.root.rootView, it.x, it.y, 0f, radius)
                    .apply {
                        interpolator = AccelerateInterpolator()
                        duration = 300
                    }.start()
            }
        } else rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Removed first so that a later re-attach does not replay the entry reveal.
                rootView.removeOnAttachStateChangeListener(this)
                animPoint?.also {
                    val radius = hypot(
                        max(it.x, SCREEN_WIDTH - it.x).toDouble(),
                        max(it.y, SCREEN_HEIGHT - it.y).toDouble()
                    ).toFloat()
                    ViewAnimationUtils.createCircularReveal(vb.root.rootView, it.x, it.y, 0f, radius)
                        .apply {
                            interpolator = AccelerateInterpolator()
                            duration = 300
                        }.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
        // The transparent background lets the area outside the reveal circle show the window
        // behind.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Returning null turns off both the entry and exit reveals.
     */
    abstract fun getIntentAnimPoint(): Point?

    override fun finish() {
        // With no anim point, or a root view not yet attached, the activity finishes at once,
        // with no exit animation.
        animPoint?.takeIf { ViewCompat.isAttachedToWindow(vb.root.rootView) }?.let {
            val radius = hypot(
                max(it.x, SCREEN_WIDTH - it.x).toDouble(),
                max(it.y, SCREEN_HEIGHT - it.y).toDouble()
            ).toFloat()
            ViewAnimationUtils.createCircularReveal(vb.root.rootView, it.x, it.y, radius, 0f)
                .apply {
                    this?.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // Hides the root view after the shrink so the content does not reappear
                        // before the window closes. super@AbsGameAnimActivity reaches the base
                        // finish rather than this override, which would start another reveal.
                        override fun onAnimationEnd(animation: Animator) {
                            vb.root.rootView.visibility = View.INVISIBLE
                            super@AbsGameAnimActivity.finish()
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    }) ?: super.finish()
                    interpolator = DecelerateInterpolator()
                    duration = 300
                }.start()
        } ?: super.finish()
    }

    /**
     * Runs the reveal in either direction. endCallback receives the animator before it starts, for
     * adding listeners, or null when there is no point. It does not wait for attachment, so
     * callers need the root view attached.
     */
    private fun startAnim(isEnter: Boolean, endCallback: (Animator?) -> Unit = {}) {
        val rootView = vb.root.rootView
        animPoint?.also {
            val radius = hypot(
                max(it.x, SCREEN_WIDTH - it.x).toDouble(),
                max(it.y, SCREEN_HEIGHT - it.y).toDouble()
            ).toFloat()
            ViewAnimationUtils.createCircularReveal(
                rootView, it.x, it.y,
                if (isEnter) 0f else radius,
                if (isEnter) radius else 0f
            )
                .apply {
                    endCallback(this)
                    interpolator =
                        if (isEnter) AccelerateInterpolator() else DecelerateInterpolator()
                    duration = 300
                }.start()
        } ?: endCallback(null)
    }
}
