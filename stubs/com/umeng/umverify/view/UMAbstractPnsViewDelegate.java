/*
 * Stand-in for the delegate of a custom XML layout on the auth page of Umeng's one-key login SDK
 * (see UMVerifyHelper).
 */
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
