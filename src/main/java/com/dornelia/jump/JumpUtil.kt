/*
 * Routes a jump bean by its numeric type to the game, mine or app interaction layer. jump ignores
 * type 0. A null context falls back to the current activity, provided that activity is an
 * IUIContext. If there is still no context, jump opens a transparent activity, runs the jump on it
 * and then finishes it. innerJump returns as soon as one handler is called. Unknown types and
 * thrown errors end in a toast and IAppInteract.statHome(-1), except in debug builds, where they
 * are rethrown as IllegalArgumentException.
 */
package com.dornelia.jump

import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ui.GlobalActivityUtil
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.app.IAppInteract
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.mine.IMineInteract
import com.dornelia.jump.bean.resp.IBaseJumpBean

object JumpUtil {

    /**
     * innerJump checks these arrays in order (game, mine, app), so a type listed in two arrays
     * goes to the earlier one.
     */
    private val gameJumps = intArrayOf(1, 2)
    private val mineJumps = intArrayOf(
        3,
        4)
    private val appJumps = intArrayOf(
        5,
        6,
        7,
        8,
        9)

    fun jump(
        ui: IUIContext?,
        bean: IBaseJumpBean)
    {
        if (bean.jumpType == 0)
        {
            "通用跳转：无需跳转".log()
            return
        }

        var t = ui
        if (t == null) //取当前Activity作为context
        {
            // The safe cast yields null when the current activity is not an IUIContext, which
            // leads to the transparent-activity path.
            t = ActivityStackManager.getCurrentActivity() as? IUIContext
        }

        if (t == null)
        {
            //说明没有显示界面，但此时应该显示界面了
            //打开一个透明界面，使弹窗能显示出来
            GlobalActivityUtil.doOnTransparentActivityVisible {
                val uiContext = it as IUIContext

                innerJump(uiContext, bean)

                //销毁透明的activity
                it.finish()
            }
            return
        }

        innerJump(t, bean)
    }

    private fun innerJump(ui: IUIContext, bean: IBaseJumpBean){
        try
        {
            when
            {
                gameJumps.contains(bean.jumpType) -> {
                    IGameInteract.onJumpCall(ui, bean.jumpType, bean.jumpValue)
                    return
                }
                mineJumps.contains(bean.jumpType) -> {
                    IMineInteract.onJumpCall(ui, bean.jumpType, bean.jumpValue)
                    return
                }
                appJumps.contains(bean.jumpType) -> {
                    IAppInteract.onJumpCall(ui, bean.jumpType, bean.jumpValue)
                    return
                }
                else -> {
                    // The message is only used by the debug throw; in release builds an unknown
                    // type falls through to the toast below.
                    val msg = "没有此跳转：${bean.jumpType}:${bean.jumpValue}"

                    if (AppUtil.getInstance().isDebug)
                    {
                        throw IllegalArgumentException(msg)
                    }
                }
            }
        }
        catch (e: Throwable)
        {
            // A debug throw from the else branch is also caught here. For example, type 10 in
            // debug is rethrown with this message and the first exception as its cause.
            e.printStackTrace()

            val msg = "通用跳转解析失败：${bean.jumpType}:${bean.jumpValue}"

            if (AppUtil.getInstance().isDebug)
            {
                throw IllegalArgumentException(msg, e)
            }
        }

        "抱歉！打开页面失败啦".toast()
        IAppInteract.statHome(-1)
    }

}
