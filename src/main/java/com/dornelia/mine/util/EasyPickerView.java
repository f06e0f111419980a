/*
 * A View that draws the strings of dataList around its middle line. curIndex is the selected
 * entry, and offsetY is the drag distance not yet turned into a step. onTouchEvent adds finger
 * movement to offsetY and steps curIndex each time the drag passes half a row. onDraw turns each
 * row's distance from the centre into its text size and alpha. All sizes and modes come from
 * styleable attributes, read once in the constructor.
 */
package com.dornelia.mine.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dornelia.mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的文字选择器。中间一行为当前项，离中间越远字越小、越淡；上下拖动切换当前项。
 * 循环模式下首尾相接。
 */
public class EasyPickerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final int textColor;
    private final float textPadding;
    /**
     * textMaxScale multiplies the size of the centre row. Rows fade towards textMinAlpha times
     * full opacity as they near range in onDraw.
     */
    private final float textMaxScale;
    private final float textMinAlpha;
    private final int maxShowNum;
    private final boolean isRecycleMode;

    private final List<String> dataList = new ArrayList<>();
    private int curIndex = 0;
    private float offsetY = 0;
    private float lastY;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyPickerView);
        // The default is 16sp converted to pixels. textPadding defaults to that same size, so by
        // default a row is twice the text size tall.
        textSize = a.getDimension(R.styleable.EasyPickerView_epvTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = a.getColor(R.styleable.EasyPickerView_epvTextColor, Color.BLACK);
        textPadding = a.getDimension(R.styleable.EasyPickerView_epvTextPadding, textSize);
        textMaxScale = a.getFloat(R.styleable.EasyPickerView_epvTextMaxScale, 2.0f);
        textMinAlpha = a.getFloat(R.styleable.EasyPickerView_epvTextMinAlpha, 0.4f);
        // maxShowNum defaults to 3 rows, and the measured height is built from it.
        maxShowNum = a.getInt(R.styleable.EasyPickerView_epvMaxShowNum, 3);
        isRecycleMode = a.getBoolean(R.styleable.EasyPickerView_epvRecycleMode, true);
        // Every attribute is copied into a final field before the TypedArray is recycled, because
        // it must not be read after recycle.
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    /**
     * This is the distance between row centres. At 16sp and density 2, the text is 32px and the
     * padding 32px, giving 64px.
     */
    private float itemHeight() {
        return textSize + textPadding;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is maxShowNum rows plus room for the enlarged centre text. With 64px rows,
        // 32px text, 3 rows and scale 2, that is 64*3 + 32*1 = 224px. The cast truncates any
        // fraction.
        int h = (int) (itemHeight() * maxShowNum + textSize * (textMaxScale - 1));
        // A parent's EXACTLY height wins. AT_MOST and UNSPECIFIED are both replaced by the
        // computed height as EXACTLY, so an AT_MOST limit is not applied. Width uses View's
        // default handling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dataList.size();
        // With no data there is nothing to draw, and this also keeps the modulo below from
        // dividing by zero.
        if (size == 0) return;
        float centerY = getHeight() / 2f;
        // range is the distance at which a row reaches its smallest size and lowest alpha.
        // maxShowNum 3 gives 3/2+1 = 2 rows, which is 128px with 64px rows. Integer division means
        // 4 gives 3 rows.
        float range = itemHeight() * (maxShowNum / 2 + 1);
        // Draws one row more than fits on each side, so a row is already painted as a drag slides
        // it into view.
        for (int i = -(maxShowNum / 2 + 1); i <= maxShowNum / 2 + 1; i++) {
            int index = curIndex + i;
            // The double modulo maps any index into 0..size-1. For size 5 and index -2, -2 % 5 is
            // -2, adding 5 gives 3, and 3 % 5 is 3. With size 1 every row shows the same string.
            // Outside recycle mode, rows past either end stay blank.
            if (isRecycleMode) index = ((index % size) + size) % size;
            else if (index < 0 || index >= size) continue;
            float y = centerY + i * itemHeight() + offsetY;
            // f runs from 0 at the centre to 1 at range or beyond.
            float f = Math.min(1f, Math.abs(y - centerY) / range);
            // The size falls linearly from textMaxScale times textSize at the centre to textSize
            // at f=1. With scale 2 and f=0.5 it is 1.5 times textSize.
            paint.setTextSize(textSize * (textMaxScale - (textMaxScale - 1) * f));
            // Alpha goes from 255 at the centre to 255*textMinAlpha at the edge. With 0.4, f=1
            // gives 102, and f=0.5 gives 255*0.7, truncated to 178. Only alpha changes, so the
            // colour set in the constructor stays.
            paint.setAlpha((int) (255 * (1 - (1 - textMinAlpha) * f)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The paint is centre-aligned, so x is the view's middle. Shifting the baseline by
            // half of ascent+descent centres the glyphs on y instead of resting them on it.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = dataList.size();
        // With no data, the event goes to View's default handling and the modulo arithmetic below
        // never runs.
        if (size == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Returning true for DOWN is what makes the view receive the MOVE and UP events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastY is updated on every MOVE, so each event adds only its own movement.
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // 拖过半行就换到相邻一项；非循环模式下到头为止
                while (offsetY > h / 2 && (isRecycleMode || curIndex > 0)) {
                    // Dragging down past half a row selects the previous entry and takes a full
                    // row off offsetY. With h 64 and offsetY 40, curIndex goes from 2 to 1 and
                    // offsetY becomes -24. The loop handles a fast move that crosses several rows
                    // in one event.
                    curIndex = isRecycleMode ? (curIndex - 1 + size) % size : curIndex - 1;
                    offsetY -= h;
                }
                // Outside recycle mode, at the last entry the loop stops, so offsetY keeps growing
                // with the finger until release.
                while (offsetY < -h / 2 && (isRecycleMode || curIndex < size - 1)) {
                    curIndex = isRecycleMode ? (curIndex + 1) % size : curIndex + 1;
                    offsetY += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release clears the leftover offset, so the view snaps straight to curIndex with
                // no animation or fling.
                offsetY = 0;
                invalidate();
                return true;
        }
        // Other actions, such as a second pointer, fall back to View's default handling.
        return super.onTouchEvent(event);
    }
}
