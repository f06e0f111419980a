package com.plugin.game.beans;

/**
 * Size and address of an original head icon image.
 */
public class OriginalFullImage {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
