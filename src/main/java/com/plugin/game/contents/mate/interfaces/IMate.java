/*
 * Callbacks for a wait with a room id and for the matched players.
 */
package com.plugin.game.contents.mate.interfaces;

import com.plugin.game.beans.PlayersBean;

public interface IMate {
    void onWait(int rid);

    void onMatePlayer(PlayersBean matePlayers);
}
