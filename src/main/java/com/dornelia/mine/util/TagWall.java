/*
 * Static layout tables for the tag wall, plus a percent-to-scale function. points, backgrounds and
 * textColor are parallel arrays with eight entries each. Entry i of each describes the same slot,
 * so all three must stay the same length and order.
 */
package com.dornelia.mine.util;

import android.graphics.Point;

import com.dornelia.mine.R;

/**
 * 标签墙的排布：第 i 个标签放在 points[i]（设计稿像素，使用处再放大 1.33 倍），
 * 用 backgrounds[i] 做底图、textColor[i] 做字色。最多放 points.length 个标签。
 */
public class TagWall {

    /**
     * Eight slots in three bands by y (around 0-14, 74-82 and 146-156), holding three, two and
     * three slots, with x staggered between bands.
     */
    public static final Point[] points = {
            new Point(12, 8), new Point(190, 0), new Point(360, 14),
            new Point(60, 74), new Point(250, 82),
            new Point(0, 146), new Point(170, 156), new Point(350, 148),
    };

    public static final int[] backgrounds = {
            R.drawable.my_scribe_blue, R.drawable.my_scribe_red, R.drawable.my_scribe_green,
            R.drawable.my_scribe_yellow, R.drawable.my_scribe_purple,
            R.drawable.my_scribe_green, R.drawable.my_scribe_blue, R.drawable.my_scribe_red,
    };

    public static final int[] textColor = {
            R.color.my_scribe_blue, R.color.my_scribe_red, R.color.my_scribe_green,
            R.color.my_scribe_yellow, R.color.my_scribe_purple,
            R.color.my_scribe_green, R.color.my_scribe_blue, R.color.my_scribe_red,
    };

    /**
     * 按标签所占百分比（0 到 100）给出字号和底图的缩放：0% 为 0.8 倍，100% 为 1.4 倍，超出范围的取边界。
     */
    public static float weightsFont(float percent) {
        float p = Math.max(0f, Math.min(100f, percent));
        // The scale is linear between the bounds. 50 gives 0.8 + 0.6*50/100 = 1.1, and 150 is
        // clamped to 100, giving 1.4. A NaN percent passes through min and max as NaN, so the
        // result is NaN.
        return 0.8f + 0.6f * p / 100f;
    }
}
