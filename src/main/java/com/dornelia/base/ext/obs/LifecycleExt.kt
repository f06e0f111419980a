/*
 * Runs a callback once at a given lifecycle event. It runs the callback right away when the
 * lifecycle has already passed that event, and otherwise from an observer that removes itself. The
 * public helpers only choose the event and whether an already reached state counts.
 */
package com.dornelia.base.ext.obs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 到达[event]时执行一次[callback]；[now]为true且已过了该状态时立刻执行
 * 返回等待事件的观察者，已直接执行或不会再有事件时返回null
 */
private fun Lifecycle.doOnEvent(event: Lifecycle.Event, now: Boolean, callback: Runnable): LifecycleEventObserver? {
    // ON_DESTROY is excluded here because its target state is DESTROYED and every state is at
    // least DESTROYED, so the check would fire the callback at once for any lifecycle.
    if (now && event != Lifecycle.Event.ON_DESTROY && currentState.isAtLeast(event.targetState)) {
        callback.run()
        return null
    }
    if (currentState == Lifecycle.State.DESTROYED) {
        // 已经销毁的生命周期不会再有事件，销毁回调直接执行
        if (event == Lifecycle.Event.ON_DESTROY) callback.run()
        return null
    }
    // Example: doOnNextResumed on a resumed lifecycle. addObserver replays ON_CREATE, ON_START and
    // ON_RESUME while skipReplay is true, so only a later ON_RESUME runs the callback.
    var skipReplay = !now
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
            if (skipReplay) return
            if (e == event) {
                // Removed before the callback runs, so it fires only once.
                source.lifecycle.removeObserver(this)
                callback.run()
            }
        }
    }
    addObserver(observer)
    // addObserver同步补发了当前状态之前的事件，之后的事件才算"下一次"
    skipReplay = false
    return observer
}

/**
 * 已经CREATED时直接执行，否则在ON_CREATE时执行
 */
fun Lifecycle.doOnCreated(callback: Runnable) = doOnEvent(Lifecycle.Event.ON_CREATE, true, callback)

/**
 * 已经RESUMED时直接执行，否则在ON_RESUME时执行
 */
fun Lifecycle.doOnResumed(callback: Runnable) = doOnEvent(Lifecycle.Event.ON_RESUME, true, callback)

/**
 * 在下一次ON_RESUME时执行
 */
fun Lifecycle.doOnNextResumed(callback: Runnable) = doOnEvent(Lifecycle.Event.ON_RESUME, false, callback)

/**
 * ON_DESTROY时执行，已经销毁时直接执行
 */
fun Lifecycle.doOnDestroyed(callback: Runnable) = doOnEvent(Lifecycle.Event.ON_DESTROY, true, callback)
