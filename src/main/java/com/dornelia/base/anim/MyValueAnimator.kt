/*
 * Extends ValueAnimator so the animated value is typed as T, and adds listener helpers that take
 * lambdas. The companion factories build typed instances for int, float and ARGB values, or hand
 * property animation to ObjectAnimator. start(View) ties a run to a view: it passes the view to
 * AnimUtil.cancelAnim, tags the view with this animator, and cancels the animator when the view
 * detaches from its window. An end listener, kept in a field, removes the detach listener when the
 * run ends; cancel and each new start(View) unregister it, so listeners from earlier runs do not
 * pile up.
 */
package com.dornelia.base.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator
import com.dornelia.im.base.R

open class MyValueAnimator<T> protected constructor() : ValueAnimator() {
    /**
     * Holds the end listener added by the latest start(View), or null when none is registered.
     */
    private var onAnimEndForViewListener: Animator.AnimatorListener? = null


    /**
     * 启动动画并绑定到view，view从窗口分离时自动取消
     *
     * @param attachView 附着的view
     */
    fun start(attachView: View) {
        AnimUtil.cancelAnim(attachView)
        // Drops the end listener from any earlier start(View) before a new one is added below.
        removeViewListener()
        attachView.setTag(R.id.tag_anim, this)

        var attachListener: View.OnAttachStateChangeListener? = null
        // When the view is not attached, no detach listener is registered and attachListener stays
        // null.
        if (!ViewCompat.isAttachedToWindow(attachView)) {
            cancel()
        } else {
            attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {}
                override fun onViewDetachedFromWindow(view: View) {
                    // Unregisters itself first so the listener does not outlive this run; the
                    // cancel override then also drops the end listener.
                    attachView.removeOnAttachStateChangeListener(this)
                    cancel()
                }
            }
            attachView.addOnAttachStateChangeListener(attachListener)
        }
        val l = object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                attachView.removeOnAttachStateChangeListener(attachListener)
                removeViewListener()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }
        addListener(l)
        onAnimEndForViewListener = l
        start()
    }

    private fun removeViewListener() {
        removeListener(onAnimEndForViewListener)
        onAnimEndForViewListener = null
    }

    /**
     * super.cancel runs first so registered listeners get their callbacks before the view-bound
     * end listener is removed.
     */
    override fun cancel() {
        super.cancel()
        removeViewListener()
    }

    /**
     * Each lambda receives this animator and defaults to doing nothing; keep the returned listener
     * to pass to removeListener later.
     */
    fun addListener(
            onStart: (MyValueAnimator<T>) -> Unit = {},
            onCancel: (MyValueAnimator<T>) -> Unit = {},
            onRepeat: (MyValueAnimator<T>) -> Unit = {},
            onEnd: (MyValueAnimator<T>) -> Unit = {},
    ): AnimatorListener {
        val l = object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                onStart(this@MyValueAnimator)
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd(this@MyValueAnimator)
            }

            override fun onAnimationCancel(animation: Animator) {
                onCancel(this@MyValueAnimator)
            }

            override fun onAnimationRepeat(animation: Animator) {
                onRepeat(this@MyValueAnimator)
            }
        }
        addListener(l)
        return l
    }

    /**
     * This is an unchecked cast, so it only matches T when the values were set through the
     * matching factory, such as ofFloat for Float.
     */
    val animatedValueT: T
        get() = animatedValue as T

    fun addUpdateListener(upListener: (MyValueAnimator<T>, T) -> Unit): AnimatorUpdateListener {
        // Reads animatedValueT again on every frame, so the lambda receives the current typed
        // value.
        val l = AnimatorUpdateListener { upListener(this@MyValueAnimator, animatedValueT) }
        addUpdateListener(l)
        return l
    }

    companion object {
        @JvmStatic
        fun ofInt(vararg values: Int): MyValueAnimator<Int> {
            val anim = MyValueAnimator<Int>()
            // For example, ofInt(0, 100) animates from 0 to 100.
            anim.setIntValues(*values)
            return anim
        }

        /**
         * Returns a plain ObjectAnimator, so start(View) and the typed helpers are not available
         * on it.
         */
        @JvmStatic
        fun ofInt(target: Any, propertyName: String, vararg values: Int): ObjectAnimator =
                ObjectAnimator.ofInt(target, propertyName, *values)

        @JvmStatic
        fun ofFloat(vararg values: Float): MyValueAnimator<Float> {
            val anim = MyValueAnimator<Float>()
            anim.setFloatValues(*values)
            return anim
        }

        @JvmStatic
        fun ofFloat(target: Any, propertyName: String, vararg values: Float): ObjectAnimator =
                ObjectAnimator.ofFloat(target, propertyName, *values)

        @JvmStatic
        fun ofArgb(vararg values: Int): MyValueAnimator<Int> {
            val anim = MyValueAnimator<Int>()
            anim.setIntValues(*values)
            // Without this evaluator, two colours would be interpolated as plain integers, which
            // mixes bits across channels instead of blending each channel.
            anim.setEvaluator(ArgbEvaluator.getInstance())
            return anim
        }

        @JvmStatic
        fun ofArgb(target: Any, propertyName: String, vararg values: Int): ObjectAnimator =
                ObjectAnimator.ofArgb(target, propertyName, *values)
    }
}
