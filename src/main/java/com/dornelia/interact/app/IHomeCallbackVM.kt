/*
 * Publishes re-clicked home tab positions; the constants give the game, message and mine
 * positions, 0 to 2.
 */
package com.dornelia.interact.app

import androidx.lifecycle.LiveData

interface IHomeCallbackVM {
    val onReClickTab: LiveData<Int>
    companion object {
        const val HOME_POSITION_GAME: Int = 0
        const val HOME_POSITION_MSG: Int = 1
        const val HOME_POSITION_MINE: Int = 2
    }
}
