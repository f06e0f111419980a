/*
 * Holds only the room id, fixed in the constructor, with no getter.
 */
package com.plugin.game.net.gamereq;

/**
 * Request body: close the game of a room.
 */
public class CloseGame {


    public CloseGame(String roomId) {
        this.roomId = roomId;
    }
    private final String roomId;

}
