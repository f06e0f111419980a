/*
 * Unlike the bodies that take a String room id, this one takes roomId as a long; both fields are
 * fixed at construction.
 */
package com.plugin.game.net.gamereq;

/**
 * Request body: publish a room for a series.
 */
public class GPublishRoom {


    public GPublishRoom(long roomId, int dsId) {
        this.roomId = roomId;
        this.dsId = dsId;
    }
    private final long roomId;
    private final int dsId;

}
