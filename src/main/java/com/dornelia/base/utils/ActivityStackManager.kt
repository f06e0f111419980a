/*
 * Keeps an in-memory stack of live activities, ordered by creation, and tracks whether the app is
 * in the foreground. Both are fed by lifecycle callbacks that init registers once. Creation pushes
 * an activity and destruction removes it. Most lookup methods first prune entries that are already
 * finishing, so the newest non-finishing activity counts as current. A count of
 * started-minus-stopped activities drives visibility, which is published through a LiveData that
 * the one-shot observers behind doOnAppVisible and doOnAppHide watch. init must run after
 * AppUtil.setInstance, because it registers through AppUtil.instance.context.
 */
package com.dornelia.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.obs.smartPost
import java.util.LinkedList

/**
 * @Description: 管理APP内activity的栈
 */
object ActivityStackManager {

    private var isInit: Boolean = false

    @JvmStatic
    fun init() {
        if (isInit) return
        isInit = true
        // Lifecycle callbacks only report events after registration, so activities created before
        // init never enter the stack.
        AppUtil.instance.context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // true is posted on every start while the count is positive, not only when the
                // count rises from zero.
                waitStopCount++
                if (isAppVisible()) {
                    _appVisibleChangedObserver.smartPost(true)
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // false is posted only when the count drops back to zero; for example, A stopping
                // after B started leaves 1 and posts nothing.
                waitStopCount--
                if (!isAppVisible()) {
                    _appVisibleChangedObserver.smartPost(false)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
            }
        })
    }

    private fun removeFinishedActivity() {
        // Drops activities whose finish() was called but that are not yet destroyed, so callers
        // never get one that is on its way out.
        activityStack.removeIf { it.isFinishing }
    }

    private val _appVisibleChangedObserver = MutableLiveData<Boolean>()
    val appVisibleChangedObserver: LiveData<Boolean> = _appVisibleChangedObserver

    private var waitStopCount: Int = 0


    @JvmStatic
    fun preActivity(): Activity? {
        removeFinishedActivity()
        // Returns the second entry from the top, so [A, B, C] gives B; with one or zero entries
        // the index is -1 or -2 and getOrNull returns null.
        return activityStack.getOrNull(activityStack.lastIndex - 1)
    }

    private val activityStack = LinkedList<Activity>()

    /**
     * Defaults to the top activity; removing it before finish() keeps the stack correct before
     * onActivityDestroyed fires.
     */
    @JvmStatic
    fun finishActivity(activity: Activity? = getCurrentActivity()) {
        if (activity != null) {
            //如果指定了具体的activity
            activityStack.remove(activity)
            activity.finish()
        }
    }

    @JvmStatic
    fun finishActivity(cls: Class<*>, firstOnly: Boolean = false) {
        finishActivity(cls.name, firstOnly)
    }

    @JvmStatic
    fun finishActivity(clsName: String, firstOnly: Boolean = false) {
        removeFinishedActivity()
        // Walks a reversed copy, newest first, because finishActivity removes from activityStack
        // during the loop; it matches by fully qualified class name, and firstOnly stops after the
        // topmost match.
        val desc = activityStack.toList().asReversed().iterator()
        while (desc.hasNext()) {
            val item = desc.next()
            if (item.javaClass.name == clsName) {
                finishActivity(item)
                if (firstOnly) {
                    break
                }
            }
        }
    }

    @JvmStatic
    fun finishAllActivity(ignoreActivity: Activity? = null) {
        if (activityStack.isEmpty()) return
        // Snapshot, then clear, so no entries remain even though the destroy callbacks arrive
        // later.
        val ready = activityStack.toList()
        activityStack.clear()
        ready.forEach {
            if (ignoreActivity != it) {
                //关闭除这个activity外的所有所有
                it.finish()
            }
        }

        // The ignored activity is re-added only if it is not finishing, and it becomes the sole
        // entry even if it was never on the stack.
        if (ignoreActivity != null && !ignoreActivity.isFinishing) {
            //说明忽略的activity没有被关闭,需要添加回去
            activityStack.add(ignoreActivity)
        }
    }

    @JvmStatic
    fun returnToActivity(cls: Class<*>) {
        removeFinishedActivity()
        // Finishes from the top down until the top's class is exactly cls, so subclasses do not
        // match; if cls is absent, the whole stack is finished. Each pass removes one entry, so
        // the loop ends.
        while (true) {
            val last = activityStack.lastOrNull() ?: return
            if (last.javaClass == cls) return
            finishActivity(activityStack.lastOrNull())
        }
    }

    @JvmStatic
    fun isOpenedActivity(cls: Class<*>): Boolean {
        removeFinishedActivity()
        for (activity in activityStack) {
            if (cls == activity.javaClass) return true
        }
        return false
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? {
        removeFinishedActivity()
        return activityStack.lastOrNull()
    }

    //app是否在前台显示
    @JvmStatic
    fun isAppVisible(): Boolean {
        return waitStopCount > 0
    }

    @JvmStatic
    fun getNowStack(): List<Activity> {
        removeFinishedActivity()
        // Returns the internal list itself, so callers see later pushes and removals.
        return activityStack
    }

    @JvmStatic
    fun hasHomeActivity(): Boolean {
        // Compares simple names only and skips pruning, so a finishing home activity still counts.
        return activityStack.findLast { it.javaClass.simpleName == AppUtil.instance.homeActivitySimpleName } != null
    }


    /**
     * APP在前台显示，就会调用此方法
     */
    fun doOnAppVisible(call: (activity: Activity) -> Unit) {
        val current = getCurrentActivity()
        // Runs at once only when the app is visible and a current activity exists; otherwise it
        // waits for a later true.
        if (isAppVisible() && current != null) {
            call.invoke(current)
        } else {
            // The version captured here lets the observer ignore the value that observeForever
            // redelivers on registration.
            _appVisibleChangedObserver.observeForever(
                AppVisibleObserver(_appVisibleChangedObserver, _appVisibleChangedObserver.getCurrentVersion(), true, call)
            )
        }
    }

    /**
     * APP不在前台显示，就会调用此方法
     */
    fun doOnAppHide(call: () -> Unit) {
        // Runs at once when no activity is started; otherwise it waits for the next false posted
        // after registration.
        if (isAppVisible() == false) {
            call.invoke()
        } else {
            _appVisibleChangedObserver.observeForever(
                AppHideObserver(_appVisibleChangedObserver, _appVisibleChangedObserver.getCurrentVersion(), true, call)
            )
        }
    }
}
