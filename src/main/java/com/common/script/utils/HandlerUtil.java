/*
 * Runs Runnables on the main thread through one shared main-looper Handler. Every post first drops
 * any pending copy of the same Runnable, so it is queued at most once.
 */
package com.common.script.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class HandlerUtil {
    private final static Handler globalHandler = new Handler(Looper.getMainLooper());

    public static void removeGlobalRunnable(Runnable r) {
        globalHandler.removeCallbacks(r);
    }

    public static void postMain(@NonNull Runnable r) {
        removeGlobalRunnable(r);
        globalHandler.post(r);
    }

    public static void postMainSmart(@NonNull Runnable r) {
        removeGlobalRunnable(r);
        // On the main thread the task runs at once, synchronously; from any other thread it is
        // queued like postMain.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            globalHandler.post(r);
        }
    }

    public static void postMainDelayed(long delayed, @NonNull Runnable r) {
        removeGlobalRunnable(r);
        globalHandler.postDelayed(r, delayed);
    }
}
