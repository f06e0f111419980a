/*
 * Adds each list scroll delta to the shared list total and moves the background view to half the
 * sum of that total and the nested scroll offset.
 */
package com.plugin.game.kts.fragments

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class BgSyncScrollListener(
    private val totalRvScroll: Ref.IntRef,
    private val fragment: HomeKtFragment,
    private val totalSnslScroll: Ref.IntRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Deltas pile up here, and BgSyncLambda clears the total at scrollY 0. For example, totals
        // of 300 and 100 give an offset of 200.
        totalRvScroll.element += dy
        fragment.vb.nsvScroll.scrollTo(
            0,
            (totalRvScroll.element + totalSnslScroll.element) / 2
        )
    }
}
