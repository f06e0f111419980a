/*
 * Plain data holder for one record with several int ids, a buy type, series and chapter names, an
 * expiry time and a creation time as longs, and an update time as a string. It only stores these
 * values and returns them through getters and setters.
 */
package com.dornelia.mine.beans;

public class ScriptAssetsBean {
    /**
     * Primitive int ids read as 0 until they are set.
     */
    private int udsId;
    private int utdId;
    private int uid;
    private String buyType;
    private int diId;
    private String seriesName;
    private String chapterName;
    /**
     * Both times are longs, and createTime can be formatted the same way the adapters format their
     * creation times.
     */
    private long timeExpire;
    private long createTime;
    /**
     * Unlike the two long times, this one is held as a String, so it is not passed through numeric
     * time formatting.
     */
    private String updateTime;

    public int getUdsId() {
        return udsId;
    }

    public void setUdsId(int udsId) {
        this.udsId = udsId;
    }

    public int getUtdId() {
        return utdId;
    }

    public void setUtdId(int utdId) {
        this.utdId = utdId;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public int getDiId() {
        return diId;
    }

    public void setDiId(int diId) {
        this.diId = diId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(long timeExpire) {
        this.timeExpire = timeExpire;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
