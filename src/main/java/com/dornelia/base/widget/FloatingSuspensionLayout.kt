/*
 * A FrameLayout whose children can be dragged with a ViewDragHelper, kept within the layout's
 * bounds while dragging. On release, a child snaps to the left or right edge, whichever side its
 * center is on, and vertically back inside the layout. showViewPercent sets how much of its width
 * stays visible after snapping. Touch events go to the helper through interception and
 * onTouchEvent, and computeScroll keeps the settle animation running frame by frame.
 */
package com.dornelia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max
import kotlin.math.min

/**
 * 可悬浮拖拽的布局
 */
class FloatingSuspensionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 抽屉部分显示的系数
     */
    var showViewPercent = 1f

    private val viewDragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f,
        object : ViewDragHelper.Callback() {
            // Any child may be captured, with any pointer.
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return true
            }

            // A positive range lets the helper treat horizontal movement past touch slop as a
            // drag; a child as wide as the layout gives 0.
            override fun getViewHorizontalDragRange(child: View): Int {
                return measuredWidth - child.measuredWidth
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return measuredHeight - child.measuredHeight
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                val leftBound = paddingLeft
                // paddingLeft is used as the margin on both sides. For width 1080, child 200 and
                // paddingLeft 20, left stays within 20..860.
                val rightBound = width - child.width - leftBound
                return min(rightBound, max(left, leftBound))
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val topBound = paddingTop
                val bottomBound = height - child.height - topBound
                return min(bottomBound, max(top, topBound))
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                var top = releasedChild.top
                if (releasedChild.top < 0) {
                    top = 0
                }
                if (releasedChild.bottom > height) {
                    top = height - releasedChild.measuredHeight
                }
                // right minus half the width is the child's center x. For width 1080, child width
                // 200 and showViewPercent 0.5, the right snap is left = 980 and the left snap is
                // left = -100; both leave half the child off-screen.
                if (releasedChild.right - releasedChild.measuredWidth / 2 > width / 2) {
                    settleCapturedViewAt((width - releasedChild.width * showViewPercent).toInt(), top)
                } else {
                    settleCapturedViewAt((0 - releasedChild.width * (1 - showViewPercent)).toInt(), top)
                }
                // Starts the redraw cycle in which computeScroll advances the settle.
                this@FloatingSuspensionLayout.invalidate()
            }
        })

    private fun settleCapturedViewAt(finalLeft: Int, finalTop: Int) {
        viewDragHelper.settleCapturedViewAt(finalLeft, finalTop)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return viewDragHelper.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        viewDragHelper.processTouchEvent(event)
        return false
    }

    override fun computeScroll() {
        // continueSettling returns true while the animation is still running, so invalidating
        // schedules the next step.
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // A clickable child consumes ACTION_DOWN, so later move events pass through
        // onInterceptTouchEvent, where the helper can take over the drag.
        child.isClickable = true
    }

}
