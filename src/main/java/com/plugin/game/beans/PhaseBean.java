package com.plugin.game.beans;

/**
 * The phase of the script that a node belongs to.
 */
public class PhaseBean {
    private String id;
    private int index;
    private String name;

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
