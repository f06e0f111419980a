/*
 * Shows a toast by passing the text straight to the toast extension in StringExtKt; no state is
 * kept here.
 */
package com.common.script.utils;

import com.dornelia.base.ext.global.StringExtKt;

/**
 * Toast工具类
 */
public class ToastUtil {

    /**
     * 显示Toast
     *
     * @param text 显示文字
     */
    public static void toast(CharSequence text) {
        StringExtKt.toast(text);
    }
}
