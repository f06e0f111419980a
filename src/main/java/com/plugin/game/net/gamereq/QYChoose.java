/*
 * Has getters only, so both values come from parsing the push; uId identifies the player the push
 * is about.
 */
package com.plugin.game.net.gamereq;

/**
 * Push: a player made (or dropped) the oracle choice.
 */
public class QYChoose {
    private long uId;
    private boolean choose;

    public long getuId() {
        return uId;
    }

    public boolean isChoose() {
        return choose;
    }
}
