/*
 * Exposes commit to JavaScript in a WebView: it sets the given string as the "result" extra with
 * RESULT_OK on the activity, then finishes the activity.
 */
package com.common.script.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public class WebJsUtil {

    /**
     * A weak reference means holding this object does not keep the activity alive; commit does
     * nothing once the reference is cleared.
     */
    private final WeakReference<Activity> weakReference;

    public WebJsUtil(Activity context) {
        weakReference = new WeakReference<>(context);
    }

    /**
     * 提交结果
     *
     * @param result 结果
     */
    @JavascriptInterface
    public void commit(String result) {
        if (weakReference != null && weakReference.get() != null) {
            weakReference.get().setResult(Activity.RESULT_OK, new Intent().putExtra("result", result));
            weakReference.get().finish();
        }
    }
}
