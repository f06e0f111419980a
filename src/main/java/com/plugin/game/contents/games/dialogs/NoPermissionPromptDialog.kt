/*
 * Shows the given prompt text in a dialog whose two buttons either close it or open the app's
 * settings page through ApplicationUtil.openSettingInfo and then close it. The companion's
 * getSetting builds and shows one in a single call. Outside touches are ignored, but the back key
 * still cancels.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import com.common.script.dialogs.DialogBase
import com.common.script.utils.ApplicationUtil
import com.plugin.game.databinding.RoomDialogNoPremissionBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

class NoPermissionPromptDialog(
    val context: IUIContext,
    private var prompt: String
) : DialogBase(context.context ?: AppUtil.getInstance().context) {
    private lateinit var viewBinding: RoomDialogNoPremissionBinding

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        windowSetting()
        viewBinding = RoomDialogNoPremissionBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        viewBinding.tvContent.text = prompt
        viewBinding.dialogCancel.setOnClickListener { cancel() }
        viewBinding.dialogSetting.setOnClickListener {
            // Looked up again at click time with the same fallback as the constructor, so a null
            // IUIContext context still yields a usable Android context.
            val context = this.context.context ?: AppUtil.getInstance().context
            ApplicationUtil.openSettingInfo(context)
            cancel()
        }
    }

    companion object {
        fun getSetting(context: IUIContext, prompt: String) {
            val settingView = NoPermissionPromptDialog(context, prompt)
            settingView.show()
        }
    }
}
