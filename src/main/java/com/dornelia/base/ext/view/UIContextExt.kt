/*
 * Adds extension members to IUIContext that carry out common screen tasks through its activity,
 * root view, lifecycle and fragment manager. These tasks are closing the page, keyboard handling,
 * lifecycle callbacks, view model lookup, fragment switching, result-returning launches,
 * permissions and system bar metrics. It also binds a network-state LiveData to a loading view, a
 * SmartRefreshLayout and a MyPage. Most helpers that need an activity throw IllegalStateException
 * when none is attached, while the keyboard helpers do nothing without a root view. Fragment
 * helpers commit synchronously with commitNow, so they must not be called while the fragment
 * manager is executing another transaction. Activity-result helpers delegate to
 * StartActivityForResultHelper, and visibility helpers read lifecycle.currentState at call time.
 */
package com.dornelia.base.ext.view

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.isEnabledLoadMore
import com.scwang.smart.refresh.layout.isEnabledRefresh
import com.scwang.smart.refresh.layout.isNoMoreData
import com.dornelia.base.ext.global.baseAuthorProviderSt
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.postMainDelayedLifecycle
import com.dornelia.base.ext.global.postMainSmartLifecycle
import com.dornelia.base.ext.obs.doOnCreated
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.ext.obs.doOnNextResumed
import com.dornelia.base.ext.obs.doOnResumed
import com.dornelia.base.fragment.FragmentVisibilityChild
import com.dornelia.base.loading.IPageLoading
import com.dornelia.base.page.MyPage
import com.dornelia.base.permission.PermissionBean
import com.dornelia.base.permission.PermissionBox
import com.dornelia.base.start.StartActivityForResultHelper
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.KeyboardUtils
import com.dornelia.base.utils.StatusNavigationBarUtil
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.UiNetStateData
import com.dornelia.base.vm.UiState
import java.io.File

/**
 *
 * requireContext = context?:application.context
 * requireActivity = activity?:错误
 *
 * requireRootView
 *
 * hideKeyboard()
 * setOnKeyboardChangedListener()
 * isKeyboardShowing()
 * doOnCreated()
 * doOnResumed()
 * doOnDestroyed()
 *
 * startActivityForResult()
 * startActivityForResultCancelOk()
 * setResultOk()
 *
 * isVisibleToUser
 *
 */

/**
 * 关闭页面
 */
fun IUIContext.finish() {
	// A detached context makes this a no-op rather than an error, unlike the require-style
	// accessors further down.
	activity?.finish()
}

/**
 * 隐藏键盘
 */
fun IUIContext.hideKeyboard() {
	// Clearing focus first keeps the focused view from holding on to the keyboard request, and
	// HIDE_NOT_ALWAYS leaves alone a keyboard opened with SHOW_FORCED. Without a root view nothing
	// happens.
	this.rootView?.let { root ->
		root.clearFocus()
		(root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
			root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
		)
	}
}

/**
 * viewCreated监听
 */
fun IUIContext.doOnCreated(callback: Runnable) {
	// The value handed to this block may be null, and in that case the callback is dropped, unlike
	// in doOnDestroyed.
	this.viewLifecycleWithCallback {
		it?.doOnCreated(callback)
	}
}

/**
 * resume监听
 */
fun IUIContext.doOnResumed(callback: Runnable) {
	this.viewLifecycleWithCallback {
		it?.doOnResumed(callback)
	}
}

/**
 * Same shape as doOnResumed but delegates to the obs-package doOnNextResumed, and a null value
 * also drops the callback.
 */
fun IUIContext.doOnNextResumed(callback: Runnable) {
	this.viewLifecycleWithCallback {
		it?.doOnNextResumed(callback)
	}
}

/**
 * viewDestroyed的监听，没有生命周期时直接执行
 */
fun IUIContext.doOnDestroyed(callback: Runnable) {
	this.viewLifecycleWithCallback {
		// The elvis runs the callback at once when there is no lifecycle to observe, so cleanup
		// registered after the view is gone still happens.
		it?.doOnDestroyed(callback) ?: callback.run()
	}
}

/**
 * 监听键盘状态
 */
fun IUIContext.setOnKeyboardChangedListener(onChangedListener: (Boolean) -> Unit) {
	this.rootView?.let {
		KeyboardUtils.setOnKeyboardChangedListener(it, onChangedListener)
	}
}

/**
 * 键盘是否弹出
 */
