/*
 * Draws an oval stroke border inset from the view's bounds and, while isStart is true, a second
 * ring that grows outward by up to animWidth and fades out over animMillis, then pauses
 * animIntervalMillis before repeating. Setting isStart stamps the cycle's start time, and onDraw
 * turns the elapsed time into the ring's alpha and outward offset, invalidating each frame until
 * the ring ends. When the ring ends, onDraw posts intervalRun, which reassigns isStart to start
 * the next cycle. The border rectangle is recomputed on size, padding, border width and timing
 * changes. Nothing is drawn unless isStart is true and the stroke width is above zero.
 */
package com.dornelia.base.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.dornelia.im.base.R
import kotlin.math.max

class GamingAvatarAnimView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //圆角边框画笔
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    //矩形边框
    private val borderRectF = RectF()

    /**
     * Any assignment, even of the same value, drops a pending restart and resets the cycle's start
     * time, so a ring in progress starts over.
     */
    var isStart: Boolean = false
        set(value) {
            field = value
            removeCallbacks(intervalRun)
            mAnimFirstFrameMillis = if (value) System.currentTimeMillis() else 0L
            invalidate()
        }

    /**
     * Defaults to 8dp rounded to whole pixels, which is both the ring's maximum outward growth and
     * the inset kept around the border.
     */
    private var animWidth = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    private var animMillis = 1000L
    private var animIntervalMillis = 500L
    private val animRectF = RectF()
    private val animPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private var mAnimFirstFrameMillis = 0L

    init {
        attrs?.let { _ ->
            context.obtainStyledAttributes(
              attrs, R.styleable.GamingAvatarAnimView, defStyleAttr, 0
            ).run {
                // The border width defaults to 1dp and the colour to 0 when the attribute is
                // absent.
                setBorderWidth(
                  getDimensionPixelSize(
                    R.styleable.GamingAvatarAnimView_borderWidth,
                    (1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                  )
                )
                setBorderColor(getColor(R.styleable.GamingAvatarAnimView_borderColor, 0))
                setAnimInfo(
                  getDimensionPixelSize(R.styleable.GamingAvatarAnimView_animWidth, animWidth),
                  getInt(R.styleable.GamingAvatarAnimView_animMillis, animMillis.toInt()).toLong(),
                  getInt(
                    R.styleable.GamingAvatarAnimView_animIntervalMillis, animIntervalMillis.toInt()
                  ).toLong()
                )
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderPaint.strokeWidth > 0f && isStart) {
            //正常的静态边框
            canvas.drawOval(borderRectF, borderPaint)
            //额外开启动效
            val useMillis = System.currentTimeMillis() - mAnimFirstFrameMillis
            if (useMillis < animMillis) {
                //绘制动效
                animPaint.strokeWidth = borderPaint.strokeWidth
                // The alpha falls linearly from 255 to 0 while the colour's RGB is kept; with
                // animMillis 1000 and 250 ms elapsed, alpha is 255*750/1000 = 191.
                animPaint.color = (borderPaint.color and 0x00FFFFFF) or
                          ((255 * (animMillis - useMillis) / animMillis).toInt() shl 24)
                // With animWidth 24 px and 250 of 1000 ms elapsed, the ring extends 6 px beyond
                // the border on every side.
                val extend = animWidth * useMillis / animMillis
                animRectF.set(
                  borderRectF.left - extend,
                  borderRectF.top - extend,
                  borderRectF.right + extend,
                  borderRectF.bottom + extend
                )
                canvas.drawOval(animRectF, animPaint)
                invalidate()
            } else {
                removeCallbacks(intervalRun)
                // The delay subtracts how late this frame came, so with useMillis 1100, animMillis
                // 1000 and interval 500 it waits 400 ms.
                postDelayed(intervalRun, animIntervalMillis - (useMillis - animMillis))
            }
        }
    }

    //两轮动效之间的间隔结束后重新开始
    private val intervalRun = Runnable {
        // Skips the restart once the view has left its window.
        if (ViewCompat.isAttachedToWindow(this)) {
            isStart = isStart
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            newRadiusBorderPath()
        }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        newRadiusBorderPath()
    }

    private fun newRadiusBorderPath() {
        // Half the stroke is inset so the stroke stays inside the area, and animWidth is inset on
        // each side to leave room for the ring. With width 100, no padding, stroke 2 and animWidth
        // 24, left is 24 and right is 76.
        val diff = borderPaint.strokeWidth / 2
        borderRectF.set(
          paddingStart + diff - 1 + animWidth,
          paddingTop + diff - 1 + animWidth,
          width - paddingEnd - diff + 1 - animWidth,
          height - paddingBottom - diff + 1 - animWidth
        )
    }

    fun setBorderWidth(borderWidth: Int) {
        borderPaint.strokeWidth = max(0f, borderWidth.toFloat())
        newRadiusBorderPath()
        invalidate()
    }

    fun setBorderColor(borderColor: Int) {
        borderPaint.color = borderColor
        invalidate()
    }

    /**
     * animIntervalMillis has no default, so every call must pass it. Reassigning isStart then
     * restarts a running cycle with the new timings.
     */
    fun setAnimInfo(
      animWidth: Int = this.animWidth, animMillis: Long = this.animMillis, animIntervalMillis: Long
    ) {
        this.animWidth = animWidth
        this.animMillis = animMillis
        this.animIntervalMillis = animIntervalMillis

        newRadiusBorderPath()
        isStart = isStart
    }
}
