package com.common.script.bases;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornelia.base.activities.BaseFullscreenKtActivity;

/**
 * Full-screen activity for screens that do their work in onCreate. The binding is inflated by the
 * base from the type argument and is also kept in {@link #viewBinding}.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends BaseFullscreenKtActivity<VB> {

    /**
     * Same object as getVb(). Set before onCreate of the subclass continues after super.onCreate.
     */
    protected VB viewBinding;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // With the raw ViewBinding type no binding is inflated, so the field stays null.
        if (getHasVb()) {
            viewBinding = getVb();
        }
    }

    @Override
    protected void bindData() {
    }

    /**
     * Kotlin subclasses cannot call the setter of the inherited Kotlin property by name, so this
     * overload forwards to it.
     */
    protected void setPaddingStatusBar(Boolean padding) {
        setPaddingStatusBar(padding.booleanValue());
    }

    /**
     * See {@link #setPaddingStatusBar(Boolean)}.
     */
    protected void setPaddingNavigationBar(Boolean padding) {
        setPaddingNavigationBar(padding.booleanValue());
    }
}