fun IUIContext.isKeyboardShowing(): Boolean {
	// No root view counts as the keyboard being hidden.
	return this.rootView?.let {
		KeyboardUtils.isKeyboardShowing(it)
	} ?: false
}

/**
 * 键盘可见时回调
 */
fun IUIContext.doOnKeyboardVisible(onVisibleListener: () -> Unit) {
	this.rootView?.doOnKeyboardVisible(onVisibleListener)
}

/**
 * 键盘隐藏时回调
 */
fun IUIContext.doOnKeyboardHide(onHideListener: () -> Unit) {
	this.rootView?.doOnKeyboardHide(onHideListener)
}

inline fun <reified T> IUIContext.startActivity(intent: Intent? = null, params: Intent.() -> Unit = {}) {
	try {
		val int = intent ?: Intent()
		// The component is built from the attached activity and T, replacing any component on a
		// passed intent, and params runs afterwards so it can still change the intent.
		int.component = ComponentName(activity ?: throw IllegalStateException("this $this not attached to an activity."), T::class.java)
		int.params()
		startActivity(int)
	} catch (e: Throwable) {
		e.printStackTrace()
		// Any failure, including the detached-activity exception thrown inside this try, is
		// printed and swallowed in release builds; in debug builds it is rethrown wrapped in
		// IllegalArgumentException.
		if (AppUtil.getInstance().isDebug) throw IllegalArgumentException("跳转异常", e)
	}
}

/**
 * Falls back to the application context from AppUtil, so the result may not be an activity
 * context.
 */
val IUIContext.requireContext: Context
	get() = context ?: AppUtil.getInstance().context

val IUIContext.requireActivity: FragmentActivity
	get() = activity ?: throw IllegalStateException("this $this not attached to an activity.")

val IUIContext.requireRootView: View
	get() = rootView ?: throw IllegalStateException("this $this not attached to an rootView.")

/**
 * 与UI生命周期绑定的lazy
 */
fun <T> IUIContext.lazyWithUI(initializer: () -> T) = UILazyDelegate(this, initializer)

/**
 * The view model is not looked up until first access, and the lazyWithUI delegate ties that lookup
 * to this UI context.
 */
inline fun <reified VM : ViewModel> IUIContext.lazyVM(): Lazy<VM> {
	return lazyWithUI {
		this.getVM()
	}
}

/**
 * Scoped to this context's own ViewModelStore, so each fragment gets its own instance, while
 * lazyActivityVM shares the activity's instance.
 */
inline fun <reified VM : ViewModel> IUIContext.getVM(): VM {
	return ViewModelProvider(this).get(VM::class.java)
}

inline fun <reified VM : ViewModel> IUIContext.lazyActivityVM(): Lazy<VM> {
	return lazyWithUI {
		ViewModelProvider(
			activity ?: throw IllegalStateException("this $this not attached to an activity.")
		).get(VM::class.java)
	}
}

val IUIContext.currentFragment: Fragment?
	get() {
		// Returns the first fragment whose isVisibleParent is true, or null when none is. Any
		// fragment checked before that match which does not implement FragmentVisibilityChild
		// throws.
		currentFragmentManager.fragments.forEach {
			if (it is FragmentVisibilityChild) {
				if (it.isVisibleParent) {
					return it
				}
			} else {
				throw IllegalStateException("该方法只适合继承FragmentVisibilityChild的Fragment")
			}
		}
		return null
	}

/**
 * 三种切换 show hide add 配置方式
 * 1、currentFragment为null，transaction.add(newFrag)
 * 2、currentFragment == null && newFrag已添加 -> transaction.show(newFrag)
 * 3、currentFragment no null && newFrag没加入 -> transaction.hide(curFrag).add(newFrag)
 */
