package com.dornelia.base.utils

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import com.dornelia.base.ext.obs.doOnDestroyed

class LifecycleCountdownTimer(
    lifecycle: Lifecycle,
    /**
     * The number of millis in the future from the call
     * to {@link #start()} until the countdown is done and {@link #onFinish()}
     * is called.
     */
    millisInFuture: Long,

    /**
     * The interval along the way to receive
     * {@link #onTick(long)} callbacks.
     */
    countDownInterval: Long = 1000,
    private val onTickCallback: (timer: LifecycleCountdownTimer, millisUntilFinished: Long) -> Unit,
    private val onFinishCallback: (timer: LifecycleCountdownTimer) -> Unit
) {

    /**
     * Callbacks receive this wrapper rather than the CountDownTimer, so they can call cancel() on
     * it.
     */
    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            onTickCallback(this@LifecycleCountdownTimer, millisUntilFinished)
        }

        override fun onFinish() {
            onFinishCallback(this@LifecycleCountdownTimer)
        }

    }

    /**
     * Stops ticks and onFinish once the lifecycle is destroyed.
     */
    init {
        lifecycle.doOnDestroyed {
            cancel()
        }
    }
    private var startRealTime = 0L
    /**
     * Time since the last start(), from elapsedRealtime so wall-clock changes do not affect it;
     * before start() it counts from boot.
     */
    val currentDiffTimeMillis get() = SystemClock.elapsedRealtime() - startRealTime

    fun start() {
        startRealTime = SystemClock.elapsedRealtime()
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }

}
