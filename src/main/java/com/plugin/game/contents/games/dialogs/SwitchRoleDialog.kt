/*
 * Asks the user whether to switch role in a non-cancelable two-button dialog bounded by a
 * TimerSecondKt that show starts and dismiss stops. Each value the timer reports is posted to the
 * timer view on the main thread through the lifecycle scope of uiContext, so uiContext must be a
 * LifecycleOwner. The left button and the timer's finishing callback both dismiss and then run
 * call, so call also covers the timeout path. The right button runs agree.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.script.dialogs.DialogBase
import com.plugin.game.contents.games.util.TimerSecondKt
import com.plugin.game.databinding.ScriptDialogSwitchRoleBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchRoleDialog(
        val uiContext: IUIContext,
        private val call: () -> Unit,
        private val agree: () -> Unit) : DialogBase(uiContext.context ?: AppUtil.instance.context) {

    /**
     * This is null until onCreate, and the tick callback dereferences it with !!.
     */
    var viewBinding: ScriptDialogSwitchRoleBinding? = null

    private var timer = TimerSecondKt(true, 10, 1000L, {
            (uiContext as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                viewBinding!!.timer.setText("(${it}s)")
            }
        },{
            dismiss()
            call()
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        val binding = ScriptDialogSwitchRoleBinding.inflate(layoutInflater)
        viewBinding = binding
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.dialogBtnLeft.setOnClickListener {
            timer.stop()
            dismiss()
            call()
        }
        binding.dialogBtnRight.setOnClickListener {
            timer.stop()
            dismiss()
            agree()
        }
        setCancelable(false)
    }

    override fun dismiss() {
        super.dismiss()
        timer.stop()
    }

    override fun show() {
        super.show()
        timer.start()
    }
}
