/*
 * Plain mutable bean for the locally saved login user, with a getter and a setter for every field
 * and no logic of its own. It holds the session (token, phone) and the profile, including gender,
 * a separate sex value, and the audio intro's address and length as text. Fields keep Java
 * defaults until set: 0 for uid and id, null for everything else.
 */
package com.dornelia.login.bean;

/**
 * The logged-in user, stored as JSON under "login.user" by LoginDataUtil. A new instance (nothing
 * stored) has no phone and no token, so it counts as logged out.
 */
public class User {
    /**
     * uid and id are primitives, so an unset user reads 0 here rather than null.
     */
    private long uid;
    private long id;
    private String token;
    private String phone;
    private String nickName;
    private String headUrl;
    private String gender;
    private String sex;
    private String birthday;
    private String signature;
    private String tag;
    private String audio;
    private String audioTime;
    /**
     * Boxed: null while no Alipay / WeChat account is bound.
     */
    private Integer alId;
    /**
     * Same rule as alId: null means no WeChat account is bound.
     */
    private Integer wxId;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    /**
     * OneKeyLoginDelayActivity passes this value, null included, straight into TokenReq.
     */
    public Integer getAlId() {
        return alId;
    }

    public void setAlId(Integer alId) {
        this.alId = alId;
    }

    public Integer getWxId() {
        return wxId;
    }

    public void setWxId(Integer wxId) {
        this.wxId = wxId;
    }
}
