/*
 * Plain data holder for one phase's global settings, read and written only through getters and
 * setters, with three nested value classes for audio, video and single play settings. Field names
 * double as JSON keys for Gson, which the file plainly uses through @SerializedName. Absent keys
 * leave int fields at 0, booleans at false, and objects and lists null. The class keeps no rules
 * of its own: nothing checks index ranges, and id, _id, index and __index are separate fields that
 * are never kept in step.
 */
package com.plugin.game.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhaseGlobalSettingBean {

    /**
     * _id and id are independent; setting one never updates the other, so code that needs both
     * must set both.
     */
    private String _id;
    private String id;
    private int index;
    private boolean dmTriggerNextPhase;
    private String name;
    private String createTime;
    private boolean hasCondition;
    private AudioPlaySettingBean audioPlaySetting;
    private VideoPlaySettingBean videoPlaySetting;
    private SinglePlaySettingBean singlePlaySetting;
    private String feedbackTarget;
    private int feedbackDmLevelOfDetail;
    private int feedbackPlayerLevelOfDetail;
    /**
     * The field name itself starts with "is", so its key is isRetainCharacterProps and its
     * accessors are isIsRetainCharacterProps and setIsRetainCharacterProps; renaming the field
     * changes the key it matches.
     */
    private boolean isRetainCharacterProps;
    private String type;
    private String __schema;
    /**
     * Separate from index; neither accessor pair reads or writes the other.
     */
    private int __index;
    /**
     * Wildcard lists carry no element type, so a Gson read fills them with generic values such as
     * maps, strings, numbers and booleans, and callers must check or cast each element.
     */
    private List<?> retainCharacterProps;
    private List<?> conditions;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public AudioPlaySettingBean getAudioPlaySetting() {
        return audioPlaySetting;
    }

    public void setAudioPlaySetting(AudioPlaySettingBean audioPlaySetting) {
        this.audioPlaySetting = audioPlaySetting;
    }

    public VideoPlaySettingBean getVideoPlaySetting() {
        return videoPlaySetting;
    }

    public void setVideoPlaySetting(VideoPlaySettingBean videoPlaySetting) {
        this.videoPlaySetting = videoPlaySetting;
    }

    public SinglePlaySettingBean getSinglePlaySetting() {
        return singlePlaySetting;
    }

    public void setSinglePlaySetting(SinglePlaySettingBean singlePlaySetting) {
        this.singlePlaySetting = singlePlaySetting;
    }

    public boolean isDmTriggerNextPhase() {
        return dmTriggerNextPhase;
    }

    public void setDmTriggerNextPhase(boolean dmTriggerNextPhase) {
        this.dmTriggerNextPhase = dmTriggerNextPhase;
    }

    /**
     * Stored flag only; nothing here compares it with the conditions list, so hasCondition can be
     * true while conditions is null or empty.
     */
    public boolean isHasCondition() {
        return hasCondition;
    }

    public void setHasCondition(boolean hasCondition) {
        this.hasCondition = hasCondition;
    }

    public boolean isIsRetainCharacterProps() {
        return isRetainCharacterProps;
    }

    public void setIsRetainCharacterProps(boolean isRetainCharacterProps) {
        this.isRetainCharacterProps = isRetainCharacterProps;
    }

    public String getFeedbackTarget() {
        return feedbackTarget;
    }

    public void setFeedbackTarget(String feedbackTarget) {
        this.feedbackTarget = feedbackTarget;
    }

    public int getFeedbackDmLevelOfDetail() {
        return feedbackDmLevelOfDetail;
    }

    public void setFeedbackDmLevelOfDetail(int feedbackDmLevelOfDetail) {
        this.feedbackDmLevelOfDetail = feedbackDmLevelOfDetail;
    }

    public int getFeedbackPlayerLevelOfDetail() {
        return feedbackPlayerLevelOfDetail;
    }

    public void setFeedbackPlayerLevelOfDetail(int feedbackPlayerLevelOfDetail) {
        this.feedbackPlayerLevelOfDetail = feedbackPlayerLevelOfDetail;
    }

    public String get__schema() {
        return __schema;
    }

    public void set__schema(String __schema) {
        this.__schema = __schema;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int get__index() {
        return __index;
    }

    public void set__index(int __index) {
        this.__index = __index;
    }

    /**
     * Returns the stored list reference, so changes made through it show up in this bean.
     */
    public List<?> getRetainCharacterProps() {
        return retainCharacterProps;
    }

    public void setRetainCharacterProps(List<?> retainCharacterProps) {
        this.retainCharacterProps = retainCharacterProps;
    }

    public List<?> getConditions() {
        return conditions;
    }

    public void setConditions(List<?> conditions) {
        this.conditions = conditions;
    }

    /**
     * Audio, video and single play settings share the same three fields but are separate types, so
     * a change to one shape must be copied to the other two by hand.
     */
    public static class AudioPlaySettingBean {

        private boolean condition;
        /**
         * abstract is a reserved word in Java and cannot be a field name, so the field is
         * abstractX and the annotation maps it to the JSON key abstract.
         */
        @SerializedName("abstract")
        private String abstractX;
        /**
         * Untyped like the lists above; elements come back as generic values.
         */
        private List<?> setting;

        public boolean isCondition() {
            return condition;
        }

        public void setCondition(boolean condition) {
            this.condition = condition;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public List<?> getSetting() {
            return setting;
        }

        public void setSetting(List<?> setting) {
            this.setting = setting;
        }
    }

    public static class VideoPlaySettingBean {

        private boolean condition;
        @SerializedName("abstract")
        private String abstractX;
        private List<?> setting;

        public boolean isCondition() {
            return condition;
        }

        public void setCondition(boolean condition) {
            this.condition = condition;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public List<?> getSetting() {
            return setting;
        }

        public void setSetting(List<?> setting) {
            this.setting = setting;
        }
    }

    public static class SinglePlaySettingBean {

        private boolean condition;
        @SerializedName("abstract")
        private String abstractX;
        private List<?> setting;

        public boolean isCondition() {
            return condition;
        }

        public void setCondition(boolean condition) {
            this.condition = condition;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public List<?> getSetting() {
            return setting;
        }

        public void setSetting(List<?> setting) {
            this.setting = setting;
        }
    }
}
