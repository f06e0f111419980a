/*
 * Fluent editor for the GradientDrawable that a Shape* view shows as its background. Each public
 * setter changes the drawable, records what it needs in the private fields, and calls changed().
 * changed() has the helper make this drawable the shown shape and redraw. The internal init
 * methods make the same changes without notifying while XML attributes are read. Stroke width,
 * colors and dash are remembered, so a later change to one part keeps the others.
 */
package com.dornelia.base.widget.shape

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

/**
 * Description:形状构建器，由 [IShape.buildShape] 返回
 *
 * 每次修改都会立即作用到控件上（形状作为控件的背景绘制）。
 */
class ShapeBuilder internal constructor(private val helper: ShapeInitHelper) {

    /**
     * 实际绘制的形状
     */
    internal val drawable = GradientDrawable()

    private var _shape = GradientDrawable.RECTANGLE
    private var _solidColorRes = 0
    private var strokeWidth = 0
    private var strokeColors: ColorStateList? = null
    private var strokeDashWidth = 0f
    private var strokeDashGap = 0f

    /**
     * GradientDrawable 的 RECTANGLE、OVAL、LINE、RING
     */
    var shape: Int
        get() = _shape
        set(value) {
            setShape(value)
        }

    /**
     * 最近一次设置的填充色资源，未设置为 0
     */
    var solidColorRes: Int
        get() = _solidColorRes
        set(value) {
            setSolidColorRes(value)
        }

    /**
     * 描边颜色，宽度沿用当前描边宽度
     */
    var strokeColor: Int
        get() = strokeColors?.defaultColor ?: 0
        set(value) {
            setStrokeColor(value)
        }

    fun setShape(@ShapeDef.Shape shape: Int): ShapeBuilder {
        _shape = shape
        drawable.setShape(shape)
        return changed()
    }

    /**
     * 颜色资源可以是 selector
     */
    fun setSolidColorRes(colorRes: Int): ShapeBuilder {
        _solidColorRes = colorRes
        // ContextCompat.getColorStateList resolves both plain colors and selector resources
        // against the view's context.
        drawable.setColor(ContextCompat.getColorStateList(helper.context, colorRes))
        return changed()
    }

    fun setSolidColorInt(color: Int): ShapeBuilder {
        // Cleared because the fill no longer comes from a resource, so solidColorRes reads 0.
        _solidColorRes = 0
        drawable.setColor(color)
        return changed()
    }

    /**
     * 传 null 时不填充
     */
    fun setSolidColorStateList(colors: ColorStateList?): ShapeBuilder {
        _solidColorRes = 0
        drawable.setColor(colors)
        return changed()
    }

    fun setStrokeColor(color: Int): ShapeBuilder {
        // For example, after XML sets stroke width 2 with dash 4 and gap 2, setStrokeColor(red)
        // keeps width 2 and the dash pattern.
        return setStroke(strokeWidth, color)
    }

    fun setStroke(width: Int, color: Int): ShapeBuilder {
        initStroke(width, ColorStateList.valueOf(color), strokeDashWidth, strokeDashGap)
        return changed()
    }

    /**
     * 设置形状的大小（px），形状按 shapeGravity（默认居中）放在控件内
     */
    fun setSize(width: Int, height: Int): ShapeBuilder {
        drawable.setSize(width, height)
        return changed()
    }

    /**
     * 渐变色，会替换填充色
     */
    fun setGradientColors(colors: IntArray): ShapeBuilder {
        _solidColorRes = 0
        drawable.setColors(colors)
        return changed()
    }

    fun setOrientation(orientation: GradientDrawable.Orientation): ShapeBuilder {
        drawable.setOrientation(orientation)
        return changed()
    }

    /**
     * 四个角使用相同的圆角（px）
     */
    fun setCornersRadius(radius: Int): ShapeBuilder {
        drawable.setCornerRadius(radius.toFloat())
        return changed()
    }

    /**
     * 只记录并设置描边，不刷新控件，供读取属性时使用
     */
    internal fun initStroke(width: Int, colors: ColorStateList?, dashWidth: Float, dashGap: Float) {
        // setStroke and setStrokeColor read these fields back, so attributes loaded here carry
        // into later builder calls.
        strokeWidth = width
        strokeColors = colors
        strokeDashWidth = dashWidth
        strokeDashGap = dashGap
        drawable.setStroke(width, colors, dashWidth, dashGap)
    }

    internal fun initShape(shape: Int) {
        _shape = shape
        drawable.setShape(shape)
    }

    private fun changed(): ShapeBuilder {
        // Makes the helper swap this drawable in and redraw, and returns this so calls can be
        // chained.
        helper.onShapeChanged()
        return this
    }
}
