/*
 * Two-string bean; either string is null when its key is absent.
 */
package com.plugin.game.beans;

/**
 * A label and value that replaces a parameter in a node text.
 */
public class Params {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
