/*
 * Callback contract that delivers a room's info, a series' detail and the game status to a
 * listener.
 */
package com.plugin.game.contents.games.interfaces;

import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.beans.Series;

public interface IGameState {
    void getRoomInfo(GameRoom gameRoom);

    void onSeriesDetail(Series series);

    void onGameStatus(GameStatus status);
}
