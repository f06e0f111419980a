/*
 * Holds only the int id, fixed in the constructor, with no getter.
 */
package com.plugin.game.net.gamereq;

/**
 * Request body: the info of a game.
 */
public class GameInfoReq {


    public GameInfoReq(int id) {
        this.id = id;
    }
    private final int id;

}
