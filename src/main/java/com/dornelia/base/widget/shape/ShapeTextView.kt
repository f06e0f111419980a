/*
 * A TextView with a helper-drawn shape: ShapeInitHelper reads the attributes at construction,
 * paints under the text, and adjusts drawable checks and minimum sizes. Two extra methods set
 * equal padding on either axis.
 */
package com.dornelia.base.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Description:带形状背景的TextView，用法同 [ShapeView]
 *
 */
open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) :
    AppCompatTextView(context, attrs, defStyleAttr), IShape {

    private var _shapeHelper: ShapeInitHelper? = null
    private val shapeHelper: ShapeInitHelper
        get() {
            if (_shapeHelper == null) {
                _shapeHelper = ShapeInitHelper(this)
            }
            return _shapeHelper!!
        }

    init {
        shapeHelper.initAttrs(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        // Shape first, then super, so the text and compound drawables are drawn over it.
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }

    /**
     * 左右（start/end）内边距相同，上下不变
     */
    fun setPaddingHorizontally(padding: Int) {
        // Relative padding, so start is the right edge in right-to-left layouts; for example,
        // padding 8 with top 4 and bottom 6 gives start 8, top 4, end 8, bottom 6.
        setPaddingRelative(padding, paddingTop, padding, paddingBottom)
    }

    /**
     * 上下内边距相同，左右（start/end）不变
     */
    fun setPaddingVertically(padding: Int) {
        // Keeps the current start and end, not left and right, so an earlier relative horizontal
        // setting survives.
        setPaddingRelative(paddingStart, padding, paddingEnd, padding)
    }
}
