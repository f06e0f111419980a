/*
 * Drives a fixed creation order for activities: optionally drop saved state, finish pages rebuilt
 * for a callback-style result, inflate the binding found by reflecting on the generic type, bind
 * intent parameters into fields, set the content view, then call init and then bindData. Intents
 * from onNewIntent are kept apart from getIntent, and IUIContext queries are answered with the
 * activity itself, its lifecycle, its fragment manager and its decor view. Subclasses change the
 * sequence through open hooks such as supportRebuildData, openAutoBindParams and
 * setContentViewByBase.
 */
package com.dornelia.base.activities

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.dornelia.base.ext.global.logE
import com.dornelia.base.start.StartActivityForResultHelper
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.param.ParamsUtils

@Suppress("LeakingThis")
abstract class BaseKtActivity<T : ViewBinding> : AppCompatActivity(), IUIContext {

    /**
     * Internal so the fullscreen subclass can compare views against the root; null before
     * onCreate, and when the generic is ViewBinding itself.
     */
    internal var _vb: T? = null

    val vb: T
        get() = _vb ?: throw IllegalStateException("请不要在super.onCreate前调用或者没有正确的泛型T")

    protected val hasVb: Boolean
        get() = _vb != null

    /**
     * onNewIntent收到的intent，没有收到时为空
     */
    protected var newIntent: Intent? = null
        private set

    /**
     * 获得当前开发者做真正处理的intent：优先[newIntent]，否则为getIntent()
     */
    protected fun getCurrentIntent(): Intent {
        return newIntent ?: intent
    }

    /**
     * 是否支持重建，如果此处返回true则savedInstanceState有可能不为空
     */
    protected open fun supportRebuildData(): Boolean {
        return false
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // When rebuild is unsupported, neither AppCompatActivity nor init sees the saved bundle.
        val savedState = if (supportRebuildData()) {
            savedInstanceState
        } else {
            null
        }
        super.onCreate(savedState)
        // Finishing here skips binding, init and bindData, so _vb stays null.
        if (StartActivityForResultHelper.isCallbackAndRebuild(intent)) {
            "基于回调式的result不支持页面重建，所以关闭当前页面$this".logE()
            finish()
            return
        }
        // A null class throws, ViewBinding itself yields no binding (hasVb false), and any other
        // class is inflated with no parent.
        ViewBindingHelper.getViewBindingClass(javaClass).also {
            if (it != null) {
                if (it != ViewBinding::class.java) {//泛型为ViewBinding本身时不需要处理viewBinding
                    _vb = ViewBindingHelper.getViewBindingInstance(this, layoutInflater, null)
                }
            } else {
                throw IllegalArgumentException("没有找到类$this${"的ViewBinding，请检查"}")
            }
        }
        // Fields are bound from the original intent before init reads them; a later intent needs
        // reInitNewIntentParams.
        if (openAutoBindParams()) {
            ParamsUtils.initWithActivity(this, intent)
        }
        setContentViewByBase()
        init(savedState)
        bindData()
    }

    override fun getRealDelegate(): BaseKtActivity<T> {
        return this
    }

    override fun getActivity(): BaseKtActivity<T> {
        return this
    }

    override fun getContext(): BaseKtActivity<T> {
        return this
    }

    protected open fun setContentViewByBase() {
        if (hasVb) {
            setContentView(vb.root)
        }
    }

    @Deprecated(
        message = "和重建差不多，persistentState是可以保留到系统重启后，当然你必须要单独做好适配",
        replaceWith = ReplaceWith("super.onCreate(savedInstanceState)")
    )
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * 记录新的intent，可通过[newIntent]获取
     */
    @CallSuper
    override fun onNewIntent(intent: Intent?) {
        // Stored without calling setIntent, so getIntent keeps the launch intent while
        // getCurrentIntent prefers this one.
        this.newIntent = intent
        super.onNewIntent(intent)
    }

    protected fun reInitNewIntentParams() {
        // Must be called explicitly to rebind the annotated fields from the intent received in
        // onNewIntent.
        ParamsUtils.initWithActivity(this, newIntent)
    }

    @Deprecated(
        message = "请不要随意修改intent",
        replaceWith = ReplaceWith("currentIntent、newIntent")
    )
    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
    }

    /**
     * 是否开启自动绑定参数
     */
    protected open fun openAutoBindParams(): Boolean {
        return true
    }

    /**
     * 初始化，在[setContentViewByBase]之后调用
     */
    protected abstract fun init(savedInstanceState: Bundle?)

    /**
     * 在 [init] 方法之后调用此方法
     */
    protected abstract fun bindData()

    override fun requireViewLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun isFinished(): Boolean {
        return isFinishing
    }

    override fun getCurrentFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Null when the activity has no window.
     */
    override fun getRootView(): View? {
        return window?.decorView
    }

    /**
     * The callback runs synchronously with the activity lifecycle.
     */
    override fun viewLifecycleWithCallback(run: (lifecycle: Lifecycle) -> Unit) {
        run(lifecycle)
    }
}
