/*
 * Bean for one role in a series script: an int drId plus text for name, sex, brief, head image URL
 * and chapter name.
 */
package com.plugin.game.beans;

/**
 * A role of a script of a series.
 */
public class SeriesScriptCharacter {
    private int drId;
    private String name;
    /**
     * Sex arrives as a string.
     */
    private String sex;
    private String brief;
    private String headImgUrl;
    private String chapterName;

    public int getDrId() {
        return drId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBrief() {
        return brief;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getChapterName() {
        return chapterName;
    }
}
