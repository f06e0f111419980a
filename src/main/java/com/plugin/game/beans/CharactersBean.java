/*
 * Holds one character record: display fields, flags, three prop lists and a head icon, as plain
 * fields behind getters and setters. The Gson @SerializedName annotations tie four fields to keys
 * that differ from their Java names. Under Gson the underscore-prefixed keys and the key "id" land
 * in schema, sId, sIndex and idX. Under Gson any key absent from the input leaves its field at the
 * Java default: 0 for ints, false for booleans, and null for strings, lists and the head icon.
 * Nothing here validates or copies values, and each setter stores what it is given.
 */
package com.plugin.game.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CharactersBean {

    /**
     * props : [{"isShow":false,"rId":101971209136,"imageUrls":null,"videoUrl":null,"videoImageUrl":null,"description":"","index":0,"name":"礼物 12","indexImage":null,"keyImageId":"","type":"Props","id":74}]
     * idX : 35
     * introduction : 这是一个有追求的女子
     * createTime : yyyy-MM-ddHH:mm:ss
     * sex : 0
     * diId : 22
     * drId : 0
     * type : Character
     * index : 0
     * hide : true
     * templateOnlySelf : false
     * propTemplateIndexes : []
     * publicProps : [{"isShow":false,"rId":101971209284,"imageUrls":null,"videoUrl":null,"videoImageUrl":null,"description":"江杵","index":0,"name":"刀刃","indexImage":null,"keyImageId":"","type":"Props","id":16,"keyImageUrl":null}]
     * _id : 5a23ccd6a1b38c6bfe7f396d
     * __index : 0
     */

    private int index;
    private boolean hide;
    private String createTime;
    private boolean templateOnlySelf;
    @SerializedName("__schema")
    private String schema;
    /**
     * sId reads the key "_id" and is a String. Its accessors are getsId and setsId, which keep the
     * lowercase s.
     */
    @SerializedName("_id")
    private String sId;
    /**
     * sIndex reads "__index" and is kept apart from index, which reads the plain key "index", so
     * the two can hold different values.
     */
    @SerializedName("__index")
    private int sIndex;
    private boolean hasGameProp;
    private boolean hasDm;
    /**
     * For this field and isSingleScreen, Gson matches the key by the full field name with the is
     * prefix, while the accessors drop it: isAnnularCurtain() and setAnnularCurtain.
     */
    private boolean isAnnularCurtain;
    private boolean isSingleScreen;
    /**
     * maxiumumPlayers and hours are stored as given, with no range check, and 0 is also the value
     * when they were never set.
     */
    private int maxiumumPlayers;
    private int hours;
    private String coverImage;
    private List<AttributeBean> props;
    /**
     * All three prop lists share the AttributeBean element type. Each getter returns the stored
     * list itself, so edits made through it change this bean, and the list is null until set.
     */
    private List<AttributeBean> propTemplateIndexes;
    private List<AttributeBean> publicProps;
    private String name;
    private String type;
    private String introduction;
    private int sex;
    /**
     * headicon is the nested HeadIconBean, filled from the object under the "headicon" key when
     * Gson is used, and null when absent.
     */
    private HeadIconBean headicon;
    /**
     * idX is a String even though it comes from the key "id", so under Gson a numeric id arrives
     * as text and must be compared as a string.
     */
    @SerializedName("id")
    private String idX;
    private String coverDetailImage;
    private int diId;
    private String branchPhaseShowDirection;
    private String displayMode;
    /**
     * Because of the wildcard element type, setTags accepts a list of any element type, and
     * elements read through getTags come back as Object.
     */
    private List<?> tags;
    private int drId;

    public List<AttributeBean> getProps() {
        return props;
    }

    public void setProps(List<AttributeBean> props) {
        this.props = props;
    }

    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HeadIconBean getHeadicon() {
        return headicon;
    }

    public void setHeadicon(HeadIconBean headicon) {
        this.headicon = headicon;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isTemplateOnlySelf() {
        return templateOnlySelf;
    }

    public void setTemplateOnlySelf(boolean templateOnlySelf) {
        this.templateOnlySelf = templateOnlySelf;
    }

    public List<AttributeBean> getPropTemplateIndexes() {
        return propTemplateIndexes;
    }

    public void setPropTemplateIndexes(List<AttributeBean> propTemplateIndexes) {
        this.propTemplateIndexes = propTemplateIndexes;
    }

    public List<AttributeBean> getPublicProps() {
        return publicProps;
    }

    public void setPublicProps(List<AttributeBean> publicProps) {
        this.publicProps = publicProps;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public int getsIndex() {
        return sIndex;
    }

    public void setsIndex(int sIndex) {
        this.sIndex = sIndex;
    }

    public boolean isHasDm() {
        return hasDm;
    }

    public void setHasDm(boolean hasDm) {
        this.hasDm = hasDm;
    }

    public boolean isHasGameProp() {
        return hasGameProp;
    }

    public void setHasGameProp(boolean hasGameProp) {
        this.hasGameProp = hasGameProp;
    }

    public boolean isAnnularCurtain() {
        return isAnnularCurtain;
    }

    public void setAnnularCurtain(boolean annularCurtain) {
        isAnnularCurtain = annularCurtain;
    }

    public boolean isSingleScreen() {
        return isSingleScreen;
    }

    public void setSingleScreen(boolean singleScreen) {
        isSingleScreen = singleScreen;
    }

    public int getMaxiumumPlayers() {
        return maxiumumPlayers;
    }

    public void setMaxiumumPlayers(int maxiumumPlayers) {
        this.maxiumumPlayers = maxiumumPlayers;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getDiId() {
        return diId;
    }

    public void setDiId(int diId) {
        this.diId = diId;
    }

    public String getBranchPhaseShowDirection() {
        return branchPhaseShowDirection;
    }

    public void setBranchPhaseShowDirection(String branchPhaseShowDirection) {
        this.branchPhaseShowDirection = branchPhaseShowDirection;
    }

    public String getCoverDetailImage() {
        return coverDetailImage;
    }

    public void setCoverDetailImage(String coverDetailImage) {
        this.coverDetailImage = coverDetailImage;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    public List<?> getTags() {
        return tags;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public int getDrId() {
        return drId;
    }

    public void setDrId(int drId) {
        this.drId = drId;
    }
}
