/*
 * Draws a row of gradient pill-shaped bars whose heights rise and fall like a voice wave. The
 * layout builds itemCount MyItemView children once, from XML attributes or defaults, and each
 * child sizes its shape through ShapeBuilder. start() records a start time and invalidates the
 * bars. Each bar's onDraw then derives a phase from the elapsed time and sets its height from its
 * index and that phase. pause() leaves the last heights in place, and stop() resets every bar to
 * its resting height.
 */
package com.dornelia.base.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.widget.shape.ShapeBuilder
import com.dornelia.base.widget.shape.ShapeView
import com.dornelia.im.base.R

/**
 * 录音动画框
 */
class WaveVoiceAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read by every child's onDraw; while it is false, bars keep whatever size they last had.
     */
    private var isStart = false
    private var startMillis = 0L
    private var startColor: Int = ContextCompat.getColor(context, R.color.c_fff)
    private var endColor: Int = ContextCompat.getColor(context, R.color.c_000)
    private var itemCount = 6
    /**
     * 3.5dp rounded to pixels; it is also each bar's width, and divided by 4 it gives the bar's
     * side margins.
     */
    private var itemMinHeight = (Resources.getSystem().displayMetrics.density * 3.5f + 0.5f).toInt()
    private var cycleTimeMillis = 1000

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.WaveVoiceAnimView)
            startColor = array.getColor(R.styleable.WaveVoiceAnimView_startColor, startColor)
            endColor = array.getColor(R.styleable.WaveVoiceAnimView_endColor, endColor)
            itemCount = array.getInt(R.styleable.WaveVoiceAnimView_itemCount, itemCount)
            itemMinHeight = array.getDimensionPixelSize(R.styleable.WaveVoiceAnimView_itemMinHeight, itemMinHeight)
            cycleTimeMillis = array.getInt(R.styleable.WaveVoiceAnimView_cycleTimeMillis, cycleTimeMillis)

            array.recycle()
        }

        this.gravity = Gravity.CENTER
        this.orientation = LinearLayout.HORIZONTAL

        // Runs after the attributes are read, because the children are built from those values.
        this.initData()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A height that is not exact, such as wrap_content, is replaced by an exact 14dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val height = (Resources.getSystem().displayMetrics.density * 14 + 0.5f).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun initData() {
        if (itemCount < 3) {
            throw IllegalArgumentException("动画数量不能少于3")
        }
        for (i in 0 until itemCount) {
            val itemView = MyItemView(context, i)
            val builder = itemView.buildShape()
            builder.shape = GradientDrawable.RECTANGLE
            builder.setGradientColors(intArrayOf(startColor, endColor))
            // A radius far larger than the bar width, which gives the bars rounded ends.
            builder.setCornersRadius((Resources.getSystem().displayMetrics.density * 500 + 0.5f).toInt())
            builder.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            itemView.layoutParams = LayoutParams(itemMinHeight, LayoutParams.MATCH_PARENT).apply {
                marginStart = itemMinHeight / 4
                marginEnd = itemMinHeight / 4
            }
            addView(itemView)
        }
    }

    fun start() {
        isStart = true
        startMillis = System.currentTimeMillis()
        // Invalidating the bars makes their onDraw resize them from the new start time.
        repeat(childCount) {
            val view = getChildAt(it) as MyItemView
            view.invalidate()
        }
    }

    fun pause() {
        isStart = false
    }

    fun stop() {
        isStart = false
        repeat(childCount) {
            val view = getChildAt(it) as MyItemView
            view.reset()
        }
    }

    /**
     * Resolves the resource ids to colors through AppUtil's context, then delegates.
     */
    fun setColorRes(startColor: Int, endColor: Int) {
        setColor(ContextCompat.getColor(AppUtil.instance.context, startColor), ContextCompat.getColor(AppUtil.instance.context, endColor))
    }

    fun setColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        repeat(childCount) {
            val view = getChildAt(it) as MyItemView
            view.buildShape().setGradientColors(intArrayOf(startColor, endColor))
        }
    }

    /**
     * Bar view that reads the outer view's state and settings to size its own shape.
     */
    inner class MyItemView(context: Context, private val index: Int) : ShapeView(context) {
        override fun onDraw(canvas: Canvas) {
            if (isStart) {
                // The phase lies in [0,1). For example, a 1000 ms cycle with 2350 ms elapsed gives
                // 350/1000 = 0.35.
                val offsetRatio = ((System.currentTimeMillis() - startMillis) % cycleTimeMillis).toFloat() / cycleTimeMillis
                buildShape().setSize(itemMinHeight, getItemHeight(offsetRatio))
            }
            super.onDraw(canvas)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Measures first because getItemHeight needs measuredHeight; the bar then takes its
            // resting height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            buildShape().setSize(itemMinHeight, getItemHeight(0f))
        }

        /**
         * 初始状态 [offsetRatio] 传0
         * 动画状态 [offsetRatio] 从0到1循环
         *
         * 每个 [offsetRatio] 从0到1会变换一次动画，所以总时间为：[cycleTimeMillis]
         */
        private fun getItemHeight(offsetRatio: Float): Int {
            // With itemCount 6, count is 4, so indexRatio runs 0.25, 0.5, 0.75, 1, 1.25, 1.5 and
            // ratio becomes 0.25, 0.5, 0.75, 1, 0.75, 0.5, peaking at the middle bar.
            val count = (itemCount + 2) / 2
            val indexRatio = (index + 1).toFloat() / count
            val spaceHeight = (measuredHeight - itemMinHeight) / (count - 1)

            var ratio = if (indexRatio < 1f) indexRatio else (2f - indexRatio)
            ratio += offsetRatio * 2
            // Folds the shifted ratio back into 0 to 1, so over a cycle each bar rises and falls
            // as a triangle wave.
            if (ratio < 1) {
                // ratio 为 0 ~ 1
            } else if (ratio < 2) {
                // ratio 为 1 ~ 2
                // 让ratio 变回 ： 1 ~ 0
                ratio = 2f - ratio
            } else if (ratio < 3) {
                // ratio 为 2 ~ 3
                // 让ratio 变回 ： 0 ~ 1
                ratio -= 2f
            } else {
                // ratio 为 3 ~ 4
                ratio = 3f - ratio
            }

            // With height 42, itemMinHeight 11 and count 4, spaceHeight is 31/3 = 10 and
            // initSpaceHeight is 2. The height is then 40 × ratio + 2, giving 12, 22, 32 and 42
            // for ratio 0.25 to 1, and 2 at ratio 0.
            val space = spaceHeight * (ratio * count)
            val initSpaceHeight = measuredHeight - count * spaceHeight

            return (space + initSpaceHeight).toInt()
        }

        /**
         * Called by stop(); restores the same resting height that onMeasure sets.
         */
        fun reset() {
            buildShape().setSize(itemMinHeight, getItemHeight(0f))
        }
    }

}
