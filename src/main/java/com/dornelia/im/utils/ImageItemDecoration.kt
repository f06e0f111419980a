/*
 * Pads RecyclerView items by one fixed inset, computed once from the system screen density.
 */
package com.dornelia.im.utils

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 图片网格间距：每格四周各留 1dp，相邻格之间即 2dp
 */
class ImageItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * A density of 2.75 gives (2.75 + 0.5).toInt() = 3 px, which rounds one dp to the nearest
     * whole pixel.
     */
    private val space = (Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