fun IUIContext.switchFragment(tag: String, frameLayoutId: Int = 0): Fragment = currentFragmentManager.findFragmentByTag(tag)!!.also { newFrag ->
	//只支持继承FragmentVisibilityChild的Fragment
	newFrag as FragmentVisibilityChild
	// findFragmentByTag(tag)!! above throws if no fragment has that tag, and the cast throws if it
	// is not a FragmentVisibilityChild. This hashCode string is used as the tag only if the
	// fragment is added below.
	val newFragName = newFrag.hashCode().toString()
	val transaction = currentFragmentManager.beginTransaction()
	// Finds the currently visible child by the same rule as currentFragment, throwing on any
	// non-FragmentVisibilityChild checked before a match.
	val curFrag = currentFragmentManager.fragments.find { f ->
		if (f is FragmentVisibilityChild) {
			f.isVisibleParent
		} else throw IllegalStateException("该方法只适合继承FragmentVisibilityChild的Fragment")
	}

	//隐藏其他显示
	if (curFrag != null && curFrag != newFrag) transaction.hide(curFrag)

	//显示
	when {
		// Example: A is showing and B is already added, so the transaction hides A and shows B. If
		// B is not added and frameLayoutId is 0, only A is hidden and nothing is shown.
		newFrag.isAdded -> transaction.show(newFrag) //已添加的直接显示
		frameLayoutId != 0 -> transaction.add(frameLayoutId, newFrag, newFragName) //这个时候有可能当前和当前容器没fragment符和，直接添加就可以了
		else -> Unit //这个情况是不需要容器的方式
	}
	// commitNow applies the hide and show before returning, so callers can read the new visibility
	// straight away.
	transaction.commitNow()
}

/**
 * 三种切换 show hide add 配置方式
 * 1、currentFragment为null，transaction.add(newFrag)
 * 2、currentFragment == null && newFrag已添加 -> transaction.show(newFrag)
 * 3、currentFragment no null && newFrag没加入 -> transaction.hide(curFrag).add(newFrag)
 */
fun <T> IUIContext.switchFragment(newFrag: T, frameLayoutId: Int = 0, tag: String? = null) where T : Fragment, T : FragmentVisibilityChild {
	// An explicit tag is used for the add; otherwise the instance's hashCode as a string is used.
	val newFragName = tag ?: newFrag.hashCode().toString()
	val transaction = currentFragmentManager.beginTransaction()
	val curFrag = currentFragmentManager.fragments.find { f ->
		if (f is FragmentVisibilityChild) {
			f.isVisibleParent
		} else throw IllegalStateException("该方法只适合继承FragmentVisibilityChild的Fragment")
	}

	//隐藏其他显示
	if (curFrag != null && curFrag != newFrag) transaction.hide(curFrag)

	//显示
	when {
		// Same decision as the tag overload: show if already added, add into frameLayoutId when it
		// is nonzero, else only the hide takes effect.
		newFrag.isAdded -> transaction.show(newFrag) //已添加的直接显示
		frameLayoutId != 0 -> transaction.add(frameLayoutId, newFrag, newFragName) //这个时候有可能当前和当前容器没fragment符和，直接添加就可以了
		else -> Unit //这个情况是不需要容器的方式
	}
	transaction.commitNow()
}

/**
 * 按类名tag隐藏Fragment
 */
fun IUIContext.hideFragment(fragment: Fragment) {
	(fragment.javaClass).let { c ->
		val transaction = currentFragmentManager.beginTransaction()
		// Only a fragment tagged with its class's fully qualified name is found, and otherwise
		// nothing is committed.
		currentFragmentManager.findFragmentByTag(c.name)?.let {
			transaction.hide(it)
			transaction.commitNow()
		}
	}
}

/**
 * 按类名tag隐藏Fragment
 */
fun IUIContext.hideFragment(clazz: Class<out Fragment>) {
	// The transaction is begun even when no fragment matches, but it is committed only when one is
	// found.
	currentFragmentManager.beginTransaction().let { transaction ->
		currentFragmentManager.findFragmentByTag(clazz.name)?.let {
			transaction.hide(it)
			transaction.commitNow()
		}
	}
}

/**
 * 移除Fragment
 */
fun IUIContext.removeFragment(fragment: Fragment) {
	(fragment.javaClass).let { c ->
		val transaction = currentFragmentManager.beginTransaction()
		// Same class-name tag lookup as hideFragment, but the matched fragment is removed rather
		// than hidden.
		currentFragmentManager.findFragmentByTag(c.name)?.let {
			transaction.remove(it)
			transaction.commitNow()
		}
	}
}

/**
 * 移除Fragment
 */
fun IUIContext.removeFragment(clazz: Class<out Fragment>) {
	currentFragmentManager.beginTransaction().let { transaction ->
		currentFragmentManager.findFragmentByTag(clazz.name)?.let {
			transaction.remove(it)
			transaction.commitNow()
		}
	}
}

fun IUIContext.addBackPressedCallback(callback: () -> Unit) {
	// Registering with this as the lifecycle owner lets the dispatcher drop the callback when that
	// owner is destroyed. Because the callback starts enabled, it takes every back press while the
	// owner is at least started, so the activity closes only if the callback closes it.
	activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			callback()
		}
	}) ?: throw IllegalStateException("this $this not attached to an activity.")
}

