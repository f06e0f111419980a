package com.plugin.game.contents.games.vps.games

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.plugin.game.gamedata.CacheData

/**
 * Sends a mute request to the room's cached hall manager on a throttled click.
 */
internal class BottomVolumeClickListener(
    private val clickedView: View,
    private val clickInterval: Long,
    private val script: HallGameScript
) : View.OnClickListener {
    private var timestamp: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (clickedView.isClickable && currentTime - timestamp >= clickInterval) {
            val image = clickedView as AppCompatImageView
            // A volume view that is not selected gives volumeMute(true), and a selected one gives
            // false; if no hall manager is cached for the room, nothing happens.
            CacheData.getHallManager(script.roomId)?.volumeMute(!script.viewBinding.volume.isSelected)
        }
        timestamp = currentTime
    }
}
