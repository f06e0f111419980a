/*
 * Stand-in for the Tencent IM SDK v2 callback (the SDK is not served and is native-only).
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
