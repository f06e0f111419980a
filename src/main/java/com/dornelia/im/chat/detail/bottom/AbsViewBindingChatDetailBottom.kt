/*
 * Adds lazy ViewBinding creation to bottom panels: vb inflates a binding of type T on first access
 * and caches it, and getView returns its root.
 */
package com.dornelia.im.chat.detail.bottom

import android.view.View
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ViewBindingHelper

abstract class AbsViewBindingChatDetailBottom<T: ViewBinding>(delegate: IUIContext): AbsChatDetailBottom(delegate) {


    override fun getView(): View = vb.root

    private var _vb:T? = null

    val vb:T
        get(){
            if (_vb == null){
                _vb = createViewBinding()
            }
            return _vb!!
        }

    fun createViewBinding():T{
        // A throwaway FrameLayout serves only as the parent for layout params, with attach set to
        // false; with no activity this throws IllegalStateException.
        return ViewBindingHelper.getViewBindingInstance(this,layoutInflater, FrameLayout(activity
            ?: error("this $this not attached to an activity.")), false)
    }



}
