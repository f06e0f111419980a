/*
 * Wraps the subclass's binding root in a match-parent FrameLayout that becomes the content view,
 * so the window can be drawn behind transparent status and navigation bars while that frame
 * supplies the background and the inset padding. The base onCreate calls setContentViewByBase,
 * which creates the frame; this onCreate then makes the bars transparent, installs a window-insets
 * listener and applies the default background. refreshPadding recomputes top and bottom padding
 * whenever a padding flag is assigned, or when a posted check finds that the navigation bar's
 * visibility differs from the last value seen. Members that touch the frame throw if it has not
 * been built yet.
 */
package com.dornelia.base.activities

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.utils.StatusNavigationBarUtil
import com.dornelia.im.base.R

/**
 * 全屏
 */
abstract class BaseFullscreenKtActivity<T : ViewBinding> : BaseKtActivity<T>() {

    /**
     * Assigned only in setContentViewByBase; it stays null when the base onCreate returns early
     * after finishing the page.
     */
    private var _fullRoot: FrameLayout? = null

    private val fullRoot: FrameLayout
        get() = _fullRoot
            ?: throw IllegalStateException("请不要在super.onCreate前调用相关设置")

    /**
     * 是否为statusBar预留padding
     */
    protected var paddingStatusBar: Boolean = true
        set(value) {
            // Assigning reapplies padding at once, so setting either flag before super.onCreate
            // throws from fullRoot.
            field = value
            refreshPadding()
        }

    /**
     * 是否为navigationBar预留padding
     */
    protected var paddingNavigationBar: Boolean = true
        set(value) {
            field = value
            refreshPadding()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null means the base onCreate finished the page before building the frame, so there is
        // nothing to configure.
        if (_fullRoot == null) {
            return
        }
        if (openTransparencyBar()) {
            StatusNavigationBarUtil.transparencyBar(
                this,
                isLightStatusBar()
            )
            //监听navigationBar可见性变化，变化时刷新padding
            val my = this
            val activity = my.activity
                ?: throw IllegalStateException("this $my not attached to an activity.")
            // The listener and the initial post share one instance, so its remembered visibility
            // lets only real changes trigger refreshPadding.
            val runnable = NavigationVisibleRunnable(activity)
            // Insets are returned unchanged, and the visibility check is posted instead of run
            // inside the dispatch.
            activity.window.decorView.setOnApplyWindowInsetsListener { _, insets ->
                //异步检查navigationBar可见性
                postMain(runnable)
                insets
            }
            // On the first run isVisible is still null, so refreshPadding runs once and applies
            // the starting padding.
            postMain(runnable)
            val defFullBackgroundRes = getDefFullBackgroundRes()
            // A zero result means no resource, which leaves the frame without a background; the
            // default background is set only when the transparent bars are enabled.
            if (defFullBackgroundRes != 0) {
                fullRoot.setBackgroundResource(defFullBackgroundRes)
            }
        }
    }

    override fun setContentViewByBase() {
        val root = FrameLayout(this)
        root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        _fullRoot = root
        setContentView(root)
        if (hasVb) {
            // The binding root is the frame's first child, which setCustomFullBackgroundView uses
            // to tell content from an older background.
            fullRoot.addView(vb.root)//ui内容添加到全屏背景root中
        }
    }

    protected open fun isLightStatusBar(): Boolean {
        return true
    }

    protected open fun openTransparencyBar(): Boolean {
        return true
    }

    /**
     * Reading returns true only when both flags are on; writing sets both together.
     */
    protected var clipChildren: Boolean
        get() = fullRoot.clipChildren && fullRoot.clipToPadding
        set(value) {
            fullRoot.clipChildren = value
            fullRoot.clipToPadding = value
        }

    /**
     * 设置全屏背景 view
     */
    protected fun setCustomFullBackgroundView(view: View) {
        // With only the binding root present, nothing is removed and the new view goes to index 0
        // behind the content. On a later call, child 0 is the earlier background, so it is
        // replaced.
        val bgView = if (fullRoot.childCount > 0) {
            fullRoot.getChildAt(0)
        } else {
            null
        }
        if (bgView != null && bgView != _vb?.root) {
            fullRoot.removeViewAt(0)
        }
        fullRoot.addView(view, 0)
    }

    /**
     * 当前fullScreen activity的全屏root的背景，默认white
     */
    protected open fun getDefFullBackgroundRes(): Int {
        return R.color.c_fff
    }

    /**
     * 设置全屏背景颜色
     */
    fun setFullBackground(@ColorRes res: Int) {
        // Zero is ignored, and the current background stays.
        if (res != 0) {
            fullRoot.setBackgroundResource(res)
        }
    }

    private fun refreshPadding() {
        //全透明必须要自己控制paddingTop以及navigationPaddingBottom
        //判断是否透明statusBar
        if (openTransparencyBar()) {
            // For example, with a status height of 63 and a hidden navigation bar, the padding
            // becomes top 63 and bottom 0.
            val statusHeight = if (paddingStatusBar) {
                StatusNavigationBarUtil.statusBarHeight
            } else {
                0
            }
            val navigationBarHeight = if (paddingNavigationBar) {
                if (StatusNavigationBarUtil.isNavigationBarVisible(activity)) {
                    StatusNavigationBarUtil.navigationBarHeight
                } else {
                    0
                }
            } else {
                0
            }
            // Start and end padding are kept; only top and bottom are replaced.
            fullRoot.setPaddingRelative(
                fullRoot.paddingStart,
                statusHeight,
                fullRoot.paddingEnd,
                navigationBarHeight
            )
        } else {
            // Without transparent bars, top and bottom are cleared whatever the flags say.
            fullRoot.setPaddingRelative(
                fullRoot.paddingStart,
                0,
                fullRoot.paddingEnd,
                0
            )
        }
    }

    /**
     * Inner, so it can call the outer refreshPadding; isVisible is null until the first run.
     */
    private inner class NavigationVisibleRunnable(private val activity: Activity) : Runnable {
        private var isVisible: Boolean? = null
        override fun run() {
            val visible = StatusNavigationBarUtil.isNavigationBarVisible(activity)
            if (isVisible != visible) {
                isVisible = visible
                refreshPadding()
            }
        }
    }
}
