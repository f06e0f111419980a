/*
 * A View that hands its drawing, drawable checks, suggested minimum size and measurement to a
 * ShapeInitHelper, which also reads the XML attributes in init. onMeasure runs each measure spec
 * through the helper's limitMeasureSpec, using the helper's maximum width or height, before the
 * standard measurement. buildShape and getMaxWidthHeightData return the helper's builder and size
 * limits.
 */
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
     * Creates the helper on first access and reuses it afterwards, so init and every override
     * share one instance.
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
        // The helper draws before super.onDraw runs.
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Passes super's answer to the helper, which returns the final result.
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 非EXACTLY模式下按最大宽高限制测量
        val max = shapeHelper.maxWidthHeightData
        // For a width cap of 300, limitMeasureSpec gets the incoming width spec and 300 before
        // View measures.
        super.onMeasure(
            shapeHelper.limitMeasureSpec(widthMeasureSpec, max.maxWidth),
            shapeHelper.limitMeasureSpec(heightMeasureSpec, max.maxHeight)
        )
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }


    fun getMaxWidthHeightData(): MaxWidthHeightData {
        return shapeHelper.maxWidthHeightData
    }
}
