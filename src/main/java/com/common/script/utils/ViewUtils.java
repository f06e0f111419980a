/*
 * Static helpers for screen size, dp/sp/px conversion, theme colors, soft keyboard control, bitmap
 * blurring and rounded-rectangle drawables. Overloads without a Context read resources through
 * ApplicationUtil's application context; the others use the Context passed in. The rounded-shape
 * builders convert their radii with dp2px, and the String color variants check and parse the color
 * before delegating to the int variants. No state is kept between calls.
 */
package com.common.script.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    public static int getScreenWidth(Context activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        return outMetrics.widthPixels;
    }

    public static int getScreenWidth() {
        return ApplicationUtil.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context activity) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        return outMetrics.heightPixels;
    }

    public static int getScreenHeight() {
        return ApplicationUtil.getInstance().getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context activity, int dp) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 1.5, dp 3 gives 4.5 + 0.5 = 5, and dp -3 gives
        // -4.5 - 0.5 = -5.
        return (int) (dp * scale + ((dp >= 0) ? 0.5f : -0.5f));
    }

    /**
     * The float overload keeps fractional dp values until the final rounding, which matches the
     * int version.
     */
    public static int dp2px(float dp) {
        DisplayMetrics displayMetrics = ApplicationUtil.getInstance().getContext().getResources().getDisplayMetrics();
        return (int) (displayMetrics.density * dp + ((dp >= 0) ? 0.5f : -0.5f));
    }

    /**
     * An int argument picks this overload over the float one and ends in the Context version.
     */
    public static int dp2px(int dp) {
        return dp2px(ApplicationUtil.getInstance().getContext(), dp);
    }

    public static int px2dp(Context activity, int px) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // At density 3, px 10 gives 3.33 + 0.5 = 3.83, truncated to 3.
        return (int) (px / scale + ((px >= 0) ? 0.5f : -0.5f));
    }

    public static int px2dp(int px) {
        return px2dp(ApplicationUtil.getInstance().getContext(), px);
    }

    public static int sp2px(Context activity, float sp) {
        final float scale = activity.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity follows the user's font size setting. The 0.5 is added whatever the sign,
        // so sp -1 at scale 2 gives -2 + 0.5 = -1.5, truncated to -1.
        return (int) (sp * scale + 0.5f);
    }

    public static int sp2px(float sp) {
        return sp2px(ApplicationUtil.getInstance().getContext(), sp);
    }

    public static int px2sp(Context activity, float pxValue) {
        final float fontScale = activity.getResources().getDisplayMetrics().scaledDensity;
        // px 30 at scaledDensity 2.625 gives 11.43 + 0.5 = 11.93, truncated to 11.
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int px2sp(float px) {
        return px2sp(ApplicationUtil.getInstance().getContext(), px);
    }

    /**
     * 获取颜色
     */
    public static int getColor(int colorRes) {
        // With a null theme the color is resolved without theme attributes; this getColor overload
        // needs API 23.
        return ApplicationUtil.getInstance().getContext().getResources().getColor(colorRes, null);
    }

    /**
     * 获取theme中主要的颜色
     */
    public static int getThemeColorPrimary(Context context) {
        TypedValue typedValue = new TypedValue();
        // Looks up the style resource that the current theme gives for android:theme, then reads
        // colorPrimary from that style.
        context.getTheme().resolveAttribute(android.R.attr.theme, typedValue, true);
        final int[] attribute = new int[]{android.R.attr.colorPrimary};
        TypedArray array = context.obtainStyledAttributes(typedValue.resourceId, attribute);
        // If the attribute is missing the default -1 is returned, which as an ARGB int is opaque
        // white; the color is read before recycle because the array must not be used after it.
        int color = array.getColor(0, -1);
        array.recycle();
        return color;
    }

    /**
     * 获取theme中主要的深色
     */
    public static int getThemeColorPrimaryDark(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.theme, typedValue, true);
        final int[] attribute = new int[]{android.R.attr.colorPrimaryDark};
        TypedArray array = context.obtainStyledAttributes(typedValue.resourceId, attribute);
        int color = array.getColor(0, -1);
        array.recycle();
        return color;
    }

    /**
     * 获取theme中的强调色
     */
    public static int getThemeColorAccent(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.theme, typedValue, true);
        final int[] attribute = new int[]{android.R.attr.colorAccent};
        TypedArray array = context.obtainStyledAttributes(typedValue.resourceId, attribute);
        int color = array.getColor(0, -1);
        array.recycle();
        return color;
    }


    /**
     * 显示软键盘
     */
    public static void showSoftInput(Context context, View value) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // getSystemService may return null, and a null view cannot receive input, so both are
        // checked.
        if (value != null && imm != null) {
            imm.showSoftInput(value, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, View value) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (value != null && imm != null) {
            // Any view attached to the window supplies the token; HIDE_NOT_ALWAYS leaves a
            // keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(value.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否显示
     */
    public static boolean isVisibility(View value) {
        // Only VISIBLE counts; INVISIBLE, GONE and a null view give false, and parent visibility
        // is not checked.
        return value != null && value.getVisibility() == View.VISIBLE;
    }

    /**
     * 模糊Bitmap
     */
    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        // The output has the input's width, height and config.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blurScript.setRadius(25f);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        allOut.copyTo(outBitmap);
        // The input bitmap is recycled, so callers must not use it after this returns; the
        // RenderScript context is destroyed only after the result is copied out.
        bitmap.recycle();
        rs.destroy();
        return outBitmap;
    }


    /**
     * 创建圆角Shape
     */
    public static Drawable getRectangleShape(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // radius is taken in dp and converted to pixels through the application context.
        drawable.setCornerRadius(ViewUtils.dp2px(radius));
        return drawable;
    }

    /**
     * 创建圆角Shape
     */
    public static Drawable getRectangleShape(int color, int[] radius) {
        // Eight values give an x and y radius for each corner in the order setCornerRadii reads
        // them: top-left, top-right, bottom-right, bottom-left.
        if (radius == null || radius.length != 8) {
            throw new RuntimeException("radius length must 8");
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        float[] tempRadius = new float[8];
        for (int i = 0; i < 8; i++) {
            // Each value goes through dp2px(int), so {4,4,0,0,0,0,0,0} at density 2 rounds only
            // the top-left corner, by 8 px.
            tempRadius[i] = ViewUtils.dp2px(radius[i]);
        }
        drawable.setCornerRadii(tempRadius);
        return drawable;
    }

    /**
     * 创建圆角Shape
     */
    public static Drawable getRectangleShape(String color, int[] radius) {
        // Only the leading '#' is checked, so named colors that parseColor would accept are
        // rejected; malformed digits still make parseColor throw IllegalArgumentException.
        if (!color.startsWith("#")) {
            throw new RuntimeException("color error :" + color);
        }
        return getRectangleShape(Color.parseColor(color), radius);
    }

    /**
     * 创建圆角Shape
     */
    public static Drawable getRectangleShape(String color, int radius) {
        // Same check as the array variant, then delegates to the single-radius int version.
        if (!color.startsWith("#")) {
            throw new RuntimeException("color error :" + color);
        }
        return getRectangleShape(Color.parseColor(color), radius);
    }
}
