/*
 * Shows a dialog with a title, a message and cancel and confirm buttons, all set from constructor
 * values. onCreate copies each text and colour onto its bound view and hides any view whose text
 * is empty. Each button has its own click-debounce state; a click that gets through dismisses the
 * dialog and then runs that button's callback. Back presses go first to an optional receiver
 * lambda, which can keep the dialog open.
 */
package com.common.script.kts.widget

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.common.script.databinding.CommonDialogSimpleTwoButtonBinding
import com.dornelia.base.dialog.BaseViewBindingDialog
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.base.R

class SimpleTwoButtonDialog @JvmOverloads constructor(
    ui: IUIContext,
    private val title: CharSequence = "提示",
    private val titleColor: Int = ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_000),
    private val content: CharSequence = "",
    private val contentColor: Int = ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_000),
    private val cancel: CharSequence = "取消",
    private val cancelColor: Int = ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_6f6f6f),
    private val confirm: CharSequence = "确认",
    private val confirmColor: Int = ContextCompat.getColor(AppUtil.getInstance().context, R.color.c_fff),
    private val onBackInterceptorListener: ((SimpleTwoButtonDialog.() -> Boolean)?) = null,
    private val onCancelListener: (() -> Unit)? = null,
    private val onConfirmListener: (() -> Unit)? = null
) : BaseViewBindingDialog<CommonDialogSimpleTwoButtonBinding>(ui) {
    companion object {
        /**
         * Colours and the back interceptor are not parameters here, so they keep the constructor
         * defaults.
         */
        fun create(
            ui: IUIContext,
            title: CharSequence = "提示",
            content: CharSequence = "",
            cancel: CharSequence = "取消",
            confirm: CharSequence = "确认",
            onCancelListener: (() -> Unit)? = null,
            onConfirmListener: (() -> Unit)? = null
        ): SimpleTwoButtonDialog {
            return SimpleTwoButtonDialog(
                ui = ui,
                title = title,
                content = content,
                cancel = cancel,
                confirm = confirm,
                onCancelListener = onCancelListener,
                onConfirmListener = onConfirmListener
            )
        }
    }

    override fun onCreate() {
        vb.tvTitle.text = title
        vb.tvTitle.setTextColor(this.titleColor)
        vb.tvTitle.visibility = if (this.title.isEmpty()) View.GONE else View.VISIBLE
        vb.tvContent.text = content
        vb.tvContent.setTextColor(this.contentColor)
        vb.tvContent.visibility = if (this.content.isEmpty()) View.GONE else View.VISIBLE
        // Only a SpannableStringBuilder gets LinkMovementMethod. Without it, clickable spans in
        // the message would not respond to taps.
        if (this.content is SpannableStringBuilder) {
            vb.tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
        vb.tvCancel.text = this.cancel
        vb.tvCancel.setTextColor(this.cancelColor)
        vb.tvCancel.visibility = if (this.cancel.isEmpty()) View.GONE else View.VISIBLE
        // clicks within 300ms of the previous one are ignored
        vb.tvCancel.setOnClickListener(object : View.OnClickListener {
            // Starts at zero, so the first click always passes the 300 ms check.
            private var timestamp = 0L
            override fun onClick(v: View) {
                val current = System.currentTimeMillis()
                // A click counts only while the view is clickable. dismiss() runs before the
                // callback, so the callback runs after dismissal has been requested.
                if (vb.tvCancel.isClickable && current - timestamp >= 300L) {
                    dismiss()
                    onCancelListener?.invoke()
                }
                // Updated on ignored clicks too. Taps arriving every 200 ms are therefore all
                // dropped, because each one is measured against the tap just before it.
                timestamp = current
            }
        })
        vb.tvConfirm.text = this.confirm
        vb.tvConfirm.setTextColor(this.confirmColor)
        vb.tvConfirm.visibility = if (this.confirm.isEmpty()) View.GONE else View.VISIBLE
        vb.tvConfirm.setOnClickListener(object : View.OnClickListener {
            private var timestamp = 0L
            override fun onClick(v: View) {
                val current = System.currentTimeMillis()
                if (vb.tvConfirm.isClickable && current - timestamp >= 300L) {
                    dismiss()
                    onConfirmListener?.invoke()
                }
                timestamp = current
            }
        })
    }

    override fun onBackPressed() {
        // A result of true consumes the press and leaves the dialog open. A null interceptor or a
        // false result falls through to the default back handling.
        if (onBackInterceptorListener?.invoke(this) == true) {
            return
        }
        super.onBackPressed()
    }
}
