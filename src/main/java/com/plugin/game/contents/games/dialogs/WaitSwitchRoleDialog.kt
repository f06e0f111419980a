/*
 * Shows a non-cancelable prompt naming the other party while they decide on a role switch, with a
 * TimerSecondKt running from show to dismiss. Its tick values go to the timer view on the main
 * thread through the lifecycle scope of uiContext, and its finishing callback only dismisses.
 * accept delivers the answer: it stops the timer and hides the count. On refusal it swaps in a
 * refusal message and cancels the dialog one second later.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.script.dialogs.DialogBase
import com.plugin.game.contents.games.util.TimerSecondKt
import com.plugin.game.databinding.ScriptDialogWaitSwitchRoleBinding
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaitSwitchRoleDialog(
    val uiContext: IUIContext,
    private val name: String,
) : DialogBase(uiContext.context ?: AppUtil.instance.context) {

    var viewBinding: ScriptDialogWaitSwitchRoleBinding? = null

    private var timer = TimerSecondKt(true, 10, 1000L, {
            (uiContext as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                viewBinding!!.timer.setText("(${it}s)")
            }
        },{
            dismiss()
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        val binding = ScriptDialogWaitSwitchRoleBinding.inflate(layoutInflater)
        viewBinding = binding
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.tvPrompt.setText("等待${name}决定是否切换角色")
    }


    private fun startTimer(){
        timer.start()
    }

    private fun stopTimer(){
        timer.stop()
    }

    /**
     * Uses safe calls, so calling this before onCreate only stops the timer.
     */
    fun accept(content:Boolean){
        stopTimer()
        viewBinding?.timer?.visibility = View.GONE
        // On acceptance nothing here closes the dialog.
        if (!content){
            viewBinding?.tvPrompt?.setText("对方拒绝了你的请求")
            postMainDelayed(1000) {
                cancel()
            }
        }
    }

    override fun show() {
        super.show()
        startTimer()
    }

    override fun dismiss() {
        super.dismiss()
        stopTimer()
    }
}
