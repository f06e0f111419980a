/*
 * Stand-in for the Tencent IM SDK v2 state listener: told when another login of the same user kicks this one.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }
}
