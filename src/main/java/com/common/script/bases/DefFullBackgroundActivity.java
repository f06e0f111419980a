package com.common.script.bases;

import androidx.viewbinding.ViewBinding;

import com.common.script.R;

/**
 * {@link BaseActivity} whose full-screen root shows the common page background instead of white.
 */
public abstract class DefFullBackgroundActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    @Override
    protected int getDefFullBackgroundRes() {
        return R.drawable.common_activity_bg;
    }
}
