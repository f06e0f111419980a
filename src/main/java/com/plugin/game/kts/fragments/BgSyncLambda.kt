/*
 * Mirrors a nested scroll view's offset into a shared Ref.IntRef and scrolls the background view
 * to the mean of that offset and the list's accumulated offset.
 */
package com.plugin.game.kts.fragments

import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref

internal class BgSyncLambda(
    private val totalSnslScroll: Ref.IntRef,
    private val totalRvScroll: Ref.IntRef,
    private val fragment: HomeKtFragment
) : Function5<NestedScrollView, Int, Int, Int, Int, Unit> {
    override fun invoke(scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        totalSnslScroll.element = scrollY
        // Reaching the top also resets the accumulated list offset to zero.
        if (scrollY == 0) totalRvScroll.element = 0
        fragment.vb.nsvScroll.scrollTo(
            0,
            (totalRvScroll.element + totalSnslScroll.element) / 2
        )
    }
}
