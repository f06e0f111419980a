/*
 * Wraps a platform PopupWindow and makes it its own lifecycle owner and view model store owner,
 * while forwarding activity, context, fragment manager and activity-result calls to the parent
 * IUIContext. The first show builds the root view through createRootView, copies its layout size
 * into the PopupWindow, runs onCreate once and moves the lifecycle to STARTED. Every show then
 * reaches RESUMED, and the dismiss listener moves it back to STOPPED. Destruction of the parent
 * lifecycle, or of any lifecycle passed to bindOtherLifecycle, dismisses the window, sends
 * ON_DESTROY and clears the view models. Show positions come from nine gravity constants turned
 * into corner, edge or center offsets, and an optional dim overlay view is added to the anchor's
 * window root.
 */
package com.dornelia.base.pop

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.dornelia.base.ext.global.SCREEN_WIDTH
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

/**
 * show:
 *  回调顺序：ON_CREATE->onCreate()->ON_START->ON_RESUME
 *
 * dismiss:
 *  回调顺序：onDismiss -> ON_PAUSE -> ON_STOP
 */
abstract class BasePopupWindow(
    val ui: IUIContext,
) : LifecycleOwner, ViewModelStoreOwner, IUIContext {
    companion object {
        fun <T : ViewBinding> create(
            ui: IUIContext,
            onDialogCreate: BaseViewBindingPopupWindow<T>.() -> Unit
        ): BaseViewBindingPopupWindow<T> {
            // Anonymous subclass whose onCreate runs the caller's block with the window as
            // receiver, so the block runs once, on the first show.
            return object : BaseViewBindingPopupWindow<T>(ui) {
                override fun onCreate() {
                    onDialogCreate()
                }
            }
        }

        /** 不显示 */
        const val BACKGROUND_TYPE_NONE = 0

        /** 全屏显示 */
        const val BACKGROUND_TYPE_FULLSCREEN = 1

        /** 从pop顶部以下显示，根视图是FrameLayout才能用 */
        const val BACKGROUND_TYPE_BOTTOM = 2

        //____________________________________________________________

        /** 左上角 */
        const val POP_LEFT_TOP = 0

        /** 左垂直中间 */
        const val POP_LEFT_CENTER = 1

        /** 左下角 */
        const val POP_LEFT_BOTTOM = 2

        /** 上水平中间 */
        const val POP_TOP_CENTER = 3

        /** 右上角 */
        const val POP_RIGHT_TOP = 4

        /** 右垂直中间 */
        const val POP_RIGHT_CENTER = 5

        /** 右下角 */
        const val POP_RIGHT_BOTTOM = 6

        /** 下水平中间 */
        const val POP_BOTTOM_CENTER = 7

        /** 正中央 */
        const val POP_CENTER = 8
    }

    /**
     * Same object as ui; the rest of the class reads the parent through this name.
     */
    val parentUI = ui
    /**
     * Starts in INITIALIZED and is driven only by this class: create and show move it up, dismiss
     * and destroy move it down.
     */
    private val mLifecycleRegistry = LifecycleRegistry(this)

    private val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * 是否创建完成
     *  onCreate运行完成后就为true，初始化不了新的了
     */
    var isCreated = false
        /**
         * Only dispatchCreate sets this, after onCreate returns; commonShowCode checks it so
         * creation runs once per instance.
         */
        private set


    /**
     * Each property below keeps its value in a field and writes it straight into the PopupWindow,
     * so the PopupWindow always holds the latest value.
     */
    var animationStyle: Int = 0
        set(value) {
            field = value
            pop.animationStyle = value
        }
    /**
     * One of the BACKGROUND_TYPE_* values, read by showBackground on each show.
     */
    private var backgroundType = BACKGROUND_TYPE_NONE
    /**
     * Window root the overlay was last added to, remembered so the overlay can be removed from
     * that same parent later.
     */
    private var backgroundAttachRootView: ViewGroup? = null
    private var _backgroundView: View? = null

    /**
     * pop的根视图，由[createRootView]创建
     */
    var view: View? = null
        private set

    private val pop = PopupWindow()

    var isTouchable: Boolean = true
        set(value) {
            field = value
            pop.isTouchable = value
        }

    var isFocusable: Boolean = true
        set(value) {
            field = value
            pop.isFocusable = value
        }

    var isOutsideTouchable: Boolean = true
        set(value) {
            field = value
            pop.isOutsideTouchable = value
        }

    var isClippingEnabled: Boolean = true
        set(value) {
            field = value
            pop.isClippingEnabled = value
        }

    /**
     * -1 leaves the PopupWindow's own mode untouched; only other values are forwarded.
     */
    var inputMethodMode: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                pop.inputMethodMode = value
            }
        }

    /**
     * dispatchCreate overwrites pop.width and pop.height from the root view's layout params
     * without going through these setters, so a value set before the first show is replaced there
     * while this field keeps the old number.
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            pop.width = value
        }

    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        set(value) {
            field = value
            pop.height = value
        }

    /**
     * As with inputMethodMode, -1 is stored but not forwarded.
     */
    var softInputMode: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                pop.softInputMode = value
            }
        }

    /**
     * 设置了PopupWindow获得焦点、点击外部才可以消失的话，就需要设置背景，否则不设置也可以
     *
     * 默认透明
     *
     * @see PopupWindow.setBackgroundDrawable
     */
    var backgroundDrawable: ColorDrawable = ColorDrawable(0)
        set(value) {
            field = value
            pop.setBackgroundDrawable(value)
        }


    /**
     * Removes the overlay before the user callback runs, so the callback sees the root without it;
     * the lifecycle is lowered last.
     */
    private val dismissListeners = object : PopupWindow.OnDismissListener {
        var callListener: ((BasePopupWindow) -> Unit)? = null
        override fun onDismiss() {
            removeBackground()
            callListener?.invoke(this@BasePopupWindow)
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        }
    }

    /**
     * Dismissing first lets the dismiss listener send ON_PAUSE and ON_STOP before ON_DESTROY; a
     * window that was never created is still INITIALIZED and gets no destroy event.
     */
    private val onDestroyCall = Runnable {
        dismiss()
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        viewModelStore.clear()
    }

    /**
     * Assigning each property to itself runs its setter, because initializers set only the backing
     * field; this pushes the defaults into the PopupWindow.
     */
    init {
        isOutsideTouchable = isOutsideTouchable
        isFocusable = isFocusable
        backgroundDrawable = backgroundDrawable
        pop.setOnDismissListener(dismissListeners)
        // Ties this window to the parent's lifecycle, so the parent's destruction runs
        // onDestroyCall.
        parentUI.lifecycle.doOnDestroyed(onDestroyCall)
    }

    /**
     * 设置背景遮罩类型，见BACKGROUND_TYPE_*
     */
    fun setBackgroundType(
        type: Int
    ) {
        // Otherwise the new type is used on the next show; while showing, the overlay is rebuilt
        // on the remembered root.
        backgroundType = type
        if (isShowing)
            showBackground(backgroundAttachRootView)
    }

    val isShowing: Boolean
        get() = pop.isShowing

    fun setOnDismissListener(listener: ((BasePopupWindow) -> Unit)?) {
        dismissListeners.callListener = listener
    }

    /**
     * @see PopupWindow.setTouchInterceptor
     */
    fun setOnTouchListener(listener: ((view: View, event: MotionEvent) -> Boolean)?) {
        // Passing null clears the interceptor; otherwise the Kotlin lambda is wrapped as a
        // View.OnTouchListener.
        pop.setTouchInterceptor(listener?.let {
            View.OnTouchListener { v, event ->
                it.invoke(v, event)
            }
        })
    }

    /**
     * 绑定的[Lifecycle]销毁时一并销毁
     */
    open fun bindOtherLifecycle(lifecycle: Lifecycle) {
        // Adds another trigger for onDestroyCall; the parent's lifecycle stays bound as well.
        lifecycle.doOnDestroyed(onDestroyCall)
    }


    /**
     * rootView here is this popup's own view, so checkNotNull throws IllegalStateException if
     * createRootView left it null. Width and height come from the root's layout params, falling
     * back to WRAP_CONTENT; onCreate runs after the content is set, so it can use view, and
     * ON_START is sent last.
     */
    private fun dispatchCreate() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        preCreateRootView()

        val layoutParams = checkNotNull(
            rootView
        ) { "this $this not attached to an rootView." }.layoutParams
        pop.setContentView(view)
        pop.width = layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        pop.height = layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        onCreate()
        isCreated = true
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * 父页面已销毁时不显示（debug下抛异常），否则必要时先创建，再显示并展示背景
     */
    private inline fun commonShowCode(target: View, onCustomCodeCall: () -> Unit) {
        // isAtLeast(INITIALIZED) is false only for DESTROYED, the one state ordered below it; then
        // debug builds throw and others return without showing.
        if (!parentUI.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            val msg = "无法show，当前state：${parentUI.lifecycle.currentState}"
            if (AppUtil.instance.isDebug) {
                throw IllegalArgumentException(msg, null)
            }
            return
        }
        if (!isCreated) {
            dispatchCreate()
        }
        // The PopupWindow is shown before the overlay because showBackground reads the shown
        // content's window layout params for the BOTTOM type.
        onCustomCodeCall()
        showBackground(target)
        // Sent on every show while dismiss lowers to STOPPED, so each show and dismiss pair is a
        // resume, pause, stop cycle.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    open fun showAtLocation(gravity: Int, x: Int = 0, y: Int = 0) {
        // The parent's root view is both the location parent and the overlay anchor, and the !!
        // throws if the parent has none; this window's own rootView is its content.
        val rootView = ui.rootView!!
        commonShowCode(rootView) {
            pop.showAtLocation(rootView, gravity, x, y)
        }
    }

    fun show(target: View, pointInTargetGravity: Int) {
        // Uses the same gravity for the point on the target and for the popup's placement around
        // it.
        show(target, pointInTargetGravity, pointInTargetGravity, 0, 0)
    }

    fun show(target: View, pointInTargetGravity: Int, popInPointGravity: Int) {
        show(target, pointInTargetGravity, popInPointGravity, 0, 0)
    }

    fun show(target: View, pointInTargetGravity: Int, popInPointGravity: Int, offsetX: Int) {
        show(target, pointInTargetGravity, popInPointGravity, offsetX, 0)
    }

    /**
     * @param popInPointGravity 通过点的[pointInTargetGravity]找到准星的位置，然后在通过
     * [popInPointGravity]对齐popMeasure两条线来显示
     */
    open fun show(
        target: View,
        pointInTargetGravity: Int,
        popInPointGravity: Int = pointInTargetGravity,
        offsetX: Int = 0,
        offsetY: Int = 0
    ) {
        // The content is measured first since it is not laid out yet. The point is taken relative
        // to the target's bottom-left, where showAsDropDown offsets start, hence minus targetH.
        // Example: target 200x100, popup 80x40, POP_BOTTOM_CENTER then POP_TOP_CENTER: target
        // offset (100,100) gives point (100,0); popup offset (40,0) gives offsets 100-80+40=60 and
        // 0-40+0=-40, so the popup ends at the target's bottom edge, centered on it.
        commonShowCode(target) {
            val wSpec = getMeasureSpecForSize(pop.width)
            val hSpec = getMeasureSpecForSize(pop.height)

            pop.contentView.measure(wSpec, hSpec)
            val popW = pop.contentView.measuredWidth
            val popH = pop.contentView.measuredHeight
            val targetW = target.width
            val targetH = target.height

            val targetOffset = getOffsetValue(pointInTargetGravity, targetW, targetH)
            val pointX = offsetX + targetOffset[0]
            val pointY = offsetY - targetH + targetOffset[1]
            val popOffset = getOffsetValue(popInPointGravity, popW, popH)
            pop.showAsDropDown(
                target,
                pointX - popW + popOffset[0],
                pointY - popH + popOffset[1],
                Gravity.TOP
            )
        }
    }

    /**
     * WRAP_CONTENT becomes UNSPECIFIED so the content takes its natural size; MATCH_PARENT becomes
     * exactly SCREEN_WIDTH, for height as well as width; any other value is used as an exact pixel
     * size.
     */
    private fun getMeasureSpecForSize(size: Int): Int {
        return when (size) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(
                SCREEN_WIDTH, MeasureSpec.UNSPECIFIED
            )

            ViewGroup.LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(
                SCREEN_WIDTH, MeasureSpec.EXACTLY
            )

            else -> MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        }
    }

    /**
     * Returns [x, y] of the named point measured from the top-left of a box wValue by hValue;
     * halves round down for odd sizes (width 81 gives 40), and an unknown gravity gives (0, 0)
     * like POP_LEFT_TOP.
     */
    private fun getOffsetValue(gravity: Int, wValue: Int, hValue: Int): IntArray {
        var xValue = 0
        var yValue = 0
        when (gravity) {
            POP_LEFT_TOP -> {}
            POP_TOP_CENTER -> {
                xValue += wValue / 2
            }

            POP_RIGHT_TOP -> {
                xValue += wValue
            }

            POP_LEFT_CENTER -> {
                yValue += hValue / 2
            }

            POP_RIGHT_CENTER -> {
                xValue += wValue
                yValue += hValue / 2
            }

            POP_LEFT_BOTTOM -> {
                yValue += hValue
            }

            POP_BOTTOM_CENTER -> {
                xValue += wValue / 2
                yValue += hValue
            }

            POP_RIGHT_BOTTOM -> {
                xValue += wValue
                yValue += hValue
            }

            POP_CENTER -> {
                xValue += wValue / 2
                yValue += hValue / 2
            }
        }
        return intArrayOf(xValue, yValue)
    }

    /**
     * Overlay removal and lifecycle events happen in dismissListeners, which the PopupWindow calls
     * on dismissal.
     */
    fun dismiss() = pop.dismiss()

    /**
     * A single overlay view, created on first need with the activity as context and reused across
     * shows and root views.
     */
    private fun getBackgroundView() =
        _backgroundView ?: View(activity).apply {
            setBackgroundColor(-0x78000000)
            _backgroundView = this
        }

    private fun showBackground(
        anchor: View?
    ) {
        // A null anchor leaves the overlay unchanged.
        anchor ?: return
        val rootView = anchor.rootView as ViewGroup
        removeBackground()
        if (backgroundAttachRootView != rootView) {
            backgroundAttachRootView = rootView
        }
        // The first removeBackground detaches the overlay from the previously remembered root,
        // this one from the new root, so no copy stays attached before it is re-added.
        removeBackground()
        val contentRootView = pop.contentView?.rootView
        val layoutParams = contentRootView?.layoutParams
        when (backgroundType) {
            BACKGROUND_TYPE_BOTTOM -> {
                val bindRootView = backgroundAttachRootView
                // The window's y becomes the top margin, so the overlay starts at the popup's
                // window position and fills the rest of the root.
                if (bindRootView is FrameLayout && layoutParams is WindowManager.LayoutParams) {
                    bindRootView.addView(getBackgroundView(),
                        FrameLayout.LayoutParams(-1, -1)
                            .apply {
                                topMargin = layoutParams.y
                            })
                }

            }

            BACKGROUND_TYPE_FULLSCREEN -> {
                // -1 is MATCH_PARENT, so the overlay covers the whole root.
                backgroundAttachRootView?.addView(getBackgroundView(), -1, -1)
            }

            else -> {}
        }
    }

    private fun removeBackground() {
        // Skipped until the overlay exists, so removal never creates one through
        // getBackgroundView.
        if (_backgroundView != null) {
            backgroundAttachRootView?.apply {
                removeView(getBackgroundView())
            }
        }
    }

    /**
     * Receives a fresh FrameLayout that is never shown, used as the parent for inflating so the
     * returned view gets layout params; called only while view is null.
     */
    protected abstract fun createRootView(inflateLayout: ViewGroup): View

    /**
     * 子类需要实现，在此处对[view]进行操作。[show]方法会保证执行前会执行此方法，且只执行一次
     *
     * 根视图的返回请使用[createRootView]
     */
    protected abstract fun onCreate()

    /**
     * 获取到创建的contentView，注意是pop的根视图，并不能确保view被依附到某个容器
     */
    fun preCreateRootView() {
        // Does nothing once view is set; falls back to AppUtil's context when the parent context
        // is null.
        view = view ?: createRootView(
            FrameLayout(
                context ?: AppUtil.instance.context
            )
        )
    }

    //_________ui impl____________________

    override fun isFinished(): Boolean = parentUI.isFinished()

    override fun getActivity(): FragmentActivity = parentUI.activity

    override fun getContext(): Context? = parentUI.context

    override fun getLayoutInflater(): LayoutInflater = parentUI.layoutInflater

    override fun getCurrentFragmentManager(): FragmentManager =
        parentUI.currentFragmentManager

    /**
     * Returns this popup's content view, which is what dispatchCreate checks as rootView.
     */
    override fun getRootView(): View? = view

    /**
     * Both lifecycle accessors hand out this popup's own registry, not the parent's, so observers
     * follow show and dismiss.
     */
    override fun requireViewLifecycle(): LifecycleRegistry = getLifecycle()

    override fun viewLifecycleWithCallback(run: Lifecycle.() -> Unit) = run.invoke(lifecycle)

    override fun startActivity(intent: Intent) = startActivity(intent, null)

    override fun startActivity(intent: Intent, options: Bundle?) =
        parentUI.startActivity(intent, options)

    override fun startActivityForResult(
        intent: Intent, requestCode: Int, options: Bundle?
    ) = parentUI.startActivityForResult(intent, requestCode, options)

    override fun getLifecycle(): LifecycleRegistry = mLifecycleRegistry

    override fun getViewModelStore(): ViewModelStore = viewModelStore

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> = parentUI.registerForActivityResult(contract, callback)

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>, registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> = parentUI.registerForActivityResult(
        contract, registry, callback
    )

    override fun getRealDelegate(): BasePopupWindow = this

}
