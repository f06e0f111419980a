/*
 * Shows a non-cancelable two-button prompt whose message and right-button label depend on type,
 * and counts seconds while it is open. show starts a java.util.Timer that ticks every second. Each
 * tick posts the count to the timer view on the main thread through the lifecycle scope of
 * uiContext, which must therefore be a LifecycleOwner. The left button runs call and the right
 * button runs agree, each after dismiss, and dismiss always stops the timer.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.script.dialogs.DialogBase
import com.plugin.game.databinding.GameLayoutWaitToLongBinding
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 房间内等待过久询问窗口
 */
class RoomWaitToLongDialog(
    val uiContext: IUIContext,
    private val type:Int,
    private val call: () -> Unit,
    private val agree: () -> Unit) : DialogBase(uiContext.context ?: AppUtil.instance.context) {

    var viewBinding: GameLayoutWaitToLongBinding? = null

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    var index = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        val binding = GameLayoutWaitToLongBinding.inflate(layoutInflater)
        viewBinding = binding
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.dialogBtnLeft.setOnClickListener {
            dismiss()
            call()
        }
        binding.dialogBtnRight.setOnClickListener {
            dismiss()
            agree()
        }

        // swallow clicks on the dialog body
        binding.out.setOnClickListener {

        }

        // Type 0 selects the join-room wording and right-button label; any other value selects the
        // search wording.
        if (type==0){
            binding.content.setText("有一个摩斯正在等鬼哭，\n要加入对方的房间么？")
            binding.dialogBtnRight.setText("加入")
        }else{
            binding.content.setText("是否需要去旦星找找小伙伴？")
            binding.dialogBtnRight.setText("去找")
        }
        setCancelable(false)
    }

    override fun show() {
        super.show()
        startTimer()
    }

    private fun startTimer(){
        // Cancels any timer left from an earlier show, so two timers never tick together.
        stopTimer()
        index = 0
        timerTask = object :TimerTask(){
            override fun run() {
                // This runs on the timer thread with no initial delay, so 1s appears at once. The
                // eleventh run, about ten seconds in, dismisses without running call or agree.
                index++
                if (index>10){
                    dismiss()
                }else{
                    (uiContext as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                        viewBinding!!.timer.setText("(${index}s)")
                    }
                }
            }
        }
        timer = Timer()
        timer?.schedule(timerTask,0,1000)
    }

    private fun stopTimer(){
        timer?.cancel()
        timerTask?.cancel()
        timerTask = null
        timer = null
    }

    override fun dismiss() {
        super.dismiss()
        stopTimer()
    }
}
