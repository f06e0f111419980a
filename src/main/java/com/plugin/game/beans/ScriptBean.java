/*
 * Script hall bean with an int diId, a title and a cover URL, all read through getters.
 */
package com.plugin.game.beans;

/**
 * A script in the script hall list.
 */
public class ScriptBean {
    private int diId;
    private String title;
    private String coverUrl;

    public int getDiId() {
        return diId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
