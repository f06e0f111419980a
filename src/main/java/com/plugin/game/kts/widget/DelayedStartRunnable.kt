/*
 * Starts the text view typing without delay, only if the view is still attached to a window.
 */
package com.plugin.game.kts.widget

import android.view.View
import androidx.core.view.ViewCompat

class DelayedStartRunnable(private val view: View, private val textView: TypewriterTextView) :
    Runnable {
    override fun run() {
        if (ViewCompat.isAttachedToWindow(view)) {
            textView.start(-1)
        }
    }
}
