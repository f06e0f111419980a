/*
 * Holds only the room id, fixed in the constructor, with no getter.
 */
package com.plugin.game.net.gamereq;

/**
 * Request body: the info of a game room.
 */
public class GRoomInfo {


    public GRoomInfo(String roomId) {
        this.roomId = roomId;
    }
    private final String roomId;

}
