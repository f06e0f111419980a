/*
 * Throttles Sophix patch queries: activatingPatchLoadLogic runs one check immediately and then
 * another on every activity resume. Each check calls forceLoadPatchNow only when enough time has
 * passed since the time stored in lastQueryMills. That stored time is updated only after a query
 * is issued, so queries stay spaced out across resumes.
 */
package com.dornelia.script.kts.hotfix

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.common.script.utils.ApplicationUtil
import com.dornelia.base.sp.SpLong
import com.taobao.sophix.SophixManager

object SophixHelper {
    // 1*3600秒=1小时
    private const val INTERVAL_TIME = 1 * 3600 * 1000

    /**
     * Holds the millisecond time of the last throttled query, read and written through spValue.
     */
    private val lastQueryMills = SpLong("AliSophix.QueryPatch")

    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun activatingPatchLoadLogic() {
        checkLoadPatch(true)

        ApplicationUtil.getInstance().context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                checkLoadPatch(false)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    private fun checkLoadPatch(isFirst: Boolean) {
        try {
            val now = System.currentTimeMillis()
            // 首次检查使用十分之一的间隔
            val idvTime = if (isFirst) INTERVAL_TIME / 10 else INTERVAL_TIME
            // Example: the first check waits 360,000 ms past the stored time, and later checks
            // wait 3,600,000 ms. A failing cast or query is caught below and leaves the stored
            // time unchanged.
            if (now > (lastQueryMills.spValue as Long) + idvTime) {
                forceLoadPatchNow()
                lastQueryMills.spValue = now
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calling this directly skips the throttle and does not update lastQueryMills; tags are
     * applied first, and only when given.
     */
    fun forceLoadPatchNow(tags: List<String>? = null) {
        tags?.let { SophixManager.getInstance().setTags(it) }
        SophixManager.getInstance().queryAndLoadNewPatch()
    }
}
