/*
 * Stand-in for the auth page click listener of Umeng's one-key login SDK (see UMVerifyHelper).
 */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
