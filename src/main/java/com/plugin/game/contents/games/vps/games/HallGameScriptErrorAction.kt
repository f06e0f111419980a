/*
 * Callback that clears the game status, then has the room's cached hall manager exit on error.
 */
package com.plugin.game.contents.games.vps.games

import com.plugin.game.gamedata.CacheData

internal class HallGameScriptErrorAction(
    private val script: HallGameScript
) : () -> Unit {
    override fun invoke() {
        script.clearGameStatus()
        CacheData.getHallManager(script.roomId)?.exitHallGameError()
    }
}
