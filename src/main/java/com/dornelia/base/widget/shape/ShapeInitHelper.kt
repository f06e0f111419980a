/*
 * Backs every Shape* view: initAttrs turns the view's XML attributes into max-size limits and a
 * shape background, and the view forwards measuring, minimum size and drawable verification here.
 * The background is a ShapeLayoutDrawable that places an inner drawable inside the view after
 * applying margins and gravity. The inner drawable is either the builder's GradientDrawable or a
 * StateListDrawable built from stateDefaultRes and stateSelectedRes. Once the builder is changed
 * in code, onShapeChanged makes the GradientDrawable the inner drawable, replacing any state
 * images from XML.
 */
package com.dornelia.base.widget.shape

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dornelia.im.base.R
import kotlin.math.max

/**
 * Description:Shape* 控件的公共实现
 *
 * 读取 ShapeButton 属性生成 GradientDrawable（或 stateDefaultRes/stateSelectedRes 组成的 StateListDrawable），
 * 按 shapeMargin*、shapeGravity 放好后设为控件背景；没有任何形状属性、也没用过 [builder] 时不改动背景。
 */
class ShapeInitHelper(private val view: View) {

    internal val context: Context
        get() = view.context

    /**
     * Built before shapeDrawable is initialised, so the ShapeBuilder constructor must not call
     * back into onShapeChanged.
     */
    val builder = ShapeBuilder(this)

    val maxWidthHeightData = MaxWidthHeightData(view)

    /**
     * 控件的背景，负责把 [ShapeBuilder.drawable] 或状态图放到正确的位置
     */
    private val shapeDrawable = ShapeLayoutDrawable()

    fun initAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        // obtainStyledAttributes needs this array sorted by attribute id, and indices 0 and 1
        // below are positions in it. A value of -1 means no limit, matching the max < 0 check in
        // limitMeasureSpec.
        val maxArray = context.obtainStyledAttributes(attrs, MAX_WIDTH_HEIGHT_ATTRS)
        maxWidthHeightData.initWithAttr(
            maxArray.getDimensionPixelSize(0, -1),
            maxArray.getDimensionPixelSize(1, -1)
        )
        maxArray.recycle()

