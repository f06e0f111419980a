/*
 * Holds a count, a name and two image URLs for one item, read and written only through plain
 * getters and setters with no checks.
 */
package com.plugin.game.contents.games.beans;

public class DramaPorpDTOS {
    /**
     * Quantity of this item; the setter applies no range check, so zero or negative values are
     * stored as given.
     */
    private int count;
    /**道具名称**/
    private String porpName;
    /**正面图片地址**/
    private String frontImageUrl;

    /**选中图片地址**/
    private String oppositeImageUrl;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPorpName() {
        return porpName;
    }

    public void setPorpName(String porpName) {
        this.porpName = porpName;
    }

    public String getFrontImageUrl() {
        return frontImageUrl;
    }

    public void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public String getOppositeImageUrl() {
        return oppositeImageUrl;
    }

    public void setOppositeImageUrl(String oppositeImageUrl) {
        this.oppositeImageUrl = oppositeImageUrl;
    }
}
