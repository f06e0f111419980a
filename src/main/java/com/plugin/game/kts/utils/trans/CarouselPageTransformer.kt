/*
 * Scales and fades each page by its distance from the center, capped at one page, and shifts it
 * toward the center. For example, a page at position 1 is at 0.85 size and 0.6 alpha and, in a
 * 1000 px pager, is moved 100 px left; a page at position 0 is left untouched.
 */
package com.plugin.game.kts.utils.trans

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 轮播图的切换效果：两侧的页面缩小、变淡并向中间靠拢，露出在当前页两边
 */
class CarouselPageTransformer(private val pager: ViewPager2) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        val scale = 1f - 0.15f * offset
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.4f * offset
        page.translationX = -position * pager.width * 0.1f
    }
}
