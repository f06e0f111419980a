/*
 * Reports the size of a ViewGroup's first child once that size is known. The work is posted so
 * that it runs after the current layout pass. If the child already has a nonzero width or height,
 * the callback fires at once. Otherwise a layout listener waits for a nonzero size and then
 * removes itself.
 */
package com.dornelia.base.adapter.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.get

object ViewGroupWrapUtils {
    fun getChildWidthHeight(vg: ViewGroup, listener : (width:Int, height:Int) -> Unit){
        vg.post {
            if (vg.childCount > 0 && (vg[0].width > 0 || vg[0].height > 0)) {
                listener.invoke(vg[0].width, vg[0].height)
            } else {
                vg.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        if (vg.childCount > 0) {
                            val child = vg[0]
                            if (child.width > 0 || child.height > 0) {
                                // Unregister before invoking, so the callback runs only once even
                                // if more layouts follow.
                                vg.removeOnLayoutChangeListener(this)
                                listener.invoke(child.width, child.height)
                            }
                        }
                    }
                })
            }
        }
    }

}
