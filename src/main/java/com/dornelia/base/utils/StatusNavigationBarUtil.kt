/*
 * Configures the activity window's status and navigation bars, and reports bar heights and whether
 * the navigation bar is visible. The style methods write window flags, bar colour and
 * systemUiVisibility directly. The height properties read the system dimen resources once and keep
 * the pixel value in this object for the life of the process. The visibility check prefers the
 * decor view's live bottom inset, and falls back to comparing the cached navigation bar height
 * against 20dp; the listener helper re-runs that check on the main thread after every insets
 * dispatch.
 */
package com.dornelia.base.utils

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dornelia.base.ext.global.postMain

object StatusNavigationBarUtil {

  /**
   * -1 means not read yet; every computed value is at least 0, so each resource is looked up only
   * once.
   */
  private var statusBarHeightCache = -1
  private var navigationBarHeightCache = -1

  /**
   * 沉浸式全局，状态栏透明，以及，导航栏透明，布局全屏
   * @param isLight true:系统栏文字、图标样式为柔和颜色，适用于亮色背景（淡色模式）
   *                false:系统栏文字、图标样式为白色，适用于深色背景（暗色模式）
   */
  fun transparencyBar(activity: Activity, isLight: Boolean = true) {
    activity.window.apply {
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)//透明状态栏
      // Assignment replaces all earlier systemUiVisibility flags; the insets controller below then
      // sets status icon appearance again from isLight.
      decorView.systemUiVisibility = (0
        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //布局延伸到状态栏下
        or (if (activity.isNightMode) 0 else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)//布局内容使用浅色的状态栏的颜色，状态栏的字体颜色也是深色
        )

      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) //View会绘制到导航和状态栏的背景
      addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) //透明导航栏
      statusBarColor = Color.TRANSPARENT
      decorView.fitsSystemWindows = true

      //全面屏(状态栏和导航栏透明、布局全屏)
      WindowCompat.setDecorFitsSystemWindows(this, false)
      WindowInsetsControllerCompat(this, decorView).apply {
        this.isAppearanceLightStatusBars = isLight //状态栏
      }
    }
  }

  private val Activity.isNightMode: Boolean
    get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

  /**
   * 设置状态栏和文字
   *
   * @param color     颜色
   * @param textLight 文字是否是浅色(true: 黑色 | false: 白色)
   */
  fun setStatusBar(
    activity: Activity,
    @ColorInt color: Int,
    textLight: Boolean
  ) {
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    activity.window.statusBarColor = color
    if (textLight) {
      // Overwrites every other systemUiVisibility flag, so the fullscreen layout flag set by
      // transparencyBar is dropped here.
      activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
      activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
  }

  @JvmStatic
  val statusBarHeight: Int
    get() {
      if (statusBarHeightCache < 0) {
        statusBarHeightCache = AppUtil.instance.context.resources.run {
          val id = getIdentifier("status_bar_height", "dimen", "android")
          // getIdentifier returns 0 when the dimen is absent; the fallback at density 2.75 gives
          // 24*2.75+0.5=66.5, which truncates to 66px.
          val resId = if(id == 0) 0 else getDimensionPixelSize(id)
          if (resId <= 0) {
            // 取不到时按 24dp 估算
            (24 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
          } else {
            resId
          }
        }
      }
      return statusBarHeightCache
    }

  @JvmStatic
  val navigationBarHeight: Int
    get() {
      if (navigationBarHeightCache < 0) {
        navigationBarHeightCache = AppUtil.instance.context.resources.run {
          val id = getIdentifier("navigation_bar_height", "dimen", "android")
          val resId = if(id == 0) 0 else getDimensionPixelSize(id)
          if (resId <= 0) {
            // A 0 result is cached too, because the guard only checks for negative values.
            0
          } else {
            resId
          }
        }
      }
      return navigationBarHeightCache
    }

  fun isNavigationBarVisible(activity: Activity): Boolean {
    // rootWindowInsets is null before the view is attached, which sends the check to the height
    // comparison.
    val bottomInset = activity.window.decorView.rootWindowInsets?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        it.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
      } else {
        it.systemWindowInsetBottom
      }
    }

    return if (bottomInset != null) {
      bottomInset != 0
    } else {
      // At density 3 this is 60.5, truncated to 60; a 48px bar would count as hidden.
      val minNavigationBarHeight = (20 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()//根据标准值判断
      navigationBarHeight >= minNavigationBarHeight
    }
  }

  fun setNavigationBarVisibleChangedListener(activity: Activity, onVisibleCallback: (Boolean) -> Unit) {
    val checkRun = object : Runnable {
      // Starts as null, so the first run always calls the callback.
      private var isVisible: Boolean? = null
      override fun run() {
        val nowIsVisible = isNavigationBarVisible(activity)
        if (isVisible != nowIsVisible) {
          isVisible = nowIsVisible
          onVisibleCallback(nowIsVisible)
        }
      }
    }
    // This sets the decor view's single insets listener. Insets are returned unchanged, and the
    // check is posted so it runs after this dispatch returns.
    activity.window.decorView.setOnApplyWindowInsetsListener { _, insets ->
      postMain(checkRun)
      insets
    }
    // Reports the current state once, even if insets are never dispatched again.
    postMain(checkRun)
  }

}
