/*
 * Stand-in for the click callback of a custom view on the auth page of Umeng's one-key login SDK
 * (see UMVerifyHelper).
 */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