/**
 * Shortcut that binds the view model's defLoadingState.
 */
fun IUIContext.bindLiveDataTo(
	vm: BaseViewModel,
	loading: IPageLoading? = null,
	srl: SmartRefreshLayout? = null,
	page: MyPage? = null,
	onFailedClickListener: ((View) -> Unit)? = null
) = bindLiveDataTo(vm.defLoadingState, loading, srl, page, onFailedClickListener)

/**
 * 把加载状态同步到loading、刷新控件和分页
 */
fun IUIContext.bindLiveDataTo(
	ld: LiveData<UiNetStateData>,
	loading: IPageLoading? = null,
	srl: SmartRefreshLayout? = null,
	page: MyPage? = null,
	onFailedClickListener: ((View) -> Unit)? = null
) {
	// The refresh layout's flags are captured once at bind time and written back after each load,
	// so changes made to them elsewhere later are overwritten when a load ends. Without a layout
	// all three are false and unused.
	val oldEnabledRefresh = srl?.isEnabledRefresh ?: false
	val oldEnabledLoadMore = srl?.isEnabledLoadMore ?: false
	val oldNoMoreData = srl?.isNoMoreData ?: false

	loading?.bindLifecycle(this.lifecycle)
	loading?.setOnFailedClickListener(onFailedClickListener)

	// Observed with this as owner, so updates arrive only while it is at least started, and the
	// observer is removed on destroy.
	ld.observe(this) {
		when (it.uiState) {
			// INIT is the first load: the loading view reflects every state, and pull-to-refresh
			// and load-more stay blocked until a result arrives.
			UiState.INIT -> {
				loading?.updateFromState(it)
				when (it.netState) {
					NetState.LOADING -> {
						//禁止刷新
						srl?.isEnabledRefresh = false
						srl?.isEnabledLoadMore = false
						// Resetting no-more-data is done only when load-more was enabled at bind
						// time.
						if (oldEnabledLoadMore) {
							srl?.resetNoMoreData()
						}
					}

					NetState.SUCCESS -> {
						srl?.finishRefresh()
						srl?.finishLoadMore()

						// Example: bound with refresh on and load-more off. LOADING turns both
						// off, then SUCCESS restores refresh on and load-more off and clears
						// page.isInit.
						srl?.isEnabledRefresh = oldEnabledRefresh
						srl?.isEnabledLoadMore = oldEnabledLoadMore
						srl?.isNoMoreData = oldNoMoreData

						page?.isInit = false
					}
					// EMPTY and FAIL restore refresh and the no-more-data flag but leave load-more
					// disabled, then call page.reInit().
					NetState.EMPTY -> {
						srl?.finishRefresh()
						srl?.finishLoadMore()
						srl?.isEnabledRefresh = oldEnabledRefresh
						srl?.isNoMoreData = oldNoMoreData
						page?.reInit()
					}
					NetState.FAIL -> {
						srl?.finishRefresh()
						srl?.finishLoadMore()
						srl?.isEnabledRefresh = oldEnabledRefresh
						srl?.isNoMoreData = oldNoMoreData
						page?.reInit()
					}
					else -> Unit
				}
			}
			// REFRESH is a pull-to-refresh: its LOADING state never reaches the loading view,
			// which is updated only once a result arrives.
			UiState.REFRESH -> {
				when (it.netState) {
					NetState.LOADING -> {
						if (oldEnabledLoadMore) {
							srl?.resetNoMoreData()
						}
					}
					NetState.SUCCESS -> {
						srl?.finishRefresh()
						srl?.finishLoadMore()
						srl?.isNoMoreData = oldNoMoreData

						loading?.updateFromState(it)
					}
					NetState.EMPTY -> {
						srl?.finishRefresh()
						srl?.finishLoadMore()

						srl?.isNoMoreData = oldNoMoreData

						loading?.updateFromState(it)
					}
					NetState.FAIL -> {
						srl?.finishRefresh()
						srl?.finishLoadMore()

						srl?.isNoMoreData = oldNoMoreData

						loading?.updateFromState(it)
					}
					else -> Unit
				}
			}
			// MORE is a next-page load: EMPTY ends with no-more-data, FAIL marks the load failed
			// and calls page.previousPage(), and only SUCCESS reaches the loading view.
			UiState.MORE -> {
				when (it.netState) {
					NetState.SUCCESS -> {
						srl?.finishLoadMore()
						loading?.updateFromState(it)
					}
					NetState.EMPTY -> {
						srl?.finishLoadMoreWithNoMoreData()
					}
					NetState.FAIL -> {
						srl?.finishLoadMore(false)
						page?.previousPage()
					}
					else -> Unit
				}
			}
			else -> Unit
		}
	}
}

