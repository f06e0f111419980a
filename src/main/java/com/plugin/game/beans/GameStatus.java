/*
 * Public status field; a missing key leaves 0, which reads as not ready.
 */
package com.plugin.game.beans;

/**
 * The status of a game: 0 not ready, 1 ready.
 */
public class GameStatus {

    public int status;

}
