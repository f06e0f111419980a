/*
 * A two-child row whose first child can be dragged left to reveal the second child, which is laid
 * out just past its right edge and moves with it. ViewDragHelper captures only the first child and
 * clamps its left edge between minus the second child's width and 0. On release it settles
 * expanded or collapsed through isExpand, whose setter runs the slide animation and notifies the
 * listener. computeScroll drives the slide frames. canDrag gates all touch handling, and turning
 * it off collapses the row.
 */
package com.dornelia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class LeftSwipeLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ViewGroup(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both are assigned only when the second child is added, and measuring, layout and the
     * isExpand setter all read them.
     */
    private lateinit var firstView: View
    private lateinit var secondView: View
    /**
     * The listener fires on every assignment, even when the value does not change. The slide
     * continues through computeScroll.
     */
    var isExpand = false
        set(value) {
            field = value
            val finalL = if (value) -(secondView.width) else 0
            if (dragHelper.smoothSlideViewTo(firstView, finalL, 0)) {
                postInvalidateOnAnimation()
            }
            onExpandChangedListener?.invoke(isExpand)
        }

    var onExpandChangedListener: ((Boolean) -> Unit)? = null

    var canDrag = true
        set(value) {
            if (field != value) {
                field = value
                // Turning dragging off also forces the row back to collapsed.
                if (value.not()) {
                    isExpand = false
                }
            }
        }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (childCount > 2) {
            throw IllegalArgumentException("仅支持2个child")
        } else if (childCount == 2) {
            firstView = getChildAt(0)
            secondView = getChildAt(1)
        }

    }

    private val dragHelper = ViewDragHelper.create(
      this,
      object : ViewDragHelper.Callback() {

          override fun tryCaptureView(child: View, pointerId: Int): Boolean {
              return child == firstView
          }

          // A non-zero range lets the helper treat horizontal moves over the first child as drags.
          override fun getViewHorizontalDragRange(child: View): Int {
              return firstView.width
          }

          override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
              // With a second child 120 px wide, a requested left of -150 becomes -120 and 10
              // becomes 0.
              return min(max(-secondView.width, left), 0)
          }

          override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int,
          ) {
              //secondView跟随firstView一起移动
              secondView.offsetLeftAndRight(dx)
              invalidate()
          }

          override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
              if (releasedChild == firstView) {
                  // A horizontal fling faster than 750 px/s decides by direction. A slower release
                  // expands only past the halfway point, so with a 120 px second child, left -70
                  // expands and -50 collapses.
                  isExpand = if (xvel < -750) {
                      true
                  } else {
                      if (xvel > 750) {
                          false
                      } else {
                          firstView.left < -secondView.width / 2
                      }
                  }
              }
          }

      })

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The layout takes the first child's size, and the second child is then measured to
        // exactly that size.
        measureChild(firstView, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(firstView.measuredWidth, firstView.measuredHeight)
        measureChild(
          secondView,
          MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Placing children from isExpand keeps the current state across layout passes.
        val offset = if (isExpand) -secondView.measuredWidth else 0
        firstView.layout(offset, 0, measuredWidth + offset, measuredHeight)
        // The second child is vertically centred and sits just past the first child's right edge,
        // off-screen while collapsed.
        val l2 = (measuredHeight - secondView.measuredHeight) / 2
        val r2 = measuredWidth + secondView.measuredWidth
        val b2 = l2 + secondView.measuredHeight
        // With both widths 300, the second child spans 300..600 when collapsed and 0..300 when
        // expanded, while the first moves to -300..0.
        secondView.layout(measuredWidth + offset, l2, r2 + offset, b2)

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (canDrag) {
            dragHelper.shouldInterceptTouchEvent(ev)
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    private var downX = 0f
    private var isBeingDragged = false
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canDrag) {
            dragHelper.processTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> downX = event.x
                MotionEvent.ACTION_MOVE -> {
                    // Past the touch slop, the parent is asked not to intercept so its scrolling
                    // cannot take over the drag.
                    if (isBeingDragged.not() && abs(event.x - downX) >= dragHelper.touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true)
                        isBeingDragged = true
                    }
                }
                else -> {
                    // Consuming the up or cancel event that ends a drag skips the default
                    // handling, so a drag does not also count as a click.
                    if (isBeingDragged) {
                        isBeingDragged = false
                        return true
                    } else {
                        isBeingDragged = false
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

}
