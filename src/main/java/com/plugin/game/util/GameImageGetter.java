/*
 * Serves as the `Html.ImageGetter` for rendered game text. Each image is loaded synchronously by
 * URL, large bitmaps are shrunk with `GameUtil.getWidthLimit`, and the drawable is sized to the
 * fixed width `imageAutoWidth` with its aspect ratio kept. Any exception falls back to a 20×20
 * placeholder.
 */
package com.plugin.game.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;

import com.common.script.R;
import com.common.script.utils.ApplicationUtil;
import com.common.script.utils.ImageLoad;

public class GameImageGetter implements Html.ImageGetter {

    private final int imageAutoWidth;

    public GameImageGetter(int imageAutoWidth){
        this.imageAutoWidth = imageAutoWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        try{
            Context context = ApplicationUtil.getInstance().getContext();
            Bitmap bitmap = ImageLoad.getBitmapByUrl(context, source);

            Drawable drawable;
            Log.d("GameImageGetter","resource width:" + bitmap.getWidth() + "; height:" + bitmap.getHeight());
            int[] limit = new int[2];
            GameUtil.getWidthLimit(bitmap.getWidth(),bitmap.getHeight(),limit);

            // Images 900 pixels wide or narrower come back unchanged, so the loaded bitmap is used
            // without scaling.
            if(limit[0] == bitmap.getWidth()){
                drawable = new BitmapDrawable(bitmap);
            } else {
                Matrix matrix = new Matrix();

                float scaleWidth = (float) limit[0] / (float) bitmap.getWidth();
                float scaleHeight = (float) limit[1] / (float) bitmap.getHeight();
                matrix.postScale(scaleWidth, scaleHeight);

                Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                drawable = new BitmapDrawable(scaleBitmap);
            }
            // Integer math, multiplying before dividing. For example, width 600 and limit 700×350
            // give 600*350/700 = 300.
            int showHeight = imageAutoWidth * limit[1] / limit[0];
            Log.d("GameImageGetter","show width:" + imageAutoWidth + "; height:" + showHeight);
            drawable.setBounds(0, 0, imageAutoWidth, showHeight);
            return drawable;
        }catch (Exception e){
            Drawable drawable = ApplicationUtil.getInstance().getContext().getDrawable(R.drawable.defulat_img);
            drawable.setBounds(0, 0, 20, 20);
            return drawable;
        }
    }
}
