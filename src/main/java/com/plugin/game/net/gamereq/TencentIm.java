/*
 * Holds only the room id, fixed in the constructor, with no getter.
 */
package com.plugin.game.net.gamereq;

/**
 * Request body: the IM group of a room.
 */
public class TencentIm {


    public TencentIm(String roomId) {
        this.roomId = roomId;
    }
    private final String roomId;

}
