/*
 * A view that draws a string as vertical columns of single characters, filled from right to left.
 * Each onDraw first calls mathSize, which derives the column width, character height and the top
 * and left offsets from the view size, font size and text length. Then draw places each character
 * centred in its column and starts a new column to the left once a column passes mTextHeight.
 * setText and setTextSize re-lay-out only after a first draw has set mTextHeight. Assist mode adds
 * marker circles and glyph underlines that show the computed layout.
 */
package com.plugin.game.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class TextViewVertical extends View {

    /**
     * 计算结果全局变量
     */

    /**文字的高度**/
    private int mTextHeight = 0;
    /**每个字体所占的高度**/
    private int mFontHeight = 0;
    /**每个字体的大小**/
    private float mFontSize = 24;
    /**每列文字之间的宽度**/
    private int mLineWidth = 0;
    /**Font size used to measure mLineWidth**/
    private float mLineWidthSize = 0;

    /**临时变量**/
    /**文字的长度**/
    private int TextLength = 0;
    /**文字**/
    private String text = "";

    private boolean isOpenLog = false;

    private boolean isOpenAssist = false;

    /**
     * The vertical margin applied both above and below the text, recomputed in mathSize.
     * AUTO_OFFSET_TOP is its value whenever the text does not fit in one column.
     */
    private int topOffset = 300;
    private int leftOffset = 0;
    public static final int AUTO_OFFSET_TOP = 300;

    /**
     * This constructor leaves both paints at their defaults. Centre alignment, anti-aliasing and
     * black colour are set only by the two-argument constructor.
     */
    public TextViewVertical(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        assistPaint.setColor(Color.BLACK);
    }

    public void setFontSize(float fontSize) {
        mFontSize = fontSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.v("TextViewVertical", "onDraw " + getWidth() + " ; " + getHeight());
        mathSize();
        draw(canvas, text);
    }

    private void draw(Canvas canvas, String content) {
        // The right edge of the current column. It starts leftOffset in from the right side of the
        // view.
        int newLineLeftX = getWidth() - leftOffset;
        if (isOpenAssist) {
            canvas.drawCircle(leftOffset, topOffset, 10, assistPaint);
            canvas.drawCircle(getWidth() - leftOffset, topOffset, 10, assistPaint);
        }
        int currentHeight = 0;
        for (int i = 0; i < TextLength; i++) {
            char word = content.charAt(i);
            // The running height becomes the baseline, and each character is drawn at
            // currentHeight + topOffset.
            currentHeight += mFontHeight;

            // When a column overflows, the position moves one column left, and i-- redraws the
            // same character at the top of the new column. The second test lets a column always
            // take at least one character even when mTextHeight is smaller than mFontHeight, which
            // keeps the loop from repeating forever.
            if (currentHeight > mTextHeight && currentHeight > mFontHeight) {
                newLineLeftX -= mLineWidth;
                i--;//对下次循环进行补偿
                currentHeight = 0;
            } else {
                int currentWordWidth = singleTextWidth(word);
                // The paint is centre-aligned, so x is the middle of the column.
                int centerX = newLineLeftX - mLineWidth / 2;
                canvas.drawText(String.valueOf(word), centerX, currentHeight + topOffset, paint);
                if (isOpenAssist) {

                    // In assist mode, a line is drawn on the baseline from the glyph's left
                    // half-width to its centre.
                    canvas.drawLine(centerX - currentWordWidth / 2f, currentHeight + topOffset, centerX, currentHeight + topOffset, assistPaint);
                }
            }
        }
    }

    float[] widths = new float[1];

    private int singleTextWidth(char word) {
        // Reuses the shared one-element widths array and rounds the glyph width up.
        paint.getTextWidths(String.valueOf(word), widths);
        return (int) Math.ceil(widths[0]);
    }

    private Paint paint = new Paint();
    private Paint assistPaint = new Paint();

    /**
     * 计算可以绘制出文字的大小和高度
     */
    private void mathSize() {
        int mRealLine;//文字的行数
        int mTextWidth;//文字域的宽度
        log("mathSize ", "--------------------");
        paint.setTextSize(mFontSize);
        // Column width is ceil(glyph width * 1.1 + 2), so a 24 px glyph gives 29. It is cached
        // and measured again when the font size changes.
        if (mLineWidth == 0 || mLineWidthSize != mFontSize) {
            mLineWidthSize = mFontSize;
            float[] realWidth = new float[1];
            paint.getTextWidths("正", realWidth);
            mLineWidth = (int) Math.ceil(realWidth[0] * 1.1 + 2);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Character height is the span from the font's top to its descent, tightened to 90%. For
        // example, top −22 and descent 6 give 28, and 0.9 × 28 truncates to 25.
        int height = (int) Math.ceil(fm.descent - fm.top);
        mFontHeight = (int) (0.9 * height);
        int maxLines = getHeight() / mFontHeight;  //计算当前最大可以显示的行数
        log("最大展示行数 maxLines ", maxLines);
        log("文字的长度 TextLength ", TextLength);
        // For example, a height of 1000 with mFontHeight 25 gives maxLines 40. Thirty characters
        // then give 30 / 40 + 1 = 1 column.
        mRealLine = TextLength / maxLines + 1; //加1是为了给换行补偿一个位置
        log("列数 mRealLine ", mRealLine);
        mTextWidth = mLineWidth * mRealLine;
        leftOffset = (getWidth() - mTextWidth) / 2;//显示区域的左侧

        log("文字区域宽度 mTextWidth ", mTextWidth);

        // A single column that leaves free rows is centred vertically. With 40 rows and 30
        // characters, the offset is 10 × 25 / 2 = 125.
        if (mRealLine == 1) {
            int spare = maxLines - TextLength;
            if (spare > 0) {
                topOffset = spare * mFontHeight / 2;
            } else {
                topOffset = AUTO_OFFSET_TOP;
            }
        } else {
            topOffset = AUTO_OFFSET_TOP;
        }

        // The drawable height is the view height minus the same margin at the top and the bottom.
        mTextHeight = getHeight() - topOffset * 2;
        if (mRealLine > 1) {
            // The column count is recomputed against the reduced height, and Math.max keeps the
            // divisor at least 1. For example, a height of 1000 with topOffset 300 leaves 400
            // pixels, or 16 rows. A hundred characters then give 100 / 16 + 1 = 7 columns, which
            // is 203 pixels at a column width of 29.
            mRealLine = TextLength / Math.max(1, mTextHeight / mFontHeight) + 1;
            mTextWidth = mLineWidth * mRealLine;
            leftOffset = (getWidth() - mTextWidth) / 2;
        }
        log("顶部偏移量 topOffset ", topOffset);
        log("文字绘制高度 mTextHeight ", mTextHeight);
    }

    /**
     * 重新布局以刷新文字
     */
    private void GetTextInfo() {
        // Lays out again with unchanged bounds and invalidates, so the next onDraw runs mathSize
        // with the new text or size.
        layout(getLeft(), getTop(), getRight(), getBottom());
        invalidate();
    }

    /**
     * 设置文字
     *
     * @param text 文字内容
     */
    public final void setText(String text) {
        this.text = text;
        TextLength = text.length();

        // mTextHeight is positive only after the first onDraw. Before that, the first draw picks
        // up the text anyway.
        if (mTextHeight > 0) {
            GetTextInfo();
        }
    }

    /**
     * 重新设置文字大小
     *
     * @param size 文字大小
     */
    public final void setTextSize(float size) {
        // Compares against the paint's size, which mathSize sets to mFontSize on every draw.
        if (size != paint.getTextSize()) {
            this.mFontSize = size;
            if (mTextHeight > 0) {
                GetTextInfo();
            }
        }
    }

    /**
     * 设置文字前景色
     *
     * @param color 前景色
     */
    public final void setTextColor(int color) {
        // This does not invalidate the view, so the new colour shows on the next draw.
        paint.setColor(color);
    }

    /**
     * 设置字体
     */
    public void setTypeface(Typeface tf) {
        if (paint.getTypeface() != tf) {
            paint.setTypeface(tf);
        }
    }

    public void setOpenAssist(boolean openAssist) {
        isOpenAssist = openAssist;
    }

    /**
     * The body is empty, so every log call has no effect.
     */
    private void log(String name, Object msg) {
    }

}