        val array = context.obtainStyledAttributes(attrs, R.styleable.ShapeButton)
        // indexCount counts only the ShapeButton attributes actually present, so a view with none
        // of them keeps its own background.
        if (array.indexCount > 0) {
            initShape(array)
            install()
        }
        array.recycle()
    }

    /**
     * 形状画在背景上，View 在 onDraw 之前已经画好，这里不用再画
     */
    fun onDraw(canvas: Canvas) {
    }

    fun verifyDrawable(who: Drawable, superVerify: Boolean): Boolean {
        // View invalidates itself only for drawables it verifies, so accepting shapeDrawable lets
        // its invalidateSelf calls redraw the view.
        return superVerify || who === shapeDrawable
    }

    /**
     * 非EXACTLY模式下按最大宽高（android:maxWidth / android:maxHeight）限制测量，[max]小于0时不限制
     */
    fun limitMeasureSpec(measureSpec: Int, max: Int): Int {
        // For example, max 200 turns AT_MOST 300 into AT_MOST 200, AT_MOST 150 into AT_MOST 150,
        // and UNSPECIFIED into AT_MOST 200. EXACTLY is returned as given.
        if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY || max < 0) return measureSpec
        return View.MeasureSpec.makeMeasureSpec(
            if (View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.UNSPECIFIED) max
            else Integer.min(View.MeasureSpec.getSize(measureSpec), max), View.MeasureSpec.AT_MOST
        )
    }

    fun getSuggestedMinimumWidth(superWidth: Int): Int {
        // Drawable.getMinimumWidth is the intrinsic width or 0, which here is the inner width plus
        // margins. A background the app swapped in later is ignored.
        return if (view.background === shapeDrawable) max(superWidth, shapeDrawable.minimumWidth) else superWidth
    }

    fun getSuggestedMinimumHeight(superHeight: Int): Int {
        return if (view.background === shapeDrawable) max(superHeight, shapeDrawable.minimumHeight) else superHeight
    }

    /**
     * [builder] 每次修改后调用：代码里设置的形状优先于状态图
     */
    internal fun onShapeChanged() {
        shapeDrawable.inner = builder.drawable
        install()
        // The inner setter returns early when the drawable is unchanged, so bounds and a redraw
        // are requested here explicitly, for example after setSize changes the intrinsic size.
        shapeDrawable.updateInnerBounds()
        shapeDrawable.invalidateSelf()
    }

    private fun install() {
        // Sets the background only when it is not already this drawable. A background the app set
        // later is replaced again on the next builder change.
        if (view.background !== shapeDrawable) {
            view.background = shapeDrawable
        }
    }

    private fun initShape(array: TypedArray) {
        val drawable = builder.drawable
        // Goes through initShape so the builder's recorded shape matches and no change
        // notification fires while attributes are read.
        builder.initShape(array.getInt(R.styleable.ShapeButton_android_shape, GradientDrawable.RECTANGLE))

        // 圆角：单独设置的角优先
        val radius = array.getDimension(R.styleable.ShapeButton_shapeCornersRadius, 0f)
        val topLeft = array.getDimension(R.styleable.ShapeButton_shapeCornersTopLeftRadius, radius)
        val topRight = array.getDimension(R.styleable.ShapeButton_shapeCornersTopRightRadius, radius)
        val bottomRight = array.getDimension(R.styleable.ShapeButton_shapeCornersBottomRightRadius, radius)
        val bottomLeft = array.getDimension(R.styleable.ShapeButton_shapeCornersBottomLeftRadius, radius)
        // For example, radius 8 with only top-left set to 0 gives [0,0,8,8,8,8,8,8]: one x and one
        // y value per corner, in top-left, top-right, bottom-right, bottom-left order.
        if (topLeft == radius && topRight == radius && bottomRight == radius && bottomLeft == radius) {
            drawable.cornerRadius = radius
        } else {
            drawable.cornerRadii = floatArrayOf(
                topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft
            )
        }

        // 填充色，渐变色优先
        if (array.hasValue(R.styleable.ShapeButton_shapeSolidColor)) {
            drawable.color = array.getColorStateList(R.styleable.ShapeButton_shapeSolidColor)
        }
        if (array.hasValue(R.styleable.ShapeButton_shapeGradientStartColor)
            || array.hasValue(R.styleable.ShapeButton_shapeGradientEndColor)
        ) {
            val startColor = array.getColor(R.styleable.ShapeButton_shapeGradientStartColor, 0)
            val endColor = array.getColor(R.styleable.ShapeButton_shapeGradientEndColor, 0)
            drawable.colors = if (array.hasValue(R.styleable.ShapeButton_shapeGradientCenterColor)) {
                intArrayOf(startColor, array.getColor(R.styleable.ShapeButton_shapeGradientCenterColor, 0), endColor)
            } else {
                intArrayOf(startColor, endColor)
            }
            drawable.gradientType = array.getInt(R.styleable.ShapeButton_shapeGradientType, GradientDrawable.LINEAR_GRADIENT)
            drawable.orientation = angleToOrientation(array.getInt(R.styleable.ShapeButton_shapeGradientAngle, 0))
            if (array.hasValue(R.styleable.ShapeButton_shapeGradientRadius)) {
                drawable.gradientRadius = array.getDimension(R.styleable.ShapeButton_shapeGradientRadius, 0f)
            }
            // setGradientCenter exists only from API 24, so older versions skip the centre
            // attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                drawable.setGradientCenter(
                    array.getFloat(R.styleable.ShapeButton_shapeGradientCenterX, 0.5f),
                    array.getFloat(R.styleable.ShapeButton_shapeGradientCenterY, 0.5f)
                )
            }
        }

        // 描边
        builder.initStroke(
            array.getDimensionPixelSize(R.styleable.ShapeButton_shapeStrokeWidth, 0),
            array.getColorStateList(R.styleable.ShapeButton_shapeStrokeColor),
            array.getDimension(R.styleable.ShapeButton_shapeStrokeDashWidth, 0f),
            array.getDimension(R.styleable.ShapeButton_shapeStrokeDashGap, 0f)
        )

        // 大小
        drawable.setSize(
            array.getDimensionPixelSize(R.styleable.ShapeButton_shapeSizeWidth, -1),
            array.getDimensionPixelSize(R.styleable.ShapeButton_shapeSizeHeight, -1)
        )

        // 环形
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Ring setters exist only from API 29. Each is applied only when its attribute is
            // present, so the fallback values passed to the getters are never used.
            if (array.hasValue(R.styleable.ShapeButton_shapeInnerRadius)) {
                drawable.innerRadius = array.getDimensionPixelSize(R.styleable.ShapeButton_shapeInnerRadius, -1)
            }
            if (array.hasValue(R.styleable.ShapeButton_shapeInnerRadiusRatio)) {
                drawable.innerRadiusRatio = array.getFloat(R.styleable.ShapeButton_shapeInnerRadiusRatio, 3f)
            }
            if (array.hasValue(R.styleable.ShapeButton_shapeThickness)) {
                drawable.thickness = array.getDimensionPixelSize(R.styleable.ShapeButton_shapeThickness, -1)
            }
            if (array.hasValue(R.styleable.ShapeButton_shapeThicknessRatio)) {
                drawable.thicknessRatio = array.getFloat(R.styleable.ShapeButton_shapeThicknessRatio, 9f)
            }
        }

        // 位置
        val margin = array.getDimensionPixelSize(R.styleable.ShapeButton_shapeMargin, 0)
        // Each side falls back to shapeMargin, so shapeMargin 8 with shapeMarginTop 0 gives
        // margins 8, 0, 8, 8.
        shapeDrawable.margins.set(
            array.getDimensionPixelSize(R.styleable.ShapeButton_shapeMarginLeft, margin),
            array.getDimensionPixelSize(R.styleable.ShapeButton_shapeMarginTop, margin),
            array.getDimensionPixelSize(R.styleable.ShapeButton_shapeMarginRight, margin),
            array.getDimensionPixelSize(R.styleable.ShapeButton_shapeMarginBottom, margin)
        )
        shapeDrawable.gravity = array.getInt(R.styleable.ShapeButton_shapeGravity, Gravity.CENTER)

        // 状态图：设置了任意一张就用状态图代替形状
        val defaultRes = array.getResourceId(R.styleable.ShapeButton_stateDefaultRes, 0)
        val selectedRes = array.getResourceId(R.styleable.ShapeButton_stateSelectedRes, 0)
        // The state list replaces the GradientDrawable as the inner drawable. The GradientDrawable
        // still keeps the attributes set above for later builder changes.
        shapeDrawable.inner = if (defaultRes != 0 || selectedRes != 0) {
            StateListDrawable().apply {
                val state = when (array.getInt(R.styleable.ShapeButton_stateType, 0)) {
                    1 -> android.R.attr.state_pressed
                    2 -> android.R.attr.state_checked
                    3 -> android.R.attr.state_focused
                    else -> android.R.attr.state_selected
                }
                // The state entry is added before the catch-all empty state because
                // StateListDrawable uses the first matching entry. With only stateSelectedRes set,
                // nothing is drawn outside that state.
                if (selectedRes != 0) {
                    addState(intArrayOf(state), ContextCompat.getDrawable(context, selectedRes))
                }
                if (defaultRes != 0) {
                    addState(intArrayOf(), ContextCompat.getDrawable(context, defaultRes))
                }
            }
        } else {
            drawable
        }
    }

    /**
     * 与 gradient 的 android:angle 一致，须为 45 的倍数
     */
    private fun angleToOrientation(angle: Int): GradientDrawable.Orientation {
        // Negative and large angles are normalised first: -90 becomes 270 and TOP_BOTTOM, and 450
        // becomes 90 and BOTTOM_TOP. Any value not listed, such as 30, falls to LEFT_RIGHT.
        return when (((angle % 360) + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * 把内部 drawable 放进控件范围：先扣掉 margins，内部 drawable 有大小时按 gravity 摆放，否则铺满
     */
    private class ShapeLayoutDrawable : Drawable(), Drawable.Callback {

        val margins = Rect()
        var gravity = Gravity.CENTER
        private val container = Rect()
        private val innerBounds = Rect()

        var inner: Drawable? = null
            set(value) {
                if (field === value) return
                // The old drawable is detached so its invalidations no longer reach this one. The
                // new one takes this drawable's current state and visibility, so a swap made while
                // the view is pressed or hidden shows correctly at once.
                field?.callback = null
                field = value
                if (value != null) {
                    value.callback = this
                    value.state = state
                    value.setVisible(isVisible, false)
                    updateInnerBounds()
                }
                invalidateSelf()
            }

        fun updateInnerBounds() {
            val d = inner ?: return
            val b = bounds
            // For example, bounds 0,0,100,60 with margins of 10 give container 10,10,90,50. A
            // 20x20 inner drawable with CENTER gravity then lands at 30,20,50,40.
            container.set(
                b.left + margins.left, b.top + margins.top,
                b.right - margins.right, b.bottom - margins.bottom
            )
            val w = d.intrinsicWidth
            val h = d.intrinsicHeight
            // With no intrinsic size, as for a GradientDrawable whose shapeSizeWidth and
            // shapeSizeHeight were left at -1, the inner drawable fills the container. When only
            // one dimension is known, gravity places that dimension and the other fills.
            if (w <= 0 && h <= 0) {
                innerBounds.set(container)
            } else {
                Gravity.apply(
                    gravity,
                    if (w > 0) w else container.width(),
                    if (h > 0) h else container.height(),
                    container, innerBounds, DrawableCompat.getLayoutDirection(this)
                )
            }
            d.bounds = innerBounds
        }

        override fun onBoundsChange(bounds: Rect) {
            updateInnerBounds()
        }

        override fun draw(canvas: Canvas) {
            // 状态图切换时大小可能改变
            updateInnerBounds()
            inner?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            inner?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            inner?.colorFilter = colorFilter
        }

        /**
         * Always translucent, since margins or a smaller inner drawable can leave parts of the
         * bounds uncovered.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        /**
         * View calls setState only on stateful backgrounds, so this must report the inner
         * drawable's statefulness for state changes to arrive at all.
         */
        override fun isStateful(): Boolean = inner?.isStateful == true

        /**
         * Forwarding view states lets a StateListDrawable or a selector fill react. Returning the
         * inner drawable's result tells the caller whether a redraw is needed.
         */
        override fun onStateChange(state: IntArray): Boolean = inner?.setState(state) == true

        override fun jumpToCurrentState() {
            inner?.jumpToCurrentState()
        }

        override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
            inner?.setVisible(visible, restart)
            return super.setVisible(visible, restart)
        }

        override fun getIntrinsicWidth(): Int {
            val w = inner?.intrinsicWidth ?: -1
            // For example, an inner width of 40 with margins 5 and 5 reports 50. With no inner
            // width it reports -1, and the view gets no minimum from it.
            return if (w > 0) w + margins.left + margins.right else -1
        }

        override fun getIntrinsicHeight(): Int {
            val h = inner?.intrinsicHeight ?: -1
            return if (h > 0) h + margins.top + margins.bottom else -1
        }

        /**
         * As the inner drawable's callback, this passes its redraw and scheduling requests on to
         * the view through this drawable's own callback.
         */
        override fun invalidateDrawable(who: Drawable) {
            invalidateSelf()
        }

        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
            scheduleSelf(what, `when`)
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            unscheduleSelf(what)
        }
    }

    companion object {
        /**
         * android:maxWidth、android:maxHeight（按 id 升序）
         */
        private val MAX_WIDTH_HEIGHT_ATTRS = intArrayOf(android.R.attr.maxWidth, android.R.attr.maxHeight)
    }
}
