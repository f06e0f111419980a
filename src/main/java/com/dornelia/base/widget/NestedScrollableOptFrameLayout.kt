/*
 * Keeps a parent from intercepting a drag while the first child can still scroll in that drag's
 * direction. On down the parent is told not to intercept. On later moves past a third of the touch
 * slop, the dominant axis is picked and the flag follows whether the child can scroll that way, so
 * the parent can take over at the child's edge. The return value is still the plain FrameLayout
 * interception result.
 */
package com.dornelia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.sign

// a optimized FrameLayout for horizontal and vertical scrolling
class NestedScrollableOptFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    private fun getChild0(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun canChildHorizontalScroll(delta: Float): Boolean {
        // A finger moving right (positive delta) brings content from the left into view, so
        // direction -1 is checked.
        val direction = -sign(delta).toInt()
        return getChild0()?.canScrollHorizontally(direction) ?: false
    }

    private fun canChildVerticalScroll(delta: Float): Boolean {
        val direction = -sign(delta).toInt()
        return getChild0()?.canScrollVertically(direction) ?: false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the initial touch position
                initialX = ev.x
                initialY = ev.y
                // Claim the gesture at once so the parent cannot intercept before the direction is
                // known.
                requestParentTouch(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX  // Horizontal movement
                val dy = ev.y - initialY  // Vertical movement

                val absX = abs(dx)
                val absY = abs(dy)
                // touchSlop / 3 is integer division, e.g. slop 24 gives 8 px; displacement is
                // measured from the down point, not from the previous move.
                if (absX >= touchSlop / 3 || absY >= touchSlop / 3) {  // Check if movement exceeds touch slop
                    if (absX > absY) {  // Horizontal scrolling
                        requestParentTouch(canChildHorizontalScroll(dx))
                    } else {  // Vertical scrolling
                        requestParentTouch(canChildVerticalScroll(dy))
                    }
                }
            }

            else -> {}
        }
    }

    private fun requestParentTouch(isDisallow: Boolean) {
        parent.requestDisallowInterceptTouchEvent(isDisallow)
    }
}
