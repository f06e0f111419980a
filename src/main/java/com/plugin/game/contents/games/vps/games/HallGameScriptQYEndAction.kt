/*
 * Callback that dismisses the end-game ask dialog and logs the room, then exits the game when
 * passed true or the hall when passed false.
 */
package com.plugin.game.contents.games.vps.games

import com.plugin.game.gamedata.CacheData
import com.dornelia.base.ext.global.log

internal class HallGameScriptQYEndAction(
    private val script: HallGameScript
) : (Boolean) -> Unit {
    override fun invoke(exitGame: Boolean) {
        script.qYEndAskDialog.dismiss()
        "结束当前游戏，当前房间为${script.roomId}".log("HallGameScript")
        if (exitGame) {
            // Nothing exits if no hall manager is cached for the room.
            CacheData.getHallManager(script.roomId)?.exitGame()
        } else {
            CacheData.getHallManager(script.roomId)?.exitHall()
        }
    }
}
