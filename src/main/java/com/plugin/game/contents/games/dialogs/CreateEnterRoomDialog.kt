/*
 * Shows a blocking loading dialog while a room is created or entered: back and outside taps cannot
 * close it, and its Lottie animation runs only between show and dismiss. If the IUIContext has no
 * context, the application context from AppUtil is used.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle

import com.common.script.dialogs.DialogBase
import com.plugin.game.databinding.ScriptDialogCreateEnterRoomBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

class CreateEnterRoomDialog(context: IUIContext) :
    DialogBase(context.context ?: AppUtil.getInstance().context) {

    private val binding by lazy {
        ScriptDialogCreateEnterRoomBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(binding.root)
        this.setCanceledOnTouchOutside(false)

        this.setCancelable(false)
    }

    override fun show() {
        super.show()
        binding.lottie.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        binding.lottie.pauseAnimation()
    }
}
