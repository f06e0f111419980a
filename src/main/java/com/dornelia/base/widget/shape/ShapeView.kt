package com.dornelia.base.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * Description:快速创建圆角背景的view
 *
 */
open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), IShape {

    private var _shapeHelper: ShapeInitHelper? = null
    /**
     * Created on first use, so any override that runs before the init block still gets a helper
     * rather than a null.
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
        // The helper draws first, so anything drawn by super.onDraw lands on top of the shape.
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Passes View's own answer in, so the helper can accept its own drawables without losing
        // the ones View already tracks.
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val helper = shapeHelper
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // 非EXACTLY模式下按最大宽高限制测量
        if (widthMode != MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(widthMeasureSpec)
            // A negative maxWidth means no limit. With AT_MOST 500 and maxWidth 300 the view is
            // measured with AT_MOST 300.
            widthSpec = if (helper.maxWidthHeightData.maxWidth >= 0) {
                MeasureSpec.makeMeasureSpec(
                    if (widthMode == MeasureSpec.UNSPECIFIED) helper.maxWidthHeightData.maxWidth
                    else Integer.min(size, helper.maxWidthHeightData.maxWidth),
                    MeasureSpec.AT_MOST
                )
            } else {
                // With no limit, the spec is rebuilt from the same size and mode, so it stays
                // unchanged.
                MeasureSpec.makeMeasureSpec(size, widthMode)
            }
        }
        // Same rule as width: a negative maxHeight leaves the spec untouched.
        if (heightMode != MeasureSpec.EXACTLY) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            heightSpec = if (helper.maxWidthHeightData.maxHeight >= 0) {
                MeasureSpec.makeMeasureSpec(
                    if (heightMode == MeasureSpec.UNSPECIFIED) helper.maxWidthHeightData.maxHeight
                    else Integer.min(size, helper.maxWidthHeightData.maxHeight),
                    MeasureSpec.AT_MOST
                )
            } else {
                MeasureSpec.makeMeasureSpec(size, heightMode)
            }
        }
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }


    fun getMaxWidthHeightData(): MaxWidthHeightData {
        return shapeHelper.maxWidthHeightData
    }
}
