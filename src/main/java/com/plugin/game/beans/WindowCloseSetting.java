/*
 * Two-string bean pairing a condition id with its tip text; both are null when absent.
 */
package com.plugin.game.beans;

/**
 * A condition under which a script window may not close, with the tip shown then.
 */
public class WindowCloseSetting {
    private String id;
    private String tip;

    public String getId() {
        return id;
    }

    public String getTip() {
        return tip;
    }
}
