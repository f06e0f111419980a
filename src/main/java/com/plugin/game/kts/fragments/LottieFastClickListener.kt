/*
 * Debounces taps on a Lottie view. An accepted tap asks the home fragment to play the animation
 * via commonStartAnim, with a WonderfulTalesStarter as the follow-up.
 */
package com.plugin.game.kts.fragments

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * 贴在Lottie动画View上的防快速点击监听，播放动画后开启奇妙的世界
 */
class LottieFastClickListener(private val target: View, private val clickInterval: Long, private val homeFragment: HomeKtFragment) : View.OnClickListener {
    var timestamp: Long = 0
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // target must be a LottieAnimationView, or the cast throws. The timestamp below is
        // refreshed on every tap.
        if (target.isClickable && current - timestamp >= clickInterval) homeFragment.commonStartAnim(target as LottieAnimationView, WonderfulTalesStarter(homeFragment))
        timestamp = current
    }
}
