/*
 * Runs a fragment-like component inside a host FragmentItemParent. createFragment builds the host
 * and stores the item's class name in its arguments. The host creates the item and calls attach,
 * and attach mirrors the host's lifecycle events into the item's own LifecycleRegistry before
 * calling the matching open hooks. The item has its own Lifecycle and ViewModelStore. Context,
 * activity, fragment manager, root view and activity starts go to the attached host, so calling
 * them before attach throws IllegalStateException. Activity-result registrations are queued until
 * attach and then registered against the host's registry.
 */
package com.dornelia.base.fragment.opt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.view.doOnDestroyed
import com.dornelia.base.ui.IUIContext
import java.util.concurrent.atomic.AtomicReference

/**
 * 请不要管理其参数,因为实现类已经占用了其
 * [setArguments]方法
 * 解决其依赖性/生命同步
 */
abstract class FragmentItem
    : IUIContext {

    companion object {
        /**
         * Key under which the item class name travels in the host's arguments;
         * FragmentItemParent.onCreate reads it back and loads the class by that name.
         */
        const val KEY_FRAGMENT_CLASS_NAME = "FragmentItemParent\$FragmentClassName"

        @JvmStatic
        fun <T : FragmentItem> createFragment(
            clazz: Class<T>, args: Bundle? = null
        ): Fragment {
            // A passed args bundle is not copied: the class-name entry is written into the
            // caller's own bundle.
            val fragment = FragmentItemParent()
            val bundle = args ?: Bundle()
            bundle.putString(KEY_FRAGMENT_CLASS_NAME, clazz.name)
            fragment.arguments = bundle
            return fragment
        }

        inline fun <reified T : FragmentItem> createFragment(args: Bundle? = null) =
            createFragment(T::class.java, args)

        /**
         * Starts from an empty Bundle and lets the lambda fill it before the class name is added.
         */
        inline fun <reified T : FragmentItem> createFragment(addBundle: (Bundle) -> Unit) =
            createFragment(T::class.java, Bundle().also(addBundle))
    }

    // Null until attach; getFrag throws while it is null.
    private var _frag: FragmentItemParent? = null
    private val mLifecycleRegistry = LifecycleRegistry(this)
    // Callbacks from registerOnPreAttachListener, run in attach once the host is known.
    private val mOnPreAttachedListeners = mutableListOf<() -> Unit>()

    var arguments: Bundle? = null
        internal set

    private fun getFrag(): FragmentItemParent {
        return _frag ?: throw IllegalStateException("请不要在attach前调用")
    }

    val attachFragment: Fragment
        get() = getFrag()

    internal fun attach(frag: FragmentItemParent, savedInstanceState: Bundle?) {
        this._frag = frag
        // The listeners run before the observer is added, while this item's lifecycle is still
        // INITIALIZED, which the lifecycle-aware ActivityResultRegistry.register needs because it
        // rejects owners already STARTED.
        mOnPreAttachedListeners.forEach { it.invoke() }
        fun createLifecycleObserver(savedInstanceState: Bundle? = null): LifecycleEventObserver {
            return LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_CREATE -> platformCreate(savedInstanceState)
                    Lifecycle.Event.ON_START -> platformStart()
                    Lifecycle.Event.ON_RESUME -> platformResume()
                    Lifecycle.Event.ON_PAUSE -> platformPause()
                    Lifecycle.Event.ON_STOP -> platformStop()
                    Lifecycle.Event.ON_DESTROY -> platformDestroy()
                    Lifecycle.Event.ON_ANY -> "未知".log("FragmentItem")
                }
            }
        }
        // The observer keeps savedInstanceState so ON_CREATE can pass it on. The host calls attach
        // from onCreateView, when its lifecycle is already CREATED, so addObserver at once replays
        // ON_CREATE and calls platformCreate before the item's onCreateView.
        val fragObs = createLifecycleObserver(savedInstanceState)
        frag.lifecycle.addObserver(fragObs)
        // Ties removal of the host observer to this item's destruction through doOnDestroyed.
        doOnDestroyed {
            frag.lifecycle.removeObserver(fragObs)
        }
    }

    internal fun platformStart() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        onStart()
    }

    internal fun platformCreate(savedInstanceState: Bundle?) {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        onCreate(savedInstanceState)
    }

    internal fun platformCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return onCreateView(inflater, container, savedInstanceState)
    }

    internal fun platformResume() {
        // Resume is forwarded only while the host reports isVisibleActivity. Otherwise the item
        // stays STARTED until the host's onVisible calls platformResume again.
        if (getFrag().isVisibleActivity) {
            mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            onResume()
        }
    }

    internal fun platformPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        onPause()
    }

    internal fun platformStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        onStop()
    }

    internal fun platformDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        onDestroy()
    }

    protected open fun onStart() {
    }

    protected open fun onCreate(savedInstanceState: Bundle?) {
    }

    protected abstract fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View?

    protected open fun onResume() {
    }

    protected open fun onPause() {
    }

    protected open fun onStop() {
    }

    protected open fun onDestroy() {
    }

    // Values go into the host's SparseArray, which the host keeps while it builds a new item on
    // each view recreation, so a later item can read what an earlier one stored.
    protected fun saveDataToFragment(key: Int, value: Any) {
        getFrag().itemSaveData.put(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T> getSavedFragmentData(key: Int): T? {
        // A key that was never stored gives null.
        return getFrag().itemSaveData.get(key) as? T
    }

    // Separate from the host's store, so ViewModels here belong only to this item instance.
    private val vmStore = ViewModelStore()

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    override fun getViewModelStore(): ViewModelStore {
        return vmStore
    }

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        // Resolved only when the queued listener runs in attach. It uses the host's host if that
        // is an ActivityResultRegistryOwner, then the activity's registry, and otherwise throws.
        val registry: () -> ActivityResultRegistry = {
            (getFrag().host as? ActivityResultRegistryOwner)?.activityResultRegistry
                ?: activity?.activityResultRegistry
                ?: throw java.lang.IllegalStateException("this $this not attached to an activity.")
        }
        return prepareCallInternal(contract, registry, callback)
    }

    override fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        registry: ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {
        return prepareCallInternal(contract, { registry }, callback)
    }

    private fun <I, O> prepareCallInternal(
        contract: ActivityResultContract<I, O>,
        registryProvider: () -> ActivityResultRegistry,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> {

        // Registration must happen before this item reaches CREATED, because the real register
        // call is deferred to attach.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            throw IllegalStateException(
                "Fragment $this is attempting to registerForActivityResult after being " +
                        "created. Fragments must call registerForActivityResult() before they " +
                        "are created (i.e. initialization, onAttach(), or onCreate())."
            )
        }
        // Holds the real launcher once attach has registered it; until then launch throws.
        val keyAtomic = AtomicReference<ActivityResultLauncher<I>?>()
        this.registerOnPreAttachListener {
            val key = getFrag().generateActivityResultKey2()
            keyAtomic.set(registryProvider().register(key, this, contract, callback))
        }
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: ActivityOptionsCompat?) {
                val launcher = keyAtomic.get()
                    ?: throw IllegalStateException(
                        "Operation cannot be started before fragment is " +
                                "in created state"
                    );
                launcher.launch(input, options)
            }

            override fun unregister() {
                // getAndSet(null) makes a second unregister a no-op and makes later launch calls
                // throw.
                keyAtomic.getAndSet(null)?.unregister()
            }

            override fun getContract(): ActivityResultContract<I, *> {
                return contract
            }
        }
    }

    private fun registerOnPreAttachListener(callback: () -> Unit) {
        // From prepareCallInternal this branch never runs immediately, since that method already
        // throws once the item is CREATED, so callers there always land in the queue.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            callback.invoke()
        } else {
            mOnPreAttachedListeners += callback
        }
    }

    @Deprecated("建议使用registerForActivityResult")
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun isFinished(): Boolean {
        // True only after platformDestroy has pushed ON_DESTROY into the registry.
        return lifecycle.currentState == Lifecycle.State.DESTROYED
    }

    override fun getCurrentFragmentManager(): FragmentManager {
        return getFrag().childFragmentManager
    }

    override fun getRootView(): View? {
        return getFrag().view
    }

    // The item has no separate view lifecycle, so both view-lifecycle methods hand out the item's
    // own lifecycle.
    override fun requireViewLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun viewLifecycleWithCallback(run: (Lifecycle) -> Unit) {
        run.invoke(lifecycle)
    }

    override fun startActivity(intent: Intent) = startActivity(intent, null)

    override fun startActivity(intent: Intent, options: Bundle?) {
        getFrag().startActivity(intent, options)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        getFrag().startActivityForResult(intent, requestCode, options)
    }

    override fun getActivity(): FragmentActivity? {
        return getFrag().activity
    }

    override fun getContext(): Context? {
        return getFrag().context
    }

    override fun getLayoutInflater(): LayoutInflater {
        return getFrag().layoutInflater
    }

    override fun getRealDelegate(): FragmentItem {
        return this
    }
}
