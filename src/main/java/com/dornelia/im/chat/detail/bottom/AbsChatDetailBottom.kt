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

/**
 * Bottom panel of the chat detail screen. Every IUIContext member forwards to delegate, so the
 * panel shares its lifecycle, fragment manager and ViewModel store.
 */
abstract class AbsChatDetailBottom(private val delegate: IUIContext): IUIContext{

    /**
     * Construction throws if delegate is not a ChatMessageDetailActivity.
     */
    private val chatActivity:ChatMessageDetailActivity = delegate as ChatMessageDetailActivity

    protected fun showThis(){
        chatActivity.showBottom(this)
    }

    protected fun hideThis(){
        chatActivity.hideBottom(this)
    }

    /**
     * viewModelStore forwards to delegate, so this resolves to the same ChatMessageDetailVM
     * instance the activity gets from that store.
     */
    val vm: ChatMessageDetailVM by UILazyDelegate<ChatMessageDetailVM>(this, ChatDetailVMInitializer(this))

    open var isShowing = false
        set(value) {
            // Callbacks run only on a real change, so assigning the current value again does not
            // repeat onBeforeShow or onHided.
            if (field != value) {
                field = value
                if (value) {
                    // The flag is passed before it is cleared, so the first show receives true and
                    // every later show receives false.
                    onBeforeShow(isFirstShow)
                    isFirstShow = false
                } else {
                    onHided()
                }
            }
        }

    open val isCheckRule: Boolean = false

    /**
     * Only the isShowing setter changes this, once, on the first show.
     */
    protected var isFirstShow = true
        private set

    abstract val title: CharSequence

    abstract val resId: Int

    abstract val view: View

    protected abstract fun onBeforeShow(isFirstShow: Boolean)

    protected abstract fun onHided()

    override val activity: FragmentActivity?
        get() = delegate.activity

    override val context: Context
        get() = delegate.context

    override val currentFragmentManager: FragmentManager
        get() = delegate.currentFragmentManager

    override val lifecycle: Lifecycle
        get() = delegate.lifecycle

    override val realDelegate: Any
        get() = delegate.realDelegate

    override val layoutInflater: LayoutInflater
        get() = delegate.layoutInflater

    override val rootView: View?
        get() = delegate.rootView

    override val viewModelStore: ViewModelStore
        get() = delegate.viewModelStore

    override val isFinished: Boolean
        get() = delegate.isFinished


    override fun <T : Any> LiveData<T>.observeThis(observer: Observer<T>) {
        with(delegate){
            observeThis(observer)
        }
    }

    override fun <T : Any> LiveData<T>.observerAllWhenActiveThis(
        obsNext: Boolean,
        obs: (observer: Observer<T>, datas: List<T>) -> Unit
    ) {
        with(delegate){
            observerAllWhenActiveThis(obsNext,obs)
        }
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

    @Deprecated("建议使用registerForActivityResult")
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) = delegate.startActivityForResult(intent,requestCode, options)

    override fun toUIContext(): IUIContext = delegate.toUIContext()

    override fun viewLifecycleWithCallback(run: (lifecycle: Lifecycle) -> Unit) = delegate.viewLifecycleWithCallback(run)
}
