/*
 * Callable that cancels a runnable previously posted to the given view.
 */
package com.plugin.game.kts.widget

import android.view.View

class PostCancelCallback(private val view: View, private val runnable: Runnable) : () -> Unit {
    override fun invoke() {
        view.removeCallbacks(runnable)
    }
}
