/*
 * Stand-in for the helper of the core library bundled with Umeng's one-key login SDK
 * (com.nirvana.tools), which is not served. Only the member CustomViewConfig calls.
 */
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
