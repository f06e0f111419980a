/*
 * Posts work to one shared main-looper Handler, with helpers to cancel it and to tie it to a
 * LifecycleOwner. Cancelling needs the same Runnable instance that was posted, because
 * removeCallbacks matches by identity.
 */
package com.dornelia.base.ext.global

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dornelia.base.ext.obs.doOnDestroyed

/**
 * 绑定主线程的全局Handler，这里post的任务都在主线程执行
 */
private val globalHandler = Handler(Looper.getMainLooper())

/**
 * 切到主线程执行
 */
fun postMain(run: Runnable) {
    globalHandler.post(run)
}

/**
 * 主线程延时执行
 */
fun postMainDelayed(delayMillis: Long, run: Runnable) {
    globalHandler.postDelayed(run, delayMillis)
}

/**
 * 以当前数值为毫秒数，主线程延时执行
 */
@JvmName("postMainDelayedByMillis")
fun Long.postMainDelayed(run: Runnable) {
    // Example: 300L.postMainDelayed(r) runs r on the main thread after 300 ms.
    postMainDelayed(this, run)
}

/**
 * 移除还没执行的全局任务
 */
fun removeGlobalRunnable(run: Runnable) {
    globalHandler.removeCallbacks(run)
}

@JvmName("removeThisGlobalRunnable")
fun Runnable.removeGlobalRunnable() {
    removeGlobalRunnable(this)
}

/**
 * 主线程延时执行，生命周期destroy时移除，destroy之后不再执行
 */
fun LifecycleOwner.postMainDelayedLifecycle(delayMillis: Long, run: Runnable) {
    val lifecycle = this.lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val task = Runnable {
        // Checked again at run time because the delay can outlast the owner.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) run.run()
    }
    postMainDelayed(delayMillis, task)
    // task is a fresh Runnable per call, so removal on destroy cancels only this post.
    lifecycle.doOnDestroyed { removeGlobalRunnable(task) }
}

/**
 * 切到主线程，生命周期至少CREATED时执行
 */
fun LifecycleOwner.postMainSmartLifecycle(call: () -> Unit) {
    val lifecycle = this.lifecycle
    postMain {
        // The state is read when the post runs, not when it is posted. Owners still INITIALIZED or
        // already DESTROYED skip the call.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) call()
    }
}
