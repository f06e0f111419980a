/*
 * Runs the end-of-game question of whether to keep playing with the opponent. The local answer is
 * sent with ScriptDrameConn.gameMatchChoose in senChose, and the opponent's answers come in
 * through setAskRequest and are kept in askList. stype counts decision steps and is raised both by
 * senChose and by stpOne/stpTwo, so the branch taken depends on which side answered first. A
 * mutual yes goes through backToRoom and reports call(true); a refusal, a rejected send or a 10 s
 * wait with no reply reports call(false). The IUIContext must have an activity and be a
 * LifecycleOwner.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.script.dialogs.DialogBase
import com.plugin.game.databinding.ScriptDialogQyEndAskBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ui.IUIContext
import com.service.access.interfaces.DataCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class QYEndAskDialog(
    val context: IUIContext,
    private val gameId: String,
    val call: (exit: Boolean) -> Unit
) : DialogBase(context.activity ?: error("this $context not attached to an activity.")) {
    internal val askBinding: ScriptDialogQyEndAskBinding by lazy {
        ScriptDialogQyEndAskBinding.inflate(layoutInflater)
    }

    /**
     * Starts at 0. Each senChose and each stpOne/stpTwo call adds one, and a failed send takes one
     * back.
     */
    private var stype: Int = 0
    private var currentAgree: Boolean = false
    private var name = ""


    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        windowSetting()
        setContentView(askBinding.root)
        setCanceledOnTouchOutside(false)
        CacheData.getManager(gameId)?.info?.let {
            name = it.otherName() ?: ""
        }
        askBinding.tvPrompt.text = text1
        setClick()
    }

    private fun setClick() {
        askBinding.tvCancel.setOnClickListener {
            senChose(false)
        }
        askBinding.tvOk.setOnClickListener {
            senChose(true)
        }
    }

    private fun clearClick() {
        askBinding.tvCancel.setOnClickListener {}
        askBinding.tvOk.setOnClickListener {}
    }

    /**
     * Opponent answers in arrival order. An answer that comes while stype is 0 is only queued here
     * and is handled once the local send succeeds.
     */
    private val askList = ArrayList<Boolean>()

    /**
     * Synchronized, so two opponent answers cannot interleave their updates to askList and stype.
     * Each answer stops the wait timer and re-arms both buttons before it is handled.
     */
    @Synchronized
    fun setAskRequest(chose: Boolean) {
        stopTimer()
        askList.add(chose)
        setClick()
        when {
            stype == 0 -> {}
            stype == 1 -> {
                stpOne(chose)
            }
            stype >= 2 -> {
                stpTwo(chose)
            }
        }
    }

    /**
     * Handles the first opponent answer. A yes to a local no turns the dialog into an invitation,
     * and a yes to a yes returns to the room. A no to a no ends with call(false), and a no to a
     * local yes waits on the timer for another answer.
     */
    private fun stpOne(choose: Boolean) {
        if (choose) {
            if (!currentAgree) {
                askBinding.tvWait.visibility = View.GONE
                askBinding.tvPrompt.text = text2
                askBinding.tvCancel.text = cancel
                askBinding.tvOk.text = play
                setClick()
            } else {
                backToRoom()
            }
        } else {
            if (!currentAgree) {
                call.invoke(false)
            } else {
                content = "请等待${name}做决定"
                askBinding.tvWait.visibility = View.VISIBLE
                startTimer()
            }
        }
        stype++
    }


    /**
     * In the second round, only a yes while this player's latest answer is also yes returns to the
     * room; any other case ends with call(false).
     */
    private fun stpTwo(choose: Boolean) {
        if (choose) {
            if (currentAgree) {
                backToRoom()
            } else {
                call.invoke(false)
            }
        } else {
            call.invoke(false)
        }
        stype++
    }

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    /**
     * Ticks since startTimer. The dots shown are waitIndex % 3 + 1 long, so 1 shows "..", 2 shows
     * "...", 3 shows "." and so on.
     */
    internal var waitIndex = 0
    /**
     * With a 500 ms period starting at once, waitIndex reaches 20 on the tick at 9.5 s, and the
     * tick at 10 s answers no.
     */
    private val maxIndex = 20

    // Animates the waiting dots every 500 ms and answers "no" once maxIndex ticks have passed
    private fun startTimer() {
        stopTimer()
        waitIndex = 0
        timerTask = object : TimerTask() {
            override fun run() {
                if (waitIndex >= maxIndex) {
                    // Runs on the Timer thread, so the answer is handed to the main thread.
                    // setAskRequest stops this same timer first.
                    cancel()
                    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                        setAskRequest(false)
                    }
                } else {
                    waitIndex++
                    (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                        val wait = waiting.substring(0, waitIndex % waiting.length + 1)
                        askBinding.tvWait.text = "$content$wait"
                    }
                }
            }
        }
        timer = Timer()
        timer?.schedule(timerTask, 0, 500)
    }

    private fun stopTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
    }

    /**
     * Stopping the timer here keeps it from posting answers or text after the dialog leaves the
     * screen.
     */
    override fun onStop() {
        stopTimer()
        super.onStop()
    }

    /**
     * Shows the host name from the game info, not the opponent name held in the name field, then
     * reports call(true) 1.5 s later.
     */
    private fun backToRoom() {
        val name = CacheData.getManager(gameId)?.info?.hostName()
        askBinding.tvWait.visibility = View.VISIBLE
        askBinding.tvWait.text = "根据你们的表现将由${name}成为房主继续"
        postMainDelayed(1500) {
            call.invoke(true)
        }
    }

    private val text1 = "请问你要邀请对面的小伙伴\n继续游玩吗？？"
    private val text2 = "对方向你发出了真诚的邀请，\n请问你要接受吗？"
    private val cancel = "下次再会"
    private val play = "接受邀请"

    internal var content = ""
    internal val waiting = "..."

    /**
     * Disables the buttons until the server replies, so a second tap cannot send another choice.
     * stype is raised before the reply, so the callback sees the new step.
     */
    private fun senChose(choose: Boolean) {
        clearClick()
        stype++
        currentAgree = choose
        ScriptDrameConn.gameMatchChoose(choose, object : DataCallBack<Boolean> {
            override fun onSuccess(aBoolean: Boolean) {
                if (aBoolean) {
                    // No opponent answer yet, so this waits on the timer; a later answer goes
                    // through setAskRequest.
                    if (askList.size == 0) {
                        "11".log("rrrrr")
                        content = "请等待${name}做决定"
                        askBinding.tvWait.visibility = View.VISIBLE
                        startTimer()
                    } else if (stype == 1 && askList.size == 1) {
                        "22".log("rrrrr")
                        stopTimer()
                        stpOne(askList[0])
                    } else if (stype >= 2 && askList.size == 1) {
                        "33".log("rrrrr")
                        if (!currentAgree) {
                            stopTimer()
                            call.invoke(false)
                        } else {
                            if (askList[0]) {
                                stopTimer()
                                backToRoom()
                            } else {
                                content = "请等待${name}做决定"
                                askBinding.tvWait.visibility = View.VISIBLE
                                startTimer()
                            }
                        }

                    } else if (stype >= 2 && askList.size == 2) {
                        "44".log("rrrrr")
                        stopTimer()
                        stpTwo(askList[1])
                    } else {
                        "55".log("rrrrr")
                    }
                } else {
                    // The server refused the choice, so the flow ends with call(false).
                    stopTimer()
                    call.invoke(false)
                }
            }

            override fun onFailed(code: Int, msg: String) {
                // Undoes the step raised in senChose and re-enables the buttons, so the player can
                // answer again.
                stype--
                setClick()
            }

        })
    }
}
