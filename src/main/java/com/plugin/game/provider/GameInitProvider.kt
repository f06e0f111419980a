/*
 * At init, registers an observer, never removed, that rejoins an ongoing game whenever the home
 * activity becomes visible.
 */
package com.plugin.game.provider

import com.plugin.game.services.JoinAnOngoingGame
import com.dornelia.base.utils.InitProvider
import com.dornelia.interact.app.IAppInteract

class GameInitProvider : InitProvider() {

    override fun onInit() {
        IAppInteract.homeActivityVisibleChangedLiveData.observeForever {
            if (it) {
                JoinAnOngoingGame().reJoinGame()
            }
        }
    }
}
