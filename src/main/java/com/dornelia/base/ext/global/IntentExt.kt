/*
 * Builds Intents bound to the application context for a reified Activity or Service class, and
 * reads Parcelable extras through the typed API on Android 13 and newer, falling back to the
 * untyped call on older versions.
 */
package com.dornelia.base.ext.global

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Parcelable

import com.dornelia.base.utils.AppUtil

/**
 * Intent的扩展
 */


/**
 * 创建跳转到页面T的Intent
 */
inline fun <reified T : Activity> intentNew() = Intent(AppUtil.getInstance().context, T::class.java)


/**
 * 创建启动服务T的Intent
 */
inline fun <reified T : Service> intentNewService() = Intent(AppUtil.getInstance().context, T::class.java)


/**
 * 获取Intent中的序列化数据
 */
inline fun <reified T : Parcelable> Intent.getParcelableExtraExt(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra(key)
    }
}
