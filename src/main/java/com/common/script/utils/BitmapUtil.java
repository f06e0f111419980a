package com.common.script.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapUtil {

    /**
     * Draws foreground over background, both from the top-left corner, into a new bitmap as large
     * as the larger of the two. Neither input is recycled, so callers may recycle them afterwards.
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        int width = Math.max(background.getWidth(), foreground.getWidth());
        int height = Math.max(background.getHeight(), foreground.getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(foreground, 0, 0, null);
        return result;
    }
}
