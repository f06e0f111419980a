/*
 * Stand-in for Umeng's crash reporting SDK (com.umeng.umcrash), which is native-only and reports to a
 * service that cannot be had here. Only the members the app calls (SeaCrashHandler, UAPMUtil) are here:
 * the version and custom logs are written to the Android log instead of being uploaded.
 */
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    private static final String TAG = "UMCrash";

    public static void generateCustomLog(Throwable e, String type) {
        Log.e(TAG, type, e);
    }

    public static void setAppVersion(String version, String subVersion, String buildId) {
        Log.i(TAG, "app version " + version + " " + subVersion + " " + buildId);
    }
}
