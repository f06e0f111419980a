/*
 * Spaces RecyclerView items for linear and grid layout managers. Inner edges get half of space,
 * and the outer edges of the list get zero, so two neighbours together are separated by space. In
 * vertical orientation, columnNumber counts lines along the scroll and rowNumber is the slot
 * within a line; horizontal orientation swaps their roles. Equality and hashing use only space and
 * isLastSpace.
 */
package com.dornelia.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(private val space: Int, private val isLastSpace: Boolean = true) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State,
    ) {
        // 得到LayoutManager, 根据不同的LayoutManager ,做不同的处理;
        val layoutManager = parent.layoutManager ?: return
        //最左最右，最上最下
        if (space <= 0) return
        val orientation: Int
        val spanCount: Int
        when (layoutManager) {
            is GridLayoutManager -> {
                orientation = layoutManager.orientation
                spanCount = layoutManager.spanCount
            }
            is LinearLayoutManager -> {
                orientation = layoutManager.orientation
                spanCount = 1
            }
            else -> return
        }
        val itemPosition = parent.getChildAdapterPosition(view)
        // Number of lines, rounded up: 7 items with spanCount 3 give (7 + 2) / 3 = 3.
        val rowCount = ((parent.adapter?.itemCount ?: 0) + spanCount - 1) / spanCount
        // Example with spanCount 3: position 4 gives columnNumber (4 + 3) / 3 = 2 and rowNumber 4
        // % 3 + 1 = 2, the middle slot of the second line.
        val columnNumber = (itemPosition + spanCount) / spanCount//1,2,3,4
        val rowNumber = (itemPosition % spanCount) + 1//1,2,3,4=》1,2
        val halfSpace = space / 2
        val left: Int
        val top: Int
        val right: Int
        val bottom: Int
        if (orientation == RecyclerView.VERTICAL) {
            left = if (rowNumber == 1) 1 else 0
            top = if (columnNumber == 1) 1 else 0
            right = if (rowNumber == spanCount) 1 else 0
            // When isLastSpace is true, the last line keeps halfSpace on its far side; when it is
            // false, that side gets zero.
            bottom = if (!isLastSpace && columnNumber == rowCount) 1 else 0
        } else {
            left = if (columnNumber == 1) 1 else 0
            top = if (rowNumber == 1) 1 else 0
            right = if (!isLastSpace && columnNumber == rowCount) 1 else 0
            bottom = if (rowNumber == spanCount) 1 else 0
        }
        // A flag of 1 marks an outer edge and gets 0. Any other edge gets halfSpace, so an odd
        // space loses one pixel to integer division: 9 gives 4 per side.
        outRect.set(
            if (left == 1) 0 else halfSpace,
            if (top == 1) 0 else halfSpace,
            if (right == 1) 0 else halfSpace,
            if (bottom == 1) 0 else halfSpace
        )

    }

    override fun equals(other: Any?): Boolean {
        if (other is SpacesItemDecoration) {
            return other.space == space && other.isLastSpace == isLastSpace
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return 31 * space + isLastSpace.hashCode()
    }
}
