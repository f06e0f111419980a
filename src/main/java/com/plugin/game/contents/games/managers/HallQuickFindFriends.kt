/*
 * Runs a once-a-second timer that reports the tick count to the hall UI and, on some ticks, asks
 * the server to start room matching. startFind must run before stopFind does anything. A
 * successful match reply stops the timer and sends -1 to the UI. A failed reply only clears
 * isGetting, so a later qualifying tick retries.
 */
package com.plugin.game.contents.games.managers

import com.plugin.game.net.ScriptDrameConn
import com.dornelia.base.ext.global.log
import com.service.access.interfaces.DataCallBack
import java.util.Timer
import java.util.TimerTask

class HallQuickFindFriends(private val manager: HallDataManager) {
    private var mateTimer: Timer? = null
    private var mateTimerTask: TimerTask? = null
    private var mateIndex = 0
    /**
     * Set while a match request is unanswered, so overlapping ticks do not send another request.
     */
    private var isGetting = false

    fun startFind() {
        // A running timer makes this a no-op, so repeated calls never stack timers.
        if (mateTimer != null) return
        mateIndex = 0
        mateTimer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                mateIndex++
                manager.iuiIScriptChanges.quickFind(mateIndex)
                // 每 5 秒请求一次匹配
                if (mateIndex % 5 == 1 && !isGetting) {
                    getQuickRoom()
                }
            }
        }
        mateTimerTask = task
        mateTimer?.schedule(task, 0, 1000)
    }

    fun stopFind() {
        if (mateTimer != null) {
            mateTimer?.cancel()
            mateTimerTask?.cancel()
            mateTimer = null
            mateTimerTask = null
            // -1 tells the UI the search has ended, as opposed to a positive tick count.
            manager.iuiIScriptChanges.quickFind(-1)
        }
    }

    private fun getQuickRoom() {
        isGetting = true
        ScriptDrameConn.roomStartMatch(object : DataCallBack<Any> {
            override fun onFailed(code: Int, msg: String?) {
                msg?.let { log(it, "RoomQuickFindDialog") }
                isGetting = false

            }

            override fun onSuccess(t: Any?) {
                log("快速组队回复${t ?: ""}", "RoomQuickFindDialog")
                manager.iuiIScriptChanges.quickFind(-1)
                stopFind()
                isGetting = false
            }

        })
    }
}
