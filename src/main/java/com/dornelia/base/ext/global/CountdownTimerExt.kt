/*
 * Builds a LifecycleCountdownTimer running maxSeconds in one-second steps. Each tick reports
 * maxSeconds minus the whole seconds in the timer's currentDiffTimeMillis, and finish is passed
 * through unchanged.
 */
package com.dornelia.base.ext.global

import androidx.lifecycle.Lifecycle

import com.dornelia.base.utils.LifecycleCountdownTimer

fun createSecondsCountdownTimer(
	lifecycle:Lifecycle,
	maxSeconds: Int,
	onTickCallback: (timer: LifecycleCountdownTimer, moreSeconds: Int) -> Unit,
	onFinishCallback: (timer: LifecycleCountdownTimer) -> Unit,
	): LifecycleCountdownTimer  {
	return  LifecycleCountdownTimer(
		lifecycle,
		maxSeconds * 1000L,
		1000L,
		onTickCallback = { timer, _ ->
			val diffSeconds = timer.currentDiffTimeSeconds
			onTickCallback(timer, maxSeconds - diffSeconds)
		},
		onFinishCallback = {
			onFinishCallback(it)
		}
	)
}

val LifecycleCountdownTimer.currentDiffTimeSeconds get() = (currentDiffTimeMillis / 1000L).toInt()
