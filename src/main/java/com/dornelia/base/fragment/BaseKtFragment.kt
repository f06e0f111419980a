/*
 * Tracks whether a fragment is really visible to the user and fires onVisible/onHidden only when
 * that state flips. It folds in its own hidden state, menu visibility and resume/pause, plus its
 * parent's visibility. Every hook (onResume, onPause, onHiddenChanged, setMenuVisibility) routes
 * into checkVisibleChangeState, which updates the cached flag. It then calls
 * onParentVisibleChanged on each FragmentVisibilityChild in childFragmentManager, so nested
 * fragments re-check from the top down. It also inflates a ViewBinding resolved from the generic
 * type in onCreateView and runs init then bindData in onViewCreated.
 */
package com.dornelia.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.InternalBasicFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.param.ParamsUtils

/**
 * 外部可控制修复android nest fragment的层级bug <br/>
 * 1.见[onResume]<br/>
 * 2.见[onPause]<br/>
 * 3.见[setMenuVisibility]<br/>
 */
abstract class BaseKtFragment<T : ViewBinding> : InternalBasicFragment(), FragmentVisibilityChild, IUIContext {
    /**
     * 手机activity是否可见
     */
    private var _isVisibleActivity = false

    override val isVisibleActivity: Boolean
        get() = _isVisibleActivity
    /**
     * Unlike checkVisibleChangeState, this ignores the parent fragment and looks only at this
     * fragment's own added and hidden or pager state.
     */
    override val isVisibleParent: Boolean get() =  this.isAdded && (if(isFragmentManager()) !isFmHidden() else isVpVisible())

    /**
     * Stays true until the first onVisible call, so only that call receives true;
     * onClearVisibleState sets it back.
     */
    private var neverVisibleBefore = true

    protected open fun openAutoBindParams() = true

    private var _vb: T? = null

    /**
     * Throws whenever _vb is null, for example before onCreateView or when the resolved binding
     * class is the bare ViewBinding interface.
     */
    protected val vb: T
        get() =
            _vb ?: throw IllegalStateException("请不要在super.onCreate前调用或者没有正确的泛型T")

    override fun getRealDelegate(): BaseKtFragment<T> = this

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisibleChangeState(!hidden)
    }

    /**
     * 在[isAdded]为true后，才回调[FragmentVisibilityChild.onVisible]和[FragmentVisibilityChild.onHidden]
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Menu visibility changes are dropped until isFirstResumed() returns true.
        if(isFirstResumed())
            checkVisibleChangeState(menuVisible)
    }

    /**
     * 检查是否有可见状态变化
     */
    protected open fun checkVisibleChangeState(changedVisibleState: Boolean) {
        // All three must hold; for example changedVisibleState true with a parent whose
        // isVisibleActivity is false still gives false.
        val isVisible = changedVisibleState && isAdded && parentIsVisible()
        // Callbacks fire only on a change, so onResume followed by setMenuVisibility(true) yields
        // a single onVisible.
        if (isVisible != _isVisibleActivity) {
            _isVisibleActivity = isVisible
            if (isVisible) {
                onVisible(neverVisibleBefore)
                neverVisibleBefore = false
            } else {
                onHidden()
            }
        }
        //通知子fragment父容器的可见状态
        childFragmentManager.fragments.forEach {
            if (it is FragmentVisibilityChild) {
                it.onParentVisibleChanged(isVisible)
            }
        }
    }

    override fun onParentVisibleChanged(parentIsVisible: Boolean) {
        // The passed flag is unused; the parent's visibility is read again through
        // parentIsVisible() inside checkVisibleChangeState.
        checkVisibleChangeState(if(isFragmentManager()) !isFmHidden() else isVpVisible())
    }

    protected fun parentIsVisible(): Boolean {
        // No parent means the fragment sits directly in an activity and counts as visible; a
        // parent without FragmentVisibilityChild counts as visible while it is added.
        return parentFragment.let {
            if (it == null) {//activity
                true
            } else if (it is FragmentVisibilityChild) {
                it.isVisibleActivity
            } else {
                it.isAdded
            }
        }
    }

    protected abstract fun bindData()

    override fun onResume() {
        super.onResume()
        checkVisibleChangeState(if(isFragmentManager()) !isFmHidden() else isVpVisible())
    }

    override fun onPause() {
        super.onPause()
        // Only a visible fragment is pushed to hidden, so pausing an already hidden fragment
        // neither fires onHidden nor notifies children.
        if (isVisibleActivity)
            //当前是可见状态再变化成不可见
            checkVisibleChangeState(false)
    }

    /**
     * 清除可见性状态
     */
    protected override fun onClearVisibleState() {
        super.onClearVisibleState()
        _isVisibleActivity = false
        // Makes the next onVisible report a first visibility again.
        neverVisibleBefore = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(openAutoBindParams())
            ParamsUtils.initWithFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val vbClass = ViewBindingHelper.getViewBindingClass(javaClass)
                ?: throw IllegalArgumentException("没有找到类$this" + "的ViewBinding，请检查")
        //如果使用的是自定义的LayoutId，不构造viewBinding
        if(vbClass!=ViewBinding::class.java) {
            _vb = ViewBindingHelper.getViewBindingInstance(this, layoutInflater, container)
        }
        return _vb?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs before bindData, and both run after the view exists, so either may use vb.
        init(savedInstanceState)
        bindData()
    }

    override fun isFinished(): Boolean {
        return !isAdded
    }

    override fun getCurrentFragmentManager(): FragmentManager {
        return childFragmentManager
    }
    override fun getRootView(): View? {
        return view
    }

    override fun requireViewLifecycle(): Lifecycle {
        return viewLifecycleOwner.lifecycle
    }

    override fun viewLifecycleWithCallback(run: Lifecycle?.() -> Unit) {
        val viewLifecycleOwnerLiveData = viewLifecycleOwnerLiveData;
        // obsOnce is always true, so the observer runs once, passing the view lifecycle or null
        // when no view owner is set, then removes itself.
        val observer = object: Observer<LifecycleOwner?> {
            override fun onChanged(t: LifecycleOwner?) {
                val obsOnce = true
                val owner = t
                run(owner?.lifecycle)
                if (obsOnce) {
                    viewLifecycleOwnerLiveData?.removeObserver(this)
                }
            }
        }
        // The fragment, not its view, owns this observation, so delivery follows the fragment's
        // own lifecycle.
        viewLifecycleOwnerLiveData?.observe(this, observer)
    }

    abstract fun init(savedInstanceState: Bundle?)
}
