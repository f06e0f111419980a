/*
 * Builds and toggles a full-screen settings popup for a room's prepare screen, with buttons to
 * leave or minimize the hall. The PopupWindow and its binding are created on the first show and
 * then reused, so the click handlers are wired only once. clear only dismisses the popup and keeps
 * it for later. Leaving and minimizing both look up the hall manager for roomId in CacheData and
 * check whether any room user is prepared before acting.
 */
package com.plugin.game.contents.games.pops

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.plugin.game.databinding.ScriptLayoutRoomSettingV4Binding
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast

/**************************
 * 描述: 准备界面设置
 **************************/
class PreparePopSettingV4(
    private val roomId: String,
    private val activity: Activity,
    private val leavePrompt: (message: String) -> Unit
) {
    /**
     * Both stay null until the first show, and the later !! uses rely on show having run.
     */
    private var settingBinding: ScriptLayoutRoomSettingV4Binding? = null
    private var settingPopView: PopupWindow? = null

    fun show(view: View) {
        if (settingPopView == null) {
            settingPopView = PopupWindow()
            settingBinding = ScriptLayoutRoomSettingV4Binding.inflate(activity.layoutInflater)
            settingPopView!!.contentView = settingBinding!!.root
            settingPopView!!.isOutsideTouchable = true
            settingPopView!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            settingPopView!!.height = ViewGroup.LayoutParams.MATCH_PARENT
            initSettingClick()
        }
        if (settingPopView!!.isShowing) {
            settingPopView!!.dismiss()
        } else {
            settingPopView!!.showAtLocation(view, Gravity.END or Gravity.TOP, 0, 0)
        }
    }

    /**
     * Closes the popup if it is open; otherwise falls through to show, which then opens it.
     */
    fun showHide(view: View) {
        settingPopView?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }
        show(view)

    }

    private fun initSettingClick() {
        // The full-screen body acts as the backdrop, so tapping it closes the popup.
        settingBinding!!.settingBody.setOnClickListener {
            settingPopView!!.dismiss()
        }
        settingBinding!!.btnOutGame.setOnClickListener {
            settingPopView!!.dismiss()
            val nIM = CacheData.getHallManager(roomId) ?: run {
                log("数据已清理", "PopSettingV4")
                activity.finish()
                return@setOnClickListener
            }
            val select = nIM.roomData?.getRoomUserList()?.size ?: 0
            val prepare = nIM.roomData
                ?.getRoomUserList()?.firstOrNull { it.isPrepared() }
            // Asks for confirmation only when there are exactly two users and one of them is
            // prepared; for example, three users with one prepared exit at once.
            if (prepare != null && select == 2) {
                leavePrompt.invoke("已有玩家准备，确认退出吗？")
            } else {
                nIM.exitHall()
            }
        }
        settingBinding!!.btnMin.setOnClickListener {
            settingPopView!!.dismiss()
            val nIM = CacheData.getHallManager(roomId)
            val prepare = nIM?.roomData
                ?.getRoomUserList()?.firstOrNull { it.isPrepared() }
            // Any prepared user blocks minimizing, and a toast is shown instead.
            if (prepare != null) {
                "已有玩家准备,不可最小化房间".toast()
                return@setOnClickListener
            }
            CacheData.getHallManager(roomId)?.minimizeHall()
        }
    }

    fun clear() {
        if (settingPopView?.isShowing == true) {
            settingPopView?.dismiss()
        }
    }

}
