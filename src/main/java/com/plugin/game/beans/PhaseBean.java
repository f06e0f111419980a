/*
 * Single-int bean; a missing index reads 0.
 */
package com.plugin.game.beans;

/**
 * The phase of the script that a node belongs to.
 */
public class PhaseBean {
    private int index;

    public int getIndex() {
        return index;
    }
}
