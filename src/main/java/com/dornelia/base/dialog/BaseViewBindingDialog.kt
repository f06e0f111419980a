/*
 * Inflates the dialog's content from a ViewBinding of type T, stores the binding in vb and returns
 * its root as the dialog view. The companion create builds an anonymous subclass whose onCreate
 * runs the caller's block with the dialog as receiver, and can show it at once.
 */
package com.dornelia.base.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.im.base.R

/**
 * [Dialog] 的 [ViewBinding] 封装
 *
 * @see [BaseDialog]
 */
abstract class BaseViewBindingDialog<T : ViewBinding>(
    ui: IUIContext,
    themeResId: Int = R.style.CustomDialog
) : BaseDialog(ui, themeResId) {

    /**
     * Reading vb before createRootView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: T
        private set

    override fun createRootView(inflateLayout: FrameLayout): View {
        // 获取到 ViewBinding 的实例
        vb = ViewBindingHelper.getViewBindingInstance(this, layoutInflater, inflateLayout, false)
        return vb.root
    }

    companion object {
        // T is reified so the object below names the binding class that createRootView looks up.
        inline fun <reified T : ViewBinding> create(
            ui: IUIContext,
            isShow: Boolean = false,
            crossinline onDialogCreate: BaseViewBindingDialog<T>.() -> Unit
        ): BaseViewBindingDialog<T> {
            return object : BaseViewBindingDialog<T>(ui) {
                override fun onCreate() {
                    onDialogCreate()
                }
            }.also {
                // With the default false the dialog is only built, and the caller must show it.
                if (isShow) it.show()
            }
        }
    }
}
