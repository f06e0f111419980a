/*
 * Debounces taps on the search entry and opens the common search activity through IGameInteract
 * for accepted taps.
 */
package com.plugin.game.kts.fragments

import android.view.View
import com.dornelia.interact.game.IGameInteract

/**
 * 搜索入口的防快速点击监听
 */
class SearchFastClickListener(private val target: View, private val clickInterval: Long, private val homeFragment: HomeKtFragment) : View.OnClickListener {
    var timestamp: Long = 0
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (target.isClickable && current - timestamp >= clickInterval) {
            IGameInteract.startCommonSearchActivity(homeFragment)
        }
        // Updated on every tap, so steady tapping faster than clickInterval never gets through.
        timestamp = current
    }
}