/**
 * 请求权限
 */
fun IUIContext.requestPermission(vararg pNames: String): PermissionBox {
	return PermissionBox(this).setRequestPermission(*pNames)
}

/**
 * 批量权限请求
 * @param pNames
 * @param permanentlyReject 自定义权限被拒绝逻辑，null则使用默认拒绝
 */
fun IUIContext.requestMajorPermission(pNames: Array<String>, permanentlyReject: ((List<PermissionBean>, List<PermissionBean>, List<PermissionBean>) -> Unit)? = null): PermissionBox {
	// A null permanentlyReject falls back to the box's defaultPermanentlyReject handler.
	return PermissionBox(this).also { pb ->
		pb.setMajorPermission(pNames, permanentlyReject ?: pb.defaultPermanentlyReject())
	}
}

fun IUIContext.isGrantedPermission(perName: String): Boolean {
	return PermissionBox.isGranted(activity ?: throw IllegalStateException("this $this not attached to an activity."), perName)
}

fun IUIContext.isAllGrantedPermission(vararg perNames: String): Boolean {
	// True only when checkAll returns an empty collection for these names.
	return PermissionBox.checkAll(activity ?: throw IllegalStateException("this $this not attached to an activity."), *perNames).isEmpty()
}

fun IUIContext.setResultOk(params: Intent.() -> Unit = {}) {
	// Throws before setting anything if detached; otherwise a fresh Intent filled by params is set
	// with RESULT_OK.
	val activity = activity ?: throw IllegalStateException("this $this not attached to an activity.")
	Intent().let {
		it.params()
		activity.setResult(Activity.RESULT_OK, it)
	}
}

fun IUIContext.setResultCancel() {
	// The elvis is reached only when activity is null, because setResult returns Unit.
	activity?.setResult(Activity.RESULT_CANCELED) ?: throw IllegalStateException("this $this not attached to an activity.")
}

fun IUIContext.startActivityForResult(intent: Intent, resultCallback: (ActivityResult) -> Unit) {
	// activity is passed as it is, possibly null, and StartActivityForResultHelper decides how
	// that case is handled.
	StartActivityForResultHelper.startActivityForResult(activity, intent, resultCallback)
}

inline fun <reified T : Activity> IUIContext.startActivityForResult(params: Intent.() -> Unit = {}, noinline resultCallback: (ActivityResult) -> Unit) {
	// The intent targets T through the application context, unlike startActivity, which builds its
	// component from the attached activity.
	val int = Intent(AppUtil.getInstance().context, T::class.java)
	int.params()
	StartActivityForResultHelper.startActivityForResult(activity, int, resultCallback)
}

inline fun <reified T : Activity> IUIContext.startActivityForResultCancelOk(params: Intent.() -> Unit = {}, noinline onCancel: () -> Unit = {}, noinline onOk: (Intent?) -> Unit) {
	val int = Intent(AppUtil.getInstance().context, T::class.java)
	int.params()
	StartActivityForResultHelper.startActivityForResult(activity, int) {
		// Any result code other than RESULT_OK, including custom codes, goes to onCancel.
		if (it.resultCode == Activity.RESULT_OK) {
			onOk(it.data)
		} else {
			onCancel()
		}
	}
}

/**
 * Only RESUMED counts, so a screen that is started but paused reads as not visible.
 */
val IUIContext.isVisibleToUser: Boolean
	get() = this.lifecycle.currentState == Lifecycle.State.RESUMED

/**
 * Fragment可以通过 getUserVisibleHint() 来实现懒加载
 * Activity或者FragmentActivity则没有对应响应的方法，只能去继承了，这里提供一个简便方法
 * 可以视作Fragment的setUserVisibleHint方法
 */
