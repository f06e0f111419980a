/*
 * Top-level helpers read app-wide values (context, debug flag, build type and time) from the
 * AppUtil singleton, and lazily cache the app's version name and code from PackageManager in
 * file-private variables. The version getters depend on the context that AppUtil holds. Two
 * Application extensions build ActivityLifecycleCallbacks from lambdas, register them and return
 * the object so callers can unregister it later. The second one removes itself after the first
 * activity creation.
 */
package com.dornelia.base.ext.global

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import com.dornelia.base.utils.AppUtil

/**
 * Empty means not yet read; after the first call it is never empty again, because a failed lookup
 * stores "unknown".
 */
private var appVersionName: String = ""

/**
 * Zero means not yet read, so a package whose real version code is 0 repeats the lookup on every
 * call.
 */
private var appVersionCode: Long = 0

fun getApplication() = AppUtil.getInstance().context

fun isDebug() = AppUtil.getInstance().isDebug

fun getBuildType() = AppUtil.getInstance().buildType

fun getBuildTime() = AppUtil.getInstance().buildTime

fun getAppVersionName(): String {
    if (appVersionName.isEmpty()) {
        var versionName = "unknown"
        try {
            val manager = getApplication().packageManager
            val info = manager.getPackageInfo(getAppPackageName(), 0)
            versionName = info.versionName ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup is not retried: "unknown" is cached just like a real name.
            e.printStackTrace()
        }
        appVersionName = versionName
    }
    return appVersionName
}

/**
 * Unlike the name getter, a failed lookup reaches the caller and nothing is cached, so the next
 * call tries again.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getAppVersionCode(): Long {
    if (appVersionCode == 0L) {
        val info = getApplication().packageManager.getPackageInfo(getAppPackageName(), 0)
        // longVersionCode exists from API 28 and includes the major-version high bits; older
        // releases give only the int versionCode, e.g. 42 becomes 42L.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            appVersionCode = info.longVersionCode
        } else {
            appVersionCode = info.versionCode.toLong()
        }
    }
    return appVersionCode
}

fun getAppPackageName(): String = getApplication().packageName


/** 判断是否开发人员 */
fun isDeveloper() = AppUtil.getInstance().buildType == "debug"

/**
 * Every phase defaults to a no-op, and each lambda runs with the callbacks object as receiver, so
 * it can unregister itself through this.
 */
inline fun Application.registerActivityLifecycleCallbacks(
    crossinline onCreated: Application.ActivityLifecycleCallbacks.(Activity, Bundle?) -> Unit = { _, _ -> },
    crossinline onStarted: Application.ActivityLifecycleCallbacks.(Activity) -> Unit = {},
    crossinline onResumed: Application.ActivityLifecycleCallbacks.(Activity) -> Unit = {},
    crossinline onPaused: Application.ActivityLifecycleCallbacks.(Activity) -> Unit = {},
    crossinline onStopped: Application.ActivityLifecycleCallbacks.(Activity) -> Unit = {},
    crossinline onSaveInstanceState: Application.ActivityLifecycleCallbacks.(Activity, Bundle) -> Unit = { _, _ -> },
    crossinline onDestroyed: Application.ActivityLifecycleCallbacks.(Activity) -> Unit = {},
): Application.ActivityLifecycleCallbacks {
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            onCreated(this, activity, savedInstanceState)
        }

        override fun onActivityStarted(activity: Activity) {
            onStarted(this, activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onResumed(this, activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onPaused(this, activity)
        }

        override fun onActivityStopped(activity: Activity) {
            onStopped(this, activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            onSaveInstanceState(this, activity, outState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            onDestroyed(this, activity)
        }
    }
    // The returned object is the handle a caller passes to unregisterActivityLifecycleCallbacks.
    this.registerActivityLifecycleCallbacks(callbacks)
    return callbacks
}

inline fun Application.doOnNextActivityCreated(
    crossinline onNextActivityCreated: (Activity) -> Unit
): Application.ActivityLifecycleCallbacks {
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            onNextActivityCreated(activity)
            // Unregistering right after the lambda means only the first creation after
            // registration is delivered; if the lambda throws, this line is skipped and the
            // callbacks stay registered.
            unregisterActivityLifecycleCallbacks(this)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
    this.registerActivityLifecycleCallbacks(callbacks)
    return callbacks
}
