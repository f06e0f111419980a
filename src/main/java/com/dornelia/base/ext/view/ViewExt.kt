/*
 * Click throttling, lifecycle-bound posts on a View's queue, and keyboard-visibility hooks.
 * postLifecycle never runs block after its owner is destroyed. postDelayedLifecycleCanCancel
 * removes its post on destroy only if the view has a tree lifecycle owner at call time.
 */
package com.dornelia.base.ext.view

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.utils.KeyboardUtils

/**
 * 防止快速重复点击：距上一次响应不足[interval]毫秒的点击被忽略
 */
@JvmOverloads
fun View.setOnFastClickListener(interval: Long = 500L, listener: (View) -> Unit) {
    // Each call keeps its own timestamp, and starting at 0 lets the first click pass. Example with
    // 500: clicks at t, t+300 and t+600 fire at t and t+600.
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            listener(it)
        }
    }
}

/**
 * post到View的消息队列，[owner]销毁后不再执行
 */
fun View.postLifecycle(owner: LifecycleOwner, block: () -> Unit) {
    val lifecycle = owner.lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val run = Runnable {
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) block()
    }
    post(run)
    lifecycle.doOnDestroyed { removeCallbacks(run) }
}

/**
 * 延时执行，View所在的生命周期销毁时移除；返回取消的方法
 */
fun View.postDelayedLifecycleCanCancel(delayMillis: Long, block: () -> Unit): () -> Unit {
    val run = Runnable { block() }
    postDelayed(run, delayMillis)
    // The owner is looked up once, at call time. An owner that is already destroyed removes the
    // post at once through doOnDestroyed.
    findViewTreeLifecycleOwner()?.lifecycle?.doOnDestroyed { removeCallbacks(run) }
    // The returned function may be called any number of times; removing a Runnable that already
    // ran or was removed does nothing.
    return { removeCallbacks(run) }
}

/**
 * 键盘弹出时回调，会替换该View之前设置的键盘监听
 */
fun View.doOnKeyboardVisible(onVisibleListener: () -> Unit) {
    KeyboardUtils.setOnKeyboardChangedListener(this) { if (it) onVisibleListener() }
}

/**
 * 键盘隐藏时回调，会替换该View之前设置的键盘监听
 */
fun View.doOnKeyboardHide(onHideListener: () -> Unit) {
    KeyboardUtils.setOnKeyboardChangedListener(this) { if (!it) onHideListener() }
}
