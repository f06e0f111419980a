/*
 * Holds the values that BaseUIConfig and the one-key login activity read when they set up the
 * verify SDK.
 */
package com.dornelia.login.utils;

/**
 * One-key login settings.
 */
public class Constant {

    /**
     * Key of the one-key login SDK (placeholder, like the other SDK keys of the app).
     */
    public static final String AUTH_SECRET = "YOUR_UMVERIFY_SECRET";

    /**
     * Look of the one-key login page, see BaseUIConfig.init.
     */
    public enum UI_TYPE {
        CUSTOM_VIEW
    }
}
