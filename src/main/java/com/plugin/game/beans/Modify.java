/*
 * Bean for one attribute change; the old and new values are ints, while AttributeBean keeps its
 * value as a double.
 */
package com.plugin.game.beans;

/**
 * A change of a character attribute made by a story node.
 */
public class Modify {
    private String characterId;
    private String name;
    private String operation;
    private int oldValue;
    private int newValue;
    private boolean hasFeedback;

    public String getCharacterId() {
        return characterId;
    }

    public String getName() {
        return name;
    }

    public String getOperation() {
        return operation;
    }

    public int getOldValue() {
        return oldValue;
    }

    public int getNewValue() {
        return newValue;
    }

    /**
     * The getter is named isHasFeedback after the boolean field hasFeedback.
     */
    public boolean isHasFeedback() {
        return hasFeedback;
    }
}
