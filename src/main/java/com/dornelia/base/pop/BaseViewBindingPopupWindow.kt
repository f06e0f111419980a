/*
 * Supplies a ViewBinding-backed root view for BasePopupWindow: the binding is inflated into the
 * base's detached FrameLayout and its root becomes the popup's content view.
 */
package com.dornelia.base.pop

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ViewBindingHelper

abstract class BaseViewBindingPopupWindow<T : ViewBinding>(ui: IUIContext) : BasePopupWindow(ui) {
    companion object {
        fun <T : ViewBinding> create(
            ui: IUIContext,
            onDialogCreate: BaseViewBindingPopupWindow<T>.() -> Unit
        ): BaseViewBindingPopupWindow<T> {
            return BasePopupWindow.create(ui, onDialogCreate)
        }
    }

    private var _vb: T? = null

    /**
     * Reading vb before the first show forces root view creation through preCreateRootView, which
     * fills _vb.
     */
    val vb: T
        get() {
            if (_vb == null) preCreateRootView()
            return _vb!!
        }

    /**
     * Inflates without attaching, so the root keeps FrameLayout layout params that dispatchCreate
     * reads for width and height.
     */
    override fun createRootView(inflateLayout: ViewGroup): View {
        _vb = ViewBindingHelper.getViewBindingInstance(
            this, layoutInflater, inflateLayout, false
        )
        return vb.root
    }
}
