/*
 * Parsed server data with getters only, so nothing here sets or checks a value; players stays null
 * if it was never set, and status is a plain int.
 */
package com.plugin.game.contents.games.beans;

import java.util.List;

/**
 * The room of a game as the game server tells it: status 1 is started.
 */
public class RoomInfo {
    private int status;
    private List<RoomPlayer> players;

    public int getStatus() {
        return status;
    }

    public List<RoomPlayer> getPlayers() {
        return players;
    }
}
