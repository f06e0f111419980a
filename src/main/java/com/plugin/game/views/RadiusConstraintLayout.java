/*
 * Clips itself and its children to a rounded rectangle and keeps a background drawable applied.
 * onLayout records the view bounds in roundRect and reapplies the background, falling back to a
 * default resource when none is set. draw then masks everything the ConstraintLayout draws with a
 * round-rect shape held in an offscreen layer. The radius comes from the radius attribute, 30 px
 * by default, or from setRadius.
 */
package com.plugin.game.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.plugin.game.R;

public class RadiusConstraintLayout extends ConstraintLayout {
    //绘制圆角的矩形区域
    private final RectF roundRect = new RectF();

    //控制绘制区域的画笔
    private final Paint desPaint = new Paint();

    /**
     * Draws the mask shape, and composites the outer layer normally when that layer is restored.
     */
    private final Paint srcPaint = new Paint();

    private float mRadius = 30.f;

    private final boolean isDrawNodeImage = false;

    private Drawable backDrawable;

    public RadiusConstraintLayout(Context context) {
        super(context);
        init();
    }

    public RadiusConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context, attrs, 0);
        init();
    }

    public RadiusConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context, attrs, defStyleAttr);
        init();
    }

    public RadiusConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStyle(context, attrs, defStyleAttr);
        init();
    }

    private void initStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusConstraintLayout,
                defStyleAttr, 0);
        // getDimension returns pixels, converting dp or sp; a missing attribute keeps the 30
        // default.
        mRadius = typedArray.getDimension(R.styleable.RadiusConstraintLayout_radius, mRadius);
    }

    public void init() {
        desPaint.setAntiAlias(true);
        desPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        srcPaint.setAntiAlias(true);

    }

    public void setRadius(float radius) {
        this.mRadius = radius;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        roundRect.set(0, 0, w, h);
        // The background is reapplied on every layout, so setBackground runs again each time.
        reloadNodeImage(backDrawable);
    }

    public void setBackDrawable(Drawable backDrawable) {
        this.backDrawable = backDrawable;
        reloadNodeImage(backDrawable);
    }

    @Override
    public void draw(Canvas canvas) {
        // The first layer holds the filled round rect. The second receives the normal drawing and,
        // when restored through desPaint's SRC_IN, keeps only pixels inside that shape.
        // restoreToCount pops both layers, and before the first layout roundRect is empty, so
        // drawing is unclipped.
        int saveCount = canvas.getSaveCount();
        if (roundRect.width() > 0 && roundRect.height() > 0) {
            canvas.saveLayer(roundRect, srcPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRoundRect(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom,
                    mRadius, mRadius, srcPaint);
            canvas.saveLayer(roundRect, desPaint, Canvas.ALL_SAVE_FLAG);
        }
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    private void reloadNodeImage(Drawable drawable) {
        if (drawable == null) {
            setBackgroundResource(R.drawable.bg_game_item_no_padding);
        } else {
            setBackground(drawable);
        }
    }


}
