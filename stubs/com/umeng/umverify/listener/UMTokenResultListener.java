/*
 * Stand-in for the token listener of Umeng's one-key login SDK (see UMVerifyHelper). Both methods
 * get a UMTokenRet as JSON.
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
