/*
 * Shows one app-wide floating view for a minimized room. A single shared instance holds the view
 * and the last room id and url. roomMin stores them and shows the view, building it with the
 * application context and screen size on first use, or else handing it the new room info.
 * removePop hides the view and drops it, so the next roomMin builds a new one.
 */
package com.plugin.game.contents.games.managers

import android.content.Context
import com.common.script.utils.ApplicationUtil
import com.common.script.utils.ViewUtils
import com.plugin.game.contents.games.view.HallPopView
import com.dornelia.base.floating.GlobalFloatingUtil

/**
 * 展示后台运行浮窗
 */
class HallPopManager {

    /**
     * Screen size is read once, when the shared instance is created.
     */
    private val screenW = ViewUtils.getScreenWidth()
    private val screenH = ViewUtils.getScreenHeight()
    private var hallPopView: HallPopView? = null

    private var roomId: String? = null
    private var roomUrl: String? = null

    companion object {
        private val instance = HallPopManager()
        fun getInstance(): HallPopManager {
            return instance
        }
    }

    /**
     * Room info reaches the view when the view is created. An existing view is given the new
     * values.
     */
    fun roomMin(roomId: String, roomUrl: String?) {
        this.roomId = roomId
        this.roomUrl = roomUrl
        showAllPop()
    }

    @Synchronized
    fun removePop() {
        if (null != hallPopView) {
            GlobalFloatingUtil.hideAppFloating(hallPopView!!)
            hallPopView = null
        }
    }

    /**
     * Shows the view and reruns initLocal on every call, even when the view already existed.
     */
    @Synchronized
    private fun showAllPop() {
        if (null == hallPopView) {
            addPop(ApplicationUtil.getInstance().context)
        } else {
            hallPopView?.setRoomInfo(roomId, roomUrl)
        }
        GlobalFloatingUtil.showAppFloating(hallPopView!!)
        hallPopView?.initLocal()
    }

    private fun addPop(activity: Context) {
        hallPopView = HallPopView(activity)
        hallPopView?.setRoomInfo(roomId, roomUrl)
        hallPopView?.setScreen(screenW, screenH)
    }

}
