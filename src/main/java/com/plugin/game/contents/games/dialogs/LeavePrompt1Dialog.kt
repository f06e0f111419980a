/*
 * Asks the user to confirm leaving: the left button closes the dialog and then runs call, while
 * the right one only closes it. prompt sets the message text, and neither outside taps nor back
 * can dismiss the dialog.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle

import com.common.script.dialogs.DialogBase
import com.plugin.game.databinding.ScriptDialogRoomPromptBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

class LeavePrompt1Dialog(
    private val context: IUIContext,
    private var prompt: String,
    private val call: () -> Unit
) :
    DialogBase(context.context ?: AppUtil.getInstance().context) {

    private val viewBinding by lazy {
        ScriptDialogRoomPromptBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(viewBinding.root)
        this.setCanceledOnTouchOutside(false)

        viewBinding.dialogBtnLeft.setOnClickListener {
            // cancel comes first, so the dialog is already dismissed when call runs.
            cancel()
            call.invoke()
        }
        viewBinding.tvPrompt.text = prompt
        viewBinding.dialogBtnRight.setOnClickListener { cancel() }

        this.setCancelable(false)
    }

}
