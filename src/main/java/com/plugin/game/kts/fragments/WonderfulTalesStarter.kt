/*
 * Callback that opens WonderfulTalesOfTheWorldActivity from the home fragment at the Point it
 * receives.
 */
package com.plugin.game.kts.fragments

import android.graphics.Point
import com.plugin.game.contents.wonderful.WonderfulTalesOfTheWorldActivity

/**
 * 启动奇妙的世界的场景
 */
class WonderfulTalesStarter(private val homeFragment: HomeKtFragment) : (Point) -> Unit {
    override fun invoke(point: Point) {
        WonderfulTalesOfTheWorldActivity.startThis(homeFragment, point)
    }
}