fun IUIContext.addOnVisibleChangedListener(onChangedCallback: (observer: LifecycleEventObserver, isVisibleToUser: Boolean) -> Unit): LifecycleEventObserver {
	return this.lifecycle.run {
		object : LifecycleEventObserver {
			/**
			 * init stays false while addObserver synchronously replays the events up to the
			 * current state, so those catch-up events never reach the callback.
			 */
			var init = false
			override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
				//如果没有监听就添加就默认不执行
				if (!this.init) return
				when (event) {
					Lifecycle.Event.ON_RESUME -> onChangedCallback(this, true)
					Lifecycle.Event.ON_PAUSE -> onChangedCallback(this, false)
					else -> Unit
				}
			}
		}.apply {
			addObserver(this)
			init = true
			// Reports the current visibility once right after registration, in place of the
			// suppressed catch-up events.
			onChangedCallback(this, this@addOnVisibleChangedListener.lifecycle.currentState == Lifecycle.State.RESUMED)
		}
	}
}

/**
 * Same observer as addOnVisibleChangedListener but without the initial report, so the first
 * callback comes with the next ON_RESUME or ON_PAUSE.
 */
fun IUIContext.addNextOnVisibleChangedListener(onChangedCallback: (observer: LifecycleEventObserver, isVisibleToUser: Boolean) -> Unit): LifecycleEventObserver {
	return this.lifecycle.run {
		object : LifecycleEventObserver {
			var init = false
			override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
				//如果没有监听就添加就默认不执行
				if (!this.init) return
				when (event) {
					Lifecycle.Event.ON_RESUME -> onChangedCallback(this, true)
					Lifecycle.Event.ON_PAUSE -> onChangedCallback(this, false)
					else -> Unit
				}
			}
		}.apply {
			addObserver(this)
			init = true
		}
	}
}

/**
 * The cast picks the LifecycleOwner extension from the global package; without it the call would
 * resolve to this same function and recurse.
 */
fun IUIContext.postMainDelayedLifecycle(mills: Long, run: Runnable) {
	(this as LifecycleOwner).postMainDelayedLifecycle(mills, run)
}

val IUIContext.statusBarHeight: Int
	get() {
		return StatusNavigationBarUtil.statusBarHeight
	}

fun IUIContext.isNavigationBarVisible(): Boolean {
	return StatusNavigationBarUtil.isNavigationBarVisible(activity ?: throw IllegalStateException("this $this not attached to an activity."))
}

val IUIContext.visibleNavigationBarHeight: Int
	get() {
		val activity = activity ?: throw IllegalStateException("this $this not attached to an activity.")
		// Example: with the bar visible this returns navigationBarHeight, otherwise 0, so it can
		// be used directly as a bottom inset.
		return if (StatusNavigationBarUtil.isNavigationBarVisible(activity)) {
			StatusNavigationBarUtil.navigationBarHeight
		} else 0
	}

fun IUIContext.setNavigationBarVisibleChangedListener(onVisibleCallback: (Boolean) -> Unit) {
	val activity = activity ?: throw IllegalStateException("this $this not attached to an activity.")
	StatusNavigationBarUtil.setNavigationBarVisibleChangedListener(activity, onVisibleCallback)
}

fun IUIContext.startCameraForResult(onResult: (File) -> Unit) {
	// The photo path is the app's external DCIM files directory plus the current time in
	// milliseconds and ".jpg". The camera app receives it as a FileProvider URI under the
	// baseAuthorProviderSt authority.
	File(AppUtil.getInstance().context.getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis().toString() + ".jpg")
		.let { file ->
			Intent().apply {
				action = MediaStore.ACTION_IMAGE_CAPTURE
				addCategory(Intent.CATEGORY_DEFAULT)
				putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AppUtil.getInstance().context, baseAuthorProviderSt, file))
			}.let {
				StartActivityForResultHelper.startActivityForResult(activity, it) {
					// Success is judged by the file existing, not by the result code, and a
					// missing file only writes a log line.
					if (file.exists()) {
						onResult(file)
					} else {
						"拍照失败".log()
					}
				}
			}
		}
}

/**
 * 主线程上生命周期至少CREATED时直接执行，否则切到主线程执行
 */
fun IUIContext.postMainSmartLifecycle(call: () -> Unit) {
	// On the main thread the call runs at once, but only if the lifecycle is at least CREATED;
	// otherwise it is dropped. Off the main thread the LifecycleOwner helper takes over, and the
	// cast keeps this from calling itself.
	if (Looper.myLooper() == Looper.getMainLooper()) {
		if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
			call()
		}
	} else {
		(this as LifecycleOwner).postMainSmartLifecycle(call)
	}
}
