/*
 * Pairs an error message with an int code; the one-argument constructor sets the code to 0.
 */
package com.plugin.game.beans;

public class GameErrorMsg {
    public GameErrorMsg(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public String msg;
    public int code;

    public GameErrorMsg(String msg) {
        this.msg = msg;
        this.code = 0;
    }
}
