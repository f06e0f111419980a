/*
 * Implements (Point) -> Unit so it can be passed wherever a lambda is expected, and builds a fresh
 * PairUpStarter for each point.
 */
package com.plugin.game.kts.fragments

import android.graphics.Point

/**
 * 中间光效的点击动画结束后，从动画的位置开启组队页面
 */
class InitAnimCallback(private val fragment: HomeKtFragment) : (Point) -> Unit {
    override fun invoke(point: Point) {
        PairUpStarter(fragment).invoke(point)
    }
}
