/*
 * Integer codes for script kinds; the wonderful kind has two codes, 2 and 3.
 */
package com.plugin.game.gamedata.typs;

public class ScriptType {
    public static final int PAIR_UP = 1;

    public static final int WONDERFUL_1 = 2;

    public static final int WONDERFUL_2 = 3;

    public static final int MATE = 4;
}
