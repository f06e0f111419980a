/*
 * Runs a caller's callback from inside a blank full-screen activity started in a new task from the
 * application context. doOnVisible stores the callback in a shared companion map under a fresh id
 * and passes that id as an intent extra. init, or onNewIntent for a reused instance, removes the
 * callback by id and invokes it once with the activity. Touching the view finishes the activity.
 * keepTop registers a one-shot lifecycle listener that moves this task back to front when another
 * activity is created, and finish removes that listener if it has not fired yet.
 */
package com.dornelia.base.activities

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.param.BundleParams
import java.util.concurrent.atomic.AtomicInteger

class TransparentActivity : BaseKtActivity<ViewBinding>() {

    /**
     * Holds the pending registration from keepTop so finish can remove it; it is set to null once
     * the listener fires.
     */
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    @BundleParams("callbackId")
    private var callbackId: Int = 0

    override fun bindData() {}

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        reInitNewIntentParams()
        getAndInvoke()
    }

    override fun init(savedInstanceState: Bundle?) {
        // If no callback is stored under the id, for example because it already ran or the static
        // map was emptied, the activity closes before any view is set.
        if (callbackMap[callbackId] == null) {
            finish()
            return
        }
        // Calls super directly, because this class's own setContentView throws in debug builds.
        super.setContentView(View(this).apply {
            setOnTouchListener { _, _ ->
                finish()
                true
            }
        })

        getAndInvoke()
        keepTop()
    }

    companion object {
        private val callbackIdIncrement = AtomicInteger()
        private var callbackMap = HashMap<Int, (TransparentActivity) -> Unit>()

        fun doOnVisible(callback: (TransparentActivity) -> Unit) {
            // The first call yields id 1 and the second yields 2; the map entry is stored before
            // the activity starts, so init can find it.
            val callBackId = callbackIdIncrement.incrementAndGet().apply {
                callbackMap[this] = callback
            }
            AppUtil.getInstance().context.startActivity(
                Intent(
                    AppUtil.getInstance().context,
                    TransparentActivity::class.java
                )
                    .putExtra("callbackId", callBackId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    private fun getAndInvoke() {
        // remove makes each callback run at most once, so a second lookup with the same id gets
        // null.
        callbackMap.remove(callbackId).let {
            if (AppUtil.getInstance().isDebug && it == null) {
                throw IllegalArgumentException("未知错误，callback为null")
            }
            it?.invoke(this)
        }
    }

    @Deprecated(
        message = "你不应该调用该方法",
        replaceWith = ReplaceWith("none")
    )
    override fun setContentView(view: View) {
        if (AppUtil.getInstance().isDebug)
            throw IllegalArgumentException("你不应该调用该方法")
        super.setContentView(view)
    }

    /**
     * When the next activity is created, moves this task back to the front
     * (or re-arms the watch if that activity is another TransparentActivity).
     */
    fun keepTop() {
        application.let { app ->
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    activityLifecycleCallbacks = null
                    // If the new activity is another TransparentActivity, the listener is
                    // registered again so that the watch continues to the next activity.
                    if (activity is TransparentActivity) {
                        keepTop()
                    } else {
                        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                            .moveTaskToFront(taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
                    }
                    // Unregisters after the first creation event, so each keepTop call reacts to
                    // only one activity.
                    app.unregisterActivityLifecycleCallbacks(this)
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {}

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {}

            }.apply {
                app.registerActivityLifecycleCallbacks(this)
                activityLifecycleCallbacks = this
            }
        }


    }

    override fun finish() {
        super.finish()
        // Stops a still-pending listener from moving the task forward after this activity has
        // finished.
        activityLifecycleCallbacks?.let { application?.unregisterActivityLifecycleCallbacks(it) }
        // Turns off the exit animation.
        overridePendingTransition(0, 0)
    }
}
