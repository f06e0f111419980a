/*
 * Looks up string resources, plain or formatted with arguments, through the application context
 * from ApplicationUtil, so callers need no Context of their own.
 */
package com.common.script.utils;

import androidx.annotation.StringRes;

public class ResUtil {

    public static String getString(@StringRes int resId) {
        return ApplicationUtil.getInstance().getContext().getResources().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return ApplicationUtil.getInstance().getContext().getResources().getString(resId, formatArgs);
    }

}
