package com.common.script.bases;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornelia.base.fragment.BaseKtFragment;

/**
 * Fragment whose subclasses fill their views in {@link #iniData()}. The binding is inflated by the
 * base from the type argument and is also kept in {@link #viewBinding}.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends BaseKtFragment<VB> {

    /**
     * Same object as getVb(). Set when the view is created, before iniData.
     */
    protected VB viewBinding;

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        viewBinding = getVb();
    }

    @Override
    protected void bindData() {
        iniData();
    }

    /**
     * Called once per created view, after {@link #viewBinding} is set.
     */
    protected abstract void iniData();
}
