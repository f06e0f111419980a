/*
 * Counts in whole-second steps on a java.util.Timer thread, passing each value to timerCall and
 * calling over once the count passes its end.
 */
package com.plugin.game.contents.games.util

import java.util.Timer
import java.util.TimerTask

class TimerSecondKt(
    private val isReverse: Boolean,// 是否反转，反转则是 terminate -> 0 默认 0 -> terminate
    private val terminate: Int,// 结束时间
    private val period: Long,// 计时间隔(毫秒)，每次步进 period/1000
    private val timerCall:(reckon: Int)->Unit,// 计时回调
    private val over: () -> Unit // 结束回调
){
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private val start = if (!isReverse) 0 else terminate
    private var reckon = start

    fun start(){
        // Restarting cancels any running timer and resets the count.
        stop()
        reckon = start
        timerTask = object : TimerTask() {
            override fun run() {
                // The value is reported before each step, so both ends are included. With
                // terminate 3 and period 1000, counting up reports 0, 1, 2, 3, then reaches 4 and
                // calls over. Counting down reports 3, 2, 1, 0 and ends at -1.
                timerCall(reckon)
                if (isReverse) {
                    reckon -= (period/1000).toInt()
                    if (reckon < 0) {
                        stop()
                        over.invoke()
                    }
                }else{
                    reckon += (period/1000).toInt()
                    if (reckon > terminate){
                        stop()
                        over.invoke()
                    }
                }
            }
        }
        timer = Timer()
        timer?.schedule(timerTask, 0, period)
    }
    fun stop(){
        timer?.cancel()
        timerTask?.cancel()
        timerTask = null
        timer = null
    }
}
