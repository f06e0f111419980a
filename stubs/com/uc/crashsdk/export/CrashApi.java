/*
 * Stand-in for the native crash SDK (com.uc.crashsdk) that Umeng's crash reporting uses; it cannot load on
 * the JVM. Only the members UAPMUtil calls are here, and they collect nothing.
 */
package com.uc.crashsdk.export;

import android.content.Context;
import android.os.Bundle;

public class CrashApi {

    public static CrashApi createInstanceEx(Context context, String appId, boolean debug) {
        return new CrashApi();
    }

    public void updateCustomInfo(Bundle info) {
    }
}
