/*
 * A LinearLayout that hands its shape drawing, drawable checks, minimum sizes and measure limits
 * to one ShapeInitHelper built around this view. The constructor reads the XML attributes into the
 * helper. Later calls to buildShape return the helper's builder, so shape changes reach the same
 * helper that draws.
 */
package com.dornelia.base.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Description:带形状背景的LinearLayout，用法同 [ShapeView]
 *
 */
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), IShape {

    private var _shapeHelper: ShapeInitHelper? = null
    /**
     * Built on first access, so every override below gets a helper instead of null whenever the
     * framework calls it.
     */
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both specs are capped with the helper's stored maxima before LinearLayout measures its
        // children, and the maxima are read again on every measure pass.
        val max = shapeHelper.maxWidthHeightData
        super.onMeasure(
            shapeHelper.limitMeasureSpec(widthMeasureSpec, max.maxWidth),
            shapeHelper.limitMeasureSpec(heightMeasureSpec, max.maxHeight)
        )
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }
}
