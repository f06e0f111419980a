/*
 * Requests a transform on the header pager, but only while the given view is still attached to a
 * window.
 */
package com.plugin.game.kts.fragments

import android.view.View
import androidx.core.view.ViewCompat

class PostLifecycleRunnable(private val view: View, private val fragment: HomeKtFragment) :
    Runnable {
    override fun run() {
        if (ViewCompat.isAttachedToWindow(view)) fragment.vb.header.vpPager.requestTransform()
    }
}
