/*
 * Base for panels shown at the bottom of ChatMessageDetailActivity. Each panel is itself an
 * IUIContext that forwards every context method to the wrapped delegate, so it can observe
 * LiveData, start activities and register result launchers as the screen would. Subclasses supply
 * a title, resource id and view, and ask the activity to show or hide them through showThis and
 * hideThis. isShowing fires onBeforeShow or onHided only when its value really changes. The view
 * model is taken from the delegate's ViewModelStore, so it is shared with everything else using
 * that store.
 */
package com.dornelia.im.chat.detail.bottom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore

import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.im.chat.detail.ChatMessageDetailActivity
import com.dornelia.im.chat.detail.vm.ChatMessageDetailVM

abstract class AbsChatDetailBottom(private val delegate: IUIContext): IUIContext{

    /**
     * The cast runs at construction, so building a panel with any other kind of delegate throws
     * ClassCastException at once.
     */
    private val chatActivity:ChatMessageDetailActivity = delegate as ChatMessageDetailActivity

    protected fun showThis(){
        chatActivity.showBottom(this)
    }

    protected fun hideThis(){
        chatActivity.hideBottom(this)
    }

    /**
     * Resolved on first access; ChatDetailVMInitializer asks ViewModelProvider with this panel,
     * whose getViewModelStore returns the delegate's store.
     */
    val vm: ChatMessageDetailVM by UILazyDelegate<ChatMessageDetailVM>(this, ChatDetailVMInitializer(this))

    open var isShowing = false
        set(value) {
            // Because of this guard, setting true, true, then false gives exactly one onBeforeShow
            // and one onHided.
            if (field != value) {
                field = value
                if (value) {
                    onBeforeShow(isFirstShow)
                    // Cleared after the first show, so onBeforeShow gets true once and false on
                    // every later show.
                    isFirstShow = false
                } else {
                    onHided()
                }
            }
        }

    open val isCheckRule: Boolean = false

    protected var isFirstShow = true
        private set

    abstract val title: CharSequence

    abstract val resId: Int

    abstract fun getView(): View?

    protected abstract fun onBeforeShow(isFirstShow: Boolean)

    protected abstract fun onHided()

    override fun getActivity(): FragmentActivity? = delegate.activity

    override fun getContext(): Context = delegate.context

    override fun getCurrentFragmentManager(): FragmentManager = delegate.currentFragmentManager

    override fun getLifecycle(): Lifecycle = delegate.lifecycle

    override fun getRealDelegate(): Any = delegate.realDelegate

    override fun getLayoutInflater(): LayoutInflater = delegate.layoutInflater

    override fun getRootView(): View? = delegate.rootView

    override fun getViewModelStore(): ViewModelStore = delegate.viewModelStore

    override fun isFinished(): Boolean = delegate.isFinished


    override fun <T> observeThis(data: LiveData<T>, observer: Observer<T>) {
        delegate.observeThis(data, observer)
    }

    override fun <T> observerAllWhenActiveThis(
        data: LiveData<T>,
        obsNext: Boolean,
        obs: (observer: Observer<T>, datas: List<T>) -> Unit
    ) {
        delegate.observerAllWhenActiveThis(data, obsNext, obs)
    }

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> = delegate.registerForActivityResult(contract, callback)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I>  = delegate.registerForActivityResult(contract, registry, callback)

    override fun requireViewLifecycle(): Lifecycle = delegate.requireViewLifecycle()

    override fun startActivity(intent: Intent, options: Bundle?) = delegate.startActivity(intent, options)

    /**
     * Goes through the two-argument overload with null options, so a subclass overriding that
     * overload also changes this one.
     */
    override fun startActivity(intent: Intent) = startActivity(intent, null)

    @Deprecated("建议使用registerForActivityResult")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) = delegate.startActivityForResult(intent,requestCode, options)

    override fun toUIContext(): IUIContext = delegate.toUIContext()

    override fun viewLifecycleWithCallback(run: (lifecycle: Lifecycle) -> Unit) = delegate.viewLifecycleWithCallback(run)
}
