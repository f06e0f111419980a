/*
 * Opens the hall's chat when a throttled click gets through, unless the stored "gameCommunicate"
 * flag is false, in which case it logs and toasts that chat is disabled.
 */
package com.plugin.game.contents.games.vps.games

import android.view.View
import com.common.script.utils.SPUtil
import com.dornelia.base.ext.global.toast
import com.dornelia.base.widget.shape.ShapeTextView
import com.simple.log.SLog

internal class BottomImClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val script: HallGameScript
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val view = clickedView as ShapeTextView
            // A missing preference counts as enabled, since the default is true.
            val isOpen = SPUtil.getBoolean("gameCommunicate", true)
            if (!isOpen) {
                SLog.d("HallGameScript", "当前阶段聊天已被禁用")
                "当前阶段聊天已被禁用".toast()
            } else {
                script.hall.openIM()
            }
        }
        // This is recorded even for rejected clicks.
        timestamp = currentTime
    }
}
