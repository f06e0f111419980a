/*
 * Base for FragmentItem subclasses that resolves a ViewBinding class from the generic type and
 * inflates it. It optionally binds parameters in onCreate, then runs init and bindData inside
 * onCreateView before returning the binding root.
 */
package com.dornelia.base.fragment.opt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.param.ParamsUtils

abstract class BaseFragmentItem<T : ViewBinding> : FragmentItem() {
    protected open fun openAutoBindParams() = true

    private var _vb: T? = null

    val vb: T
        get() =
            _vb ?: throw IllegalStateException("请不要在super.onCreate前调用或者没有正确的泛型T")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (openAutoBindParams()) ParamsUtils.initWithFragmentItem(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val vbClass = ViewBindingHelper.getViewBindingClass(javaClass)
                ?: throw IllegalArgumentException("没有找到类$this" + "的ViewBinding，请检查")
        if (vbClass != ViewBinding::class.java) {//如果使用的是自定义的LayoutId，不构造viewbind
            // Inflated with a null parent even when a container is passed in.
            _vb = ViewBindingHelper.getViewBindingInstance(this, layoutInflater, null)
        }
        // init and bindData run before the view is returned; vb throws here when the binding class
        // was the bare ViewBinding interface.
        init(savedInstanceState)
        bindData()

        return _vb?.root
    }


    abstract fun init(savedInstanceState: Bundle?)

    protected abstract fun bindData()
}
