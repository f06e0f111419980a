/*
 * Draws an image view whose content is clipped to a rounded rectangle, with a separate radius for
 * each corner. The constructors read the four corner sizes from XML attributes and then turn them
 * into the pixel radius array that onDraw uses. Each draw builds a fresh path from the view's
 * current width and height, so the clip follows size changes. setRids swaps in one radius for all
 * four corners.
 */
package com.common.script.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.script.R;
import com.common.script.utils.ViewUtils;

public class RadiusImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Corner sizes in dp from the layout attributes; 0, the default, leaves that corner square.
     */
    private int roundedSizeLT, roundedSizeRT, roundedSizeRB, roundedSizeLB;
    private float[] rids;


    public RadiusImageView(Context context) {
        super(context);
        // With no attributes, all four sizes stay 0, so nothing is rounded unless setRids is
        // called.
        initFloat(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRounded(context, attrs);
        // Must come after initRounded, since initFloat reads the fields that initRounded fills.
        initFloat(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRounded(context, attrs);
        initFloat(context);
    }

    private void initRounded(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RadiusImageView);
        roundedSizeLT = typedArray.getInteger(R.styleable.RadiusImageView_roundedSizeLT, 0);
        roundedSizeRT = typedArray.getInteger(R.styleable.RadiusImageView_roundedSizeRT, 0);
        roundedSizeRB = typedArray.getInteger(R.styleable.RadiusImageView_roundedSizeRB, 0);
        roundedSizeLB = typedArray.getInteger(R.styleable.RadiusImageView_roundedSizeLB, 0);
    }


    // Corner radii as x/y pairs in the order left-top, right-top, right-bottom, left-bottom
    private void initFloat(Context context) {
        // Each corner gets the same x and y radius, so corners are circular arcs: roundedSizeLT =
        // 8 puts dp2px(8) in both slots 0 and 1.
        rids = new float[]{
                ViewUtils.dp2px(context, roundedSizeLT), ViewUtils.dp2px(context, roundedSizeLT),
                ViewUtils.dp2px(context, roundedSizeRT), ViewUtils.dp2px(context, roundedSizeRT),
                ViewUtils.dp2px(context, roundedSizeRB), ViewUtils.dp2px(context, roundedSizeRB),
                ViewUtils.dp2px(context, roundedSizeLB), ViewUtils.dp2px(context, roundedSizeLB)};
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        path.addRoundRect(new RectF(0, 0, w, h), rids, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image's pixels inside the rounded outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }


    /**
     * The argument goes through dp2px like the XML sizes do, so it is handled as dp. It overwrites
     * all eight entries and replaces any per-corner values.
     */
    public void setRids(int roundPx) {
        rids = new float[]{
                ViewUtils.dp2px(getContext(), roundPx), ViewUtils.dp2px(getContext(), roundPx),
                ViewUtils.dp2px(getContext(), roundPx), ViewUtils.dp2px(getContext(), roundPx),
                ViewUtils.dp2px(getContext(), roundPx), ViewUtils.dp2px(getContext(), roundPx),
                ViewUtils.dp2px(getContext(), roundPx), ViewUtils.dp2px(getContext(), roundPx)};
    }
}
