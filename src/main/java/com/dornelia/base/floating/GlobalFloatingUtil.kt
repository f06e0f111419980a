/*
 * Keeps a floating view attached to the decor view of whichever activity is resumed until it is
 * hidden. showAppFloating attaches the view to the current activity and registers lifecycle
 * callbacks, stored in floatingMap by view, that move the view on each resume. hideAppFloating
 * unregisters those callbacks and detaches the view. showOnAppVisibleDelayHide shows at once or
 * waits for the next visibility value, and showAndDelayHide pairs a show with a hide posted later
 * on the main thread.
 */
package com.dornelia.base.floating

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil

object GlobalFloatingUtil {
    private
    /**
     * A key's presence marks a view as shown; its value is the callback to unregister on hide.
     */
    val floatingMap = ArrayMap<View, Application.ActivityLifecycleCallbacks>()

    fun showOnAppVisibleDelayHide(view: View, delayMillis: Long) {
        val activity = ActivityStackManager.getCurrentActivity()
        if ((activity != null) && ActivityStackManager.isAppVisible()) {
            showAndDelayHide(view, delayMillis)
        } else {
            // The version is captured at registration, so a value that observeForever replays at
            // once is skipped, and only newer values count.
            val observer = ActivityStackManager.appVisibleChangedObserver
            (observer.getCurrentVersion()).also { version ->
                observer.observeForever(object : Observer<Boolean> {
                    override fun onChanged(t: Boolean) {
                        // Only react to values posted after this observer was registered
                        val newVersion: Int = observer.getCurrentVersion()
                        if (newVersion > version) {
                            val appVisible: Boolean = t
                            val act = ActivityStackManager.getCurrentActivity()
                            if (appVisible && act != null) {
                                showAndDelayHide(view, delayMillis)
                            }

                            // The observer removes itself after the first newer value, whether the
                            // app became visible or not.
                            if (true) {
                                observer.removeObserver(this)
                            }
                        }

                    }
                })
            }
        }
    }

    fun showAndDelayHide(view: View, delayMillis: Long) {
        showAppFloating(view)
        postMainDelayed(delayMillis) {
            hideAppFloating(view)
        }
    }

    fun showAppFloating(view: View) {
        // A repeated show of the same view stops here, so callbacks are registered at most once
        // per view.
        if (floatingMap[view] != null) {
            return
        }

        val createActivity = ActivityStackManager.getCurrentActivity()
        if (createActivity != null) {
            checkAdd(createActivity, view)
        }

        (object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?,
            ) {}

            override fun onActivityStarted(activity: Activity) {}

            // Each later resume re-parents the view onto the resumed activity, unless that
            // activity implements IDoNotDisturb.
            override fun onActivityResumed(activity: Activity) {
                checkAdd(activity, view)
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle,
            ) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }).also { callback ->
            AppUtil.instance.context.registerActivityLifecycleCallbacks(callback)
            floatingMap[view] = callback
        }
    }

    internal fun checkAdd(activity: Activity, view: View) {
        if (activity is IDoNotDisturb) {
            return
        }

        addView(view, activity)
    }

    private fun addView(view: View, activity: Activity) {
        val parent = (view.parent as ViewGroup?)
        val decorView = (activity.window.decorView as ViewGroup)

        // A view already on this decor view is left in place; otherwise it leaves its old parent
        // first, because a view that has a parent cannot be added to another.
        if (parent == decorView) {
            return
        }
        parent?.removeView(view)
        decorView.addView(view)
    }

    fun hideAppFloating(view: View) {
        floatingMap[view]?.let { cb ->
            AppUtil.instance.context.unregisterActivityLifecycleCallbacks(cb)
        }
        // Removing an absent key does nothing, so hiding a view that was never shown only detaches
        // it from any parent.
        floatingMap.remove(view)

        (view.parent as ViewGroup?)?.removeView(view)
    }
}
