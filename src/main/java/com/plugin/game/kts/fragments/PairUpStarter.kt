/*
 * Callback that opens PairUpActivity from the home fragment, passing along the Point it receives.
 */
package com.plugin.game.kts.fragments

import android.graphics.Point
import com.plugin.game.contents.pairup.PairUpActivity

/**
 * 开启配对页面
 */
class PairUpStarter(private val homeFragment: HomeKtFragment) : (Point) -> Unit {
    override fun invoke(point: Point) {
        PairUpActivity.startThis(homeFragment, point)
    }
}
