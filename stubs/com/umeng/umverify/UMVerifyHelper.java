/*
 * Stand-in for Umeng's one-key (carrier number) login SDK (com.umeng.umverify), which is not served
 * and asks the mobile carrier for the device's number. Only the members the app calls
 * (login.config.*, OneKeyLoginDelayActivity) are here. There is no carrier on this machine: the
 * environment check and the token request always report that one-key login is not available, so
 * the app falls back to its phone + SMS code login. The auth page is never shown.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String UNAVAILABLE =
            "{\"code\":\"600025\",\"msg\":\"one-key login is not available on this device\"}";

    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    /**
     * The secret is ignored here, while the SDK needs it before any check or token request.
     */
    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    /** Answers through the listener, later on the main thread, as the SDK answers asynchronously. */
    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored here; the failure always comes on the next turn of the main loop.
        reportUnavailable();
    }

    private void reportUnavailable() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onTokenFailed(UNAVAILABLE);
        });
    }

    public void quitLoginPage() {
    }

    public void releasePreLoginResultListener() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }
}
