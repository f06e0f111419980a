/*
 * Wraps a platform dialog so it is its own lifecycle and view-model owner, while activity,
 * fragment-manager and activity-result calls go to the UI context it was built from. The
 * constructor throws when that context has no activity. The lifecycle is driven by hand: onCreate
 * sends ON_CREATE, onStart ON_START, show ON_RESUME, dismiss ON_PAUSE and onStop ON_STOP. When the
 * parent lifecycle, or one passed to bindOtherLifecycle, is destroyed, the dialog dismisses
 * itself, moves to DESTROYED and clears its view models. Subclasses supply the root view, whose
 * FrameLayout params size and place the window.
 */
package com.dornelia.base.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.base.R

abstract class BaseDialog(
    ui: IUIContext,
    themeResId: Int = R.style.CustomDialog
) : Dialog(ui.activity ?: throw IllegalStateException("this $ui not attached to an activity."), themeResId),
    LifecycleOwner,
    ViewModelStoreOwner, IUIContext {

    val parentUI: IUIContext = ui

    override fun isFinished(): Boolean = parentUI.isFinished
    override fun getActivity(): FragmentActivity? = parentUI.activity
    override fun getCurrentFragmentManager(): FragmentManager = parentUI.currentFragmentManager
    /**
     * Set from createRootView during onCreate and null before that.
     */
    var view: View? = null
        private set

    override fun getRootView(): View? = view

    /**
     * Both view-lifecycle hooks hand out the dialog's own registry, so the view lifecycle and the
     * dialog lifecycle are the same.
     */
    override fun requireViewLifecycle(): LifecycleRegistry {
        return lifecycle
    }

    override fun viewLifecycleWithCallback(run: (Lifecycle) -> Unit) {
        run(lifecycle)
    }

    override fun startActivity(intent: Intent) = startActivity(intent, null)

    override fun startActivity(intent: Intent, options: Bundle?) {
        parentUI.startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        parentUI.startActivityForResult(intent, requestCode, options)
    }

    /**
     * Launchers are registered on the parent, so results come through the parent's registry.
     */
    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        return parentUI.registerForActivityResult(contract, callback)
    }

    override fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        return parentUI.registerForActivityResult(contract, registry, callback)
    }

    /**
     * 是否已经执行过了onCreate
     */
    var isCreated = false
        private set

    /**
     * ViewModelStore
     */
    private val viewModelStore = ViewModelStore()

    /**
     * LifecycleRegistry
     */
    private val mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * DialogFragment.onCreate
     */
    protected abstract fun onCreate()

    override fun getRealDelegate(): BaseDialog = this

    override fun <T : Any?> observeThis(data: LiveData<T>, observer: Observer<T>) {
        super.observeThis(data, observer)
    }

    override fun <T : Any?> observerAllWhenActiveThis(
        data: LiveData<T>,
        sticky: Boolean,
        function: (Observer<T>, List<T>) -> Unit
    ) {
        super.observerAllWhenActiveThis(data, sticky, function)
    }

    override fun toUIContext(): IUIContext {
        return super.toUIContext()
    }

    /**
     * 创建根布局
     */
    protected abstract fun createRootView(inflateLayout: FrameLayout): View

    /**
     * Final, so subclasses cannot skip the lifecycle event or the window setup; they hook in
     * through the abstract onCreate, which runs once the root view exists.
     */
    protected final override fun onCreate(savedInstanceState: Bundle?) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate(savedInstanceState)
        // The root view's layoutParams are later cast to FrameLayout.LayoutParams, so
        // createRootView must leave params of that type on the view or the cast throws.
        view = createRootView(FrameLayout(context))

        (rootView ?: throw IllegalStateException("this $this not attached to an rootView.")).isClickable = true
        onCreate()

        val params = (rootView ?: throw IllegalStateException("this $this not attached to an rootView.")).layoutParams as FrameLayout.LayoutParams
        // Only width and height are passed to the content view; gravity and margins go to the
        // window and the container below.
        window!!.setContentView(view!!, FrameLayout.LayoutParams(params.width, params.height))

        val layoutParams = window!!.attributes
        // Only WRAP_CONTENT or MATCH_PARENT is copied to the window; a fixed size such as width
        // 600 leaves the window width as the theme sets it.
        if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT || params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.width = params.width
        }
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT || params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = params.height
        }
        layoutParams.gravity = params.gravity
        // Margins become padding on the container holding the view, so a tap in the margin area
        // lands on the container and can dismiss.
        val group = (rootView ?: throw IllegalStateException("this $this not attached to an rootView.")).parent as ViewGroup
        group.setPaddingRelative(
            params.marginStart,
            params.topMargin,
            params.marginEnd,
            params.bottomMargin
        )
        // Calls dismiss rather than cancel, so the pocket-mode guard does not apply here.
        group.setOnClickListener { v: View ->
            if (isCanceledOnTouchOutside) {
                dismiss()
            }
        }
        window!!.attributes = layoutParams
        isCreated = true
    }

    /**
     * Recorded on each show call, even one refused below; cancel measures its 500 ms window from
     * it.
     */
    private var lastShowMillis = 0L


    override fun show() {
        lastShowMillis = System.currentTimeMillis()
        // isAtLeast(INITIALIZED) is false only in DESTROYED, so a show after the parent is
        // destroyed throws in debug builds and is skipped otherwise.
        if (!parentUI.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            val s = "无法show，当前state：${parentUI.lifecycle.currentState}"
            if (AppUtil.instance.isDebug) {
                throw IllegalArgumentException(s, null)
            }
            return
        }
        super.show()
        // Sent after super.show, which runs onCreate and onStart on the first show, so the
        // registry passes CREATED and STARTED first.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Kept in step with the platform setting by setCanceledOnTouchOutside so the container click
     * listener can read it.
     */
    var isCanceledOnTouchOutside = true
        private set

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        isCanceledOnTouchOutside = cancel
        super.setCanceledOnTouchOutside(cancel)

    }

    override fun onStart() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onStart()
    }

    /**
     * 开启后，show之后500毫秒内的cancel会被忽略，防止误触关闭。
     */
    var isPocketMode = false

    override fun cancel() {
        // Example: shown at 1000 ms, a cancel at 1300 ms is dropped and one at 1500 ms goes
        // through; forceCancel skips this check.
        if (isPocketMode && System.currentTimeMillis() - lastShowMillis < 500) {
            return
        }
        forceCancel()
    }

    open fun forceCancel() {
        super.cancel()
    }

    override fun dismiss() {
        // ON_PAUSE is sent only while showing, so a dismiss before any show or a repeated dismiss
        // does not send it.
        if (isShowing) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        super.dismiss()
    }

    override fun onStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    /**
     * Each setter writes straight to the window; the init block assigns both, so the window starts
     * with dim 0.4 and animation style 0.
     */
    var animStyle = 0
        set(value) {
            field = value
            window.setWindowAnimations(field)
        }


    var dimAmount = 0.4F
        set(value) {
            field = value
            window.setDimAmount(field)
        }

    /**
     * Non-null override that throws if the platform dialog has no window.
     */
    override fun getWindow(): Window {
        return super.getWindow()!!

    }

    /**
     * Dismisses first, skips ON_DESTROY if the registry is still INITIALIZED (never created), then
     * clears the view models.
     */
    private val onDestroyCall: Runnable = Runnable {
        dismiss()
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED)
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }

    open fun bindOtherLifecycle(lifecycle: Lifecycle) {
        // Adds another destroy trigger; the same runnable may run once for each bound lifecycle
        // and once for the parent.
        lifecycle.doOnDestroyed(onDestroyCall)

    }

    init {
        dimAmount = 0.4f
        animStyle = 0
        // Registered at construction, so destruction of the parent UI tears the dialog down.
        ui.lifecycle.doOnDestroyed(onDestroyCall)
    }

    override fun getLifecycle(): LifecycleRegistry {
        return mLifecycleRegistry
    }

    override fun getViewModelStore(): ViewModelStore {
        return viewModelStore
    }
}
