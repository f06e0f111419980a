/*
 * Animates a view's height by rewriting layoutParams.height on each frame of an integer animator.
 * The target is either a fixed height or the height the view's content needs. Each animation is
 * built by MyValueAnimator and launched with start(view). cancelAnim and pauseAnim act on whatever
 * Animator the view stores under the tag_anim tag, which getAnimTag reads.
 */
package com.dornelia.base.anim

import android.animation.Animator
import android.view.View
import com.dornelia.im.base.R
import kotlin.math.abs

object AnimUtil {

    /**
     * 动画过渡到内容自适应高度，结束后高度设为 WRAP_CONTENT
     */
    @JvmStatic
    fun animHeightWrap(view: View,
                       startHeight: Int = view.measuredHeight,
                       viewWidth: Int = view.measuredWidth,
                       duration : Long = 300) {
        // Measures at the given exact width with no height limit, so measuredHeight becomes the
        // height the content wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9999, View.MeasureSpec.UNSPECIFIED));
        val targetHeight = view.measuredHeight
        //不需要动画
        if(abs(targetHeight - startHeight) < 2){
            return
        }
        val animator = MyValueAnimator.ofInt(startHeight, targetHeight).apply {
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams = view.layoutParams.apply {
                        // -2 is WRAP_CONTENT, so after the animation the view follows its content
                        // instead of staying at the last animated pixel height.
                        height = -2
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            addUpdateListener {
                val animatedValue = animatedValueT
                view.layoutParams = view.layoutParams.apply {
                    // Each frame reassigns layoutParams, which requests a new layout at the
                    // animated height.
                    height = animatedValue
                }
            }

        }
        animator.setDuration(duration)
        animator.start(view)
    }


    /**
     * 针对1个View 设置高度的动画
     */
    @JvmStatic
    fun animHeight(view: View, toHeight: Int = 0, duration : Long = 300, onEndCallback:() -> Unit){
        // Starts from the current laid-out height, not the measured one.
        val height = view.height
        if(height == toHeight){
            // There is nothing to animate, but the callback still runs so callers get their
            // completion signal.
            onEndCallback.invoke()
            return
        }
        MyValueAnimator.ofInt(height, toHeight).apply {
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams = view.layoutParams.apply {
                        // The exact target is written once more at the end, and the callback runs
                        // inside the same block.
                        this.height = toHeight
                        onEndCallback.invoke()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            addUpdateListener {
                val animatedValue = animatedValueT
                view.layoutParams = view.layoutParams.apply {
                    this.height = animatedValue
                }
            }
            setDuration(duration)
            start(view)
        }
    }

    fun cancelAnim(view: View){
        getAnimTag(view)?.apply {
            cancel()
        }
    }

    fun pauseAnim(view: View){
        getAnimTag(view)?.apply {
            pause()
        }
    }

    /**
     * 获取View 的动画对象
     */
    fun getAnimTag(view: View) : Animator? {
        // Returns null when no Animator is stored under tag_anim, in which case cancelAnim and
        // pauseAnim do nothing.
        return view.getTag(R.id.tag_anim) as Animator?
    }

    /**
     * 针对1个View 设置高度的动画
     */
    fun animHeight(view: View, toHeight: Int = 0, duration : Long = 300){
        // Works like the overload above but has no completion callback. Equal heights return
        // immediately.
        val height = view.height
        if(height == toHeight) return
        MyValueAnimator.ofInt(height, toHeight).apply {
            addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    view.layoutParams = view.layoutParams.apply {
                        this.height = toHeight
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            addUpdateListener {
                val animatedValue = animatedValueT
                view.layoutParams = view.layoutParams.apply {
                    this.height = animatedValue
                }
            }
            setDuration(duration)
            start(view)
        }
    }


}
