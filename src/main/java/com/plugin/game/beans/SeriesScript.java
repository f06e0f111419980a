/*
 * Holds one chapter of a series together with its roles, prop list, price fields and purchase and
 * selection flags. Several getters substitute display defaults for missing values, and getPrice
 * rescales the stored amount, so values read back can differ from what was set.
 */
package com.plugin.game.beans;

import android.text.TextUtils;

import com.plugin.game.contents.games.beans.DramaPorpDTOS;

import java.util.List;

public class SeriesScript {

    private String icon;
    private long timestamp;
    private String chapterName;
    private String coverUrl;
    private String authorName;
    private String brief;

    /**
     * The field name, not the accessor names, is what Gson matches, so the key is isHave; the
     * accessors are isHave and setHave.
     */
    private boolean isHave;//是否被购买

    private int seriesIndex;
    private List<SeriesScriptCharacter> dramaRoleDTOS;
    private int diId;
    private int dsId;
    private int type;
    /**
     * Declared as Object so it can hold whatever type the source supplies; getDuration never
     * returns null.
     */
    private Object duration;
    private String source;
    /**
     * Stored in the source's units, 100 times the value getPrice returns.
     */
    private double price;
    private String title;
    private String roleNum;//角色数量
    /**
     * imprintCoin and rcoin are returned as stored, with no scaling, unlike price.
     */
    private double imprintCoin;
    private double rcoin;
    private String grade;

    private List<DramaPorpDTOS> dramaPorpDTOS;
    private boolean isSelect;


    public String getIcon() {
        return icon;
    }

    public List<DramaPorpDTOS> getDramaPorpDTOS() {
        return dramaPorpDTOS;
    }

    public void setDramaPorpDTOS(List<DramaPorpDTOS> dramaPorpDTOS) {
        this.dramaPorpDTOS = dramaPorpDTOS;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAuthorName() {
        // An empty or null author falls back to a fixed placeholder name, so this never returns
        // null or an empty string.
        return TextUtils.isEmpty(authorName) ? "佚名" : authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getBrief() {
        return TextUtils.isEmpty(brief) ? "" : brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public Object getDuration() {
        // A null duration reads back as the string " * ", so callers may get a String even when
        // other values are numbers.
        return duration == null ? " * " : duration;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public long getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(long timeExpire) {
        this.timeExpire = timeExpire;
    }

    /**
     * Declared below its accessors but an ordinary field; it stays 0 when never set.
     */
    private long timeExpire;

    public double getPrice() {
        // Divides the stored value by 100 on every read: setPrice(1250) then getPrice() gives
        // 12.5. Passing that result back to setPrice stores 12.5, which then reads as 0.125, so
        // copy prices from the raw source, not from this getter.
        return (double) price / 100;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSeriesIndex() {
        return seriesIndex;
    }

    public void setSeriesIndex(int seriesIndex) {
        this.seriesIndex = seriesIndex;
    }

    public List<SeriesScriptCharacter> getDramaRoleDTOS() {
        return dramaRoleDTOS;
    }

    public void setDramaRoleDTOS(List<SeriesScriptCharacter> dramaRoleDTOS) {
        this.dramaRoleDTOS = dramaRoleDTOS;
    }

    public int getDiId() {
        return diId;
    }

    public void setDiId(int diId) {
        this.diId = diId;
    }

    public boolean isHave() {
        return isHave;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDsId() {
        return dsId;
    }

    public void setDsId(int dsId) {
        this.dsId = dsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public double getRcoin() {
        return rcoin;
    }

    public void setRcoin(double rcoin) {
        this.rcoin = rcoin;
    }

    public double getImprintCoin() {
        return imprintCoin;
    }

    public void setImprintCoin(double imprintCoin) {
        this.imprintCoin = imprintCoin;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
