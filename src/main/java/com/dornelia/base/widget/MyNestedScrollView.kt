/*
 * A NestedScrollView whose touch scrolling can be turned off, either through the isScrollable XML
 * attribute or by setting the property at runtime.
 */
package com.dornelia.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.dornelia.im.base.R

class MyNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : NestedScrollView(context, attrs, defStyleAttr) {

    var isScrollable = true  // 控制是否允许滑动

    init {
        // 获取自定义属性
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyNestedScrollView)
            // The property's initial value true is the fallback when the attribute is absent.
            isScrollable = typedArray.getBoolean(R.styleable.MyNestedScrollView_isScrollable, isScrollable)
            typedArray.recycle()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, the touch is not consumed and goes back to the parent; only onTouchEvent
        // is gated, not interception.
        return if (isScrollable) super.onTouchEvent(ev) else false
    }
}
