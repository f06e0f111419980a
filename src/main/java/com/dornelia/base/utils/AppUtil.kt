/*
 * Holds app-wide configuration in a single instance that setInstance creates once and that
 * getInstance or instance reads. The first getInstance call also installs a theme inflater factory
 * with the stored default style id. Later calls only return the instance, or throw if setInstance
 * has not run.
 */
package com.dornelia.base.utils

import android.app.Application
import androidx.appcompat.app.ApplicationInflaterHelper
import kotlin.jvm.JvmStatic

/**
 * @Description: 基础上下文帮助类
 *
 * **使用方法**
 * - 在主项目中的 Application 中 onCreate 先调用 setInstance
 *
 * **依赖于[ApplicationInflaterHelper]完成修改主题的功能**
 */
class AppUtil(
    val context: Application,
    @JvmField val isDebug: Boolean,
    @JvmField val buildType: String,
    @JvmField val buildTime: Long,
    @JvmField val homeActivityPackageName: String,
    private val defThemeStyleId: Int,
) {

    /**
     * Last dot-separated segment: com.x.MainActivity gives MainActivity, and a name without dots
     * is kept whole.
     */
    val homeActivitySimpleName = homeActivityPackageName.split(".").last()

    companion object {
        private var _ins: AppUtil? = null

        @JvmStatic
        val instance: AppUtil
            // The JVM getter name instanceValue avoids a clash with getInstance() on the Java
            // side.
            @JvmName("instanceValue") get() = getInstance()

        @JvmStatic
        fun getInstance(): AppUtil {
                // The flag is set before _ins is checked, so the factory install is tried only on
                // the first call, even when that call finds no instance.
                if (isInstallTheme == false) {
                    isInstallTheme = true
                    _ins?.run {
                        _ins!!.defThemeStyleId.let {
                            ApplicationInflaterHelper.installFactory(it)
                        }
                    }
                }

                return _ins ?: throw IllegalStateException("未初始化过，请在宿主app先调用setInstance")
            }

        private var isInstallTheme = false

        @Synchronized
        @JvmStatic
        fun setInstance(
            app: Application,
            isDebug: Boolean,
            buildType: String,
            buildTime: Long,
            homeActivityPackageName: String,
            defThemeStyleId: Int
        ) {
            // A second call throws instead of replacing the instance.
            if (_ins != null) throw IllegalArgumentException("该utils已经被初始化过了", null)
            _ins = AppUtil(app, isDebug, buildType, buildTime, homeActivityPackageName, defThemeStyleId)
        }
    }
}
