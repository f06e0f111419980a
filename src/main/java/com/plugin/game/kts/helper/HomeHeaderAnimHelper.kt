/*
 * Runs the home header's entrance and idle animations and handles taps on its three entries. init
 * starts a staggered entry in which Lottie layers drop in from above the window and text views
 * slide in from the sides. It also starts a looping sway on every parent group once the first one
 * attaches, and pauses or resumes the Lottie views with the fragment lifecycle. Each start offset
 * comes from the view's window position and size, so the views must already be laid out.
 * startClickAnim replays the tapped Lottie and opens the matching entry.
 */
package com.plugin.game.kts.helper

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.plugin.game.kts.fragments.HomeKtFragment
import com.dornelia.base.anim.MyValueAnimator
import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.ext.global.postMainDelayedLifecycle
import com.dornelia.base.ui.IUIContext
import com.plugin.game.contents.mate.MatingConditionDialog
import com.plugin.game.kts.fragments.InitAnimCallback
import com.plugin.game.kts.fragments.MatingConditionCallback
import com.plugin.game.kts.fragments.WonderfulTalesStarter
import kotlin.math.cos

class HomeHeaderAnimHelper(
    private val frag: HomeKtFragment,
    private val animParent: Array<ViewGroup>,
    private val lottieViews: Array<LottieAnimationView>,
    private val textViews: Array<View>
) : IUIContext by frag {
    fun init() {
        inAnim()
        viewAnim()
        val observer = object : LifecycleEventObserver {
            var initialized = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (!initialized) return
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        lottieViews.forEach { it.pauseAnimation() }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        lottieViews.forEach { it.resumeAnimation() }
                    }
                    else -> { }
                }
            }
        }
        lifecycle.addObserver(observer)
        // Enabled only after registration so the initial catch-up events are ignored
        observer.initialized = true
    }

    private fun viewAnim() {
        // Only the first parent's attach triggers the sway, which then starts on all parents
        // together; detaching stops nothing here.
        animParent[0].addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                animParent.forEachIndexed { index, viewGroup ->
                    val rotation = TranslateAnimation(-3f, 3f, 0f, 0f).apply {
                        // Different periods keep the groups out of step: after 4.4 s group 0 has
                        // finished two swings while group 1 is still in its second.
                        duration = when (index) {
                            0 -> 2200
                            1 -> 2400
                            else -> 2000
                        }
                        repeatCount = -1
                        repeatMode = Animation.REVERSE
                        interpolator = pendulumInterpolator
                    }
                    viewGroup.startAnimation(rotation)
                }
            }

            override fun onViewDetachedFromWindow(v: View) { }
        })
    }



    /**
     * Maps progress 0, 0.5 and 1 to 1, 0 and -1 along a cosine, so the motion is slowest at the
     * ends and fastest mid-swing.
     */
    private val pendulumInterpolator = Interpolator { input: Float ->
        cos(input * Math.PI).toFloat()
    }


    private fun inAnim() {
        // Hidden until topEnter makes each one visible, so no layer shows at its final spot before
        // its drop.
        lottieViews.forEach { it.isInvisible = true }
        // The nested delays count from when this post runs, so entries start at 0, 100, 200 and
        // 300 ms, with layer 4 first and layer 1's text last.
        lottieViews[0].postDelayed({
            //动画开始
            //第4层先入场
            topEnter(lottieViews[2])
            postMainDelayedLifecycle(100) {
                leftEnter(textViews[2])
                //第3层入场
                topEnter(lottieViews[1])

            }
            postMainDelayedLifecycle(200) {
                //第2层入场
                leftEnter(textViews[1])
                topEnter(lottieViews[0])
            }

            postMainDelayedLifecycle(300) {
                //第1层入场
                rightEnter(textViews[0])
            }
        }, 100)
    }

    private fun topEnter(view: View) {
        view.isVisible = true
        val loc = intArrayOf(0, 0)
        view.getLocationInWindow(loc)
        val point = Point(loc[0], loc[1])
        // Puts the bottom edge at the window top: a view at y 150 that is 200 tall starts at -350.
        newGameAnim(view, "translationY", -point.y - view.height)
    }

    private fun leftEnter(view: View) {
        val loc = intArrayOf(0, 0)
        view.getLocationInWindow(loc)
        val point = Point(loc[0], loc[1])
        // Puts the right edge at the window's left edge before it slides back to 0.
        newGameAnim(view, "translationX", -point.x - view.width)
    }

    private fun rightEnter(view: View) {
        val loc = intArrayOf(0, 0)
        view.getLocationInWindow(loc)
        val point = Point(loc[0], loc[1])
        // Puts the left edge at the screen's right edge: with SCREEN_WIDTH 1080 and x 600 the
        // offset is 480.
        newGameAnim(view, "translationX", SCREEN_WIDTH - point.x)
    }

    /**
     * 顶部三个入口的点击：点击的光效重播一次，再打开对应的入口（0 匹配，1 组队，2 奇妙的世界）
     */
    fun startClickAnim(index: Int, point: Point) {
        // Plays even when the dialog branch returns early because activity is null.
        lottieViews[index].playAnimation()
        // index must be valid for lottieViews; any index other than 0 or 1 takes the else branch.
        when (index) {
            0 -> MatingConditionDialog(activity ?: return, MatingConditionCallback(frag)).show()
            1 -> InitAnimCallback(frag).invoke(point)
            else -> WonderfulTalesStarter(frag).invoke(point)
        }
    }

    private fun newGameAnim(view: View, name: String, f: Int) {
        // Runs from f to 0 over 500 ms, so the view ends at its laid-out position after
        // overshooting 0 slightly.
        MyValueAnimator.ofFloat(view, name, *floatArrayOf(f.toFloat(), 0f)).apply {
            duration = 500
            interpolator = OvershootInterpolator()
            start()
        }
    }
}
