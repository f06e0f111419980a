/*
 * Shows an update dialog with the version title and message, whose OK button opens versionUrl in
 * an outside app. A flag of 1 makes the dialog cancelable and shows the cancel button. Any other
 * flag hides cancel, blocks dismissal and centres OK, and the dialog then stays open after OK is
 * pressed.
 */
package com.dornelia.script.kts.version

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.dornelia.base.dialog.BaseViewBindingDialog
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.script.databinding.AppDialogVersionUpdateBinding
import com.dornelia.script.kts.version.bean.resp.VersionResp

class VersionUpdateDialog(ui: IUIContext, private val flag: Int, private val versionInfo: VersionResp.VersionInfoResp) :
    BaseViewBindingDialog<AppDialogVersionUpdateBinding>(ui) {

    override fun onCreate() {
        val isCancelable = flag == 1
        vb.tvTitle.text = versionInfo.title
        vb.tvContent.text = versionInfo.versionMsg

        vb.tvCancel.let {
            it.visibility = if (isCancelable) View.VISIBLE else View.GONE
            setCancelable(isCancelable)
            it.setOnClickListener(object : View.OnClickListener {
                // Taps within 300 ms of the previous tap are ignored. The time is stored on every
                // tap, so rapid tapping stays ignored until there is a 300 ms gap.
                private var timestamp = 0L

                override fun onClick(v: View) {
                    val curTime = System.currentTimeMillis()
                    if (it.isClickable && curTime - timestamp >= 300) {
                        dismiss()
                    }
                    timestamp = curTime
                }
            })
        }
        if (!isCancelable) {
            // view need to change position.
            vb.tvOk.let {
                // This cast requires OK's parent to supply FrameLayout.LayoutParams; otherwise it
                // throws ClassCastException.
                val params = it.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.CENTER
                it.layoutParams = params
            }
        }
        vb.tvOk.setOnClickListener(object : View.OnClickListener {
            private var timestamp = 0L

            override fun onClick(v: View) {
                val curTime = System.currentTimeMillis()
                if (vb.tvOk.isClickable && curTime - timestamp >= 300) {
                    startVersionAct(isCancelable)
                }
                timestamp = curTime
            }
        })
    }

    private fun startVersionAct(isCancelable: Boolean) {
        val url = versionInfo.versionUrl
        try {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
            // context rather than an Activity.
            AppUtil.getInstance().context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            toast("打开浏览器失败")
            if (AppUtil.getInstance().isDebug) {
                // In debug builds the failure is rethrown with the URL as its message, so a bad
                // link surfaces as a crash instead of only a toast.
                throw IllegalArgumentException(url, e)
            }
        }
        if (isCancelable) {
            dismiss()
        }
    }
}
