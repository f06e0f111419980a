/*
 * An ImageView that clips its drawn content to rounded corners or an oval and can stroke a border
 * along the same outline. Corner radii come from XML or setCornerRadius and are kept as x/y pairs
 * in radii. onDraw renders the image into an offscreen layer, erases everything outside the shape
 * with an inverse-filled path in DST_OUT mode, and then draws the border on top. addShape builds
 * both outlines, so the border follows the clip.
 */
package com.dornelia.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dornelia.im.base.R
import kotlin.math.max

/**
 * 圆角/圆形图片，可带边框
 */
class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    // 左上、右上、右下、左下，每个角两个值（x、y）
    private val radii = FloatArray(8)
    private var borderWidth = 0f
    private var isOval = false

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
    }

    // 擦掉形状以外的内容
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_OUT keeps the destination only where this paint does not draw, so filling the area
        // outside the shape makes those pixels transparent.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private val maskPath = Path().apply {
        fillType = Path.FillType.INVERSE_WINDING
    }
    private val borderPath = Path()
    private val rectF = RectF()

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
            val radius = array.getDimension(R.styleable.RoundedImageView_cornerRadius, 0f)
            setCorner(0, array.getDimension(R.styleable.RoundedImageView_cornerTopLeftRadius, radius))
            setCorner(1, array.getDimension(R.styleable.RoundedImageView_cornerTopRightRadius, radius))
            setCorner(2, array.getDimension(R.styleable.RoundedImageView_cornerBottomRightRadius, radius))
            setCorner(3, array.getDimension(R.styleable.RoundedImageView_cornerBottomLeftRadius, radius))
            borderWidth = array.getDimension(R.styleable.RoundedImageView_borderWidth, 0f)
            borderPaint.color = array.getColor(R.styleable.RoundedImageView_borderColor, borderPaint.color)
            isOval = array.getBoolean(R.styleable.RoundedImageView_oval, false)
            array.recycle()
        }
    }

    /**
     * 四个角使用相同的圆角（px）
     */
    fun setCornerRadius(radius: Int) {
        radii.fill(radius.toFloat())
        invalidate()
    }

    /**
     * 边框颜色
     */
    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    private fun setCorner(corner: Int, radius: Float) {
        radii[corner * 2] = radius
        radii[corner * 2 + 1] = radius
    }

    override fun onDraw(canvas: Canvas) {
        val hasCorner = isOval || radii.any { it > 0f }
        // With no rounding and no border, the plain image path is used and no layer is allocated.
        if (!hasCorner && borderWidth <= 0f) {
            super.onDraw(canvas)
            return
        }
        // Reset on every draw because the border step below insets rectF in place.
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        if (hasCorner) {
            // The layer limits the erase to the image's own pixels rather than whatever lies
            // beneath on the canvas.
            val saveCount = canvas.saveLayer(rectF, null)
            super.onDraw(canvas)
            maskPath.reset()
            addShape(maskPath, rectF, 0f)
            canvas.drawPath(maskPath, maskPaint)
            canvas.restoreToCount(saveCount)
        } else {
            super.onDraw(canvas)
        }

        // 边框画在控件内侧
        if (borderWidth > 0f) {
            val half = borderWidth / 2
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view. With width 4 and radius 10, the path sits 2 px in with radius 8, and its outer
            // edge meets the clip's radius of 10.
            rectF.inset(half, half)
            borderPath.reset()
            addShape(borderPath, rectF, half)
            borderPaint.strokeWidth = borderWidth
            canvas.drawPath(borderPath, borderPaint)
        }
    }

    /**
     * [inset] 为 rect 相对控件缩进的距离，圆角相应减小
     */
    private fun addShape(path: Path, rect: RectF, inset: Float) {
        if (isOval) {
            path.addOval(rect, Path.Direction.CW)
        } else {
            // Radii shrink by the inset and stop at 0, so a 1 px corner under a 2 px inset becomes
            // square.
            val r = FloatArray(8) { max(0f, radii[it] - inset) }
            path.addRoundRect(rect, r, Path.Direction.CW)
        }
    }
}
