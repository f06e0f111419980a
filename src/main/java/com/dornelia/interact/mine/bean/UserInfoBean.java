/*
 * Carries a user's profile, session and bound payment ids in one mutable bean. The ids, token,
 * phone, alId, wxId, the change counters and updateTime have only getters, so only whatever fills
 * the bean from a response sets them. The profile fields also have setters, for building an edit
 * request. Unset fields keep Java defaults: null for the strings and the boxed ids, zero for the
 * counters, id, uid and updateTime.
 */
package com.dornelia.interact.mine.bean;

/**
 * 用户信息，登录、查询和修改用户信息共用。修改时只需设置要改的字段。
 */
public class UserInfoBean {

  private long uid;
  /**
   * 展示给用户的id
   */
  private long id;
  private String token;
  private String phone;
  private String nickName;
  /**
   * 头像
   */
  private String headimgUrl;
  /**
   * "M" 男，"F" 女
   */
  private String gender;
  private String birthday;
  /**
   * 签名
   */
  private String signature;
  /**
   * 标签
   */
  private String tag;
  /**
   * 语音地址
   */
  private String audio;
  /**
   * 语音时长
   */
  private String audioTime;
  /**
   * 支付宝id
   */
  private Integer alId;
  /**
   * 微信id
   */
  private Integer wxId;
  /**
   * 签名已修改次数
   */
  private int signatureNum;
  /**
   * 昵称已修改次数
   */
  private int nickNameNum;
  private long updateTime;

  public long getUid() {
    return uid;
  }

  public long getId() {
    return id;
  }

  public String getToken() {
    return token;
  }

  public String getPhone() {
    return phone;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getHeadimgUrl() {
    return headimgUrl;
  }

  public void setHeadimgUrl(String headimgUrl) {
    this.headimgUrl = headimgUrl;
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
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
   * Null when the user has no Alipay id.
   */
  public Integer getAlId() {
    return alId;
  }

  /**
   * Boxed like alId, so it stays null until set, unlike the int counters after it, which read 0.
   */
  public Integer getWxId() {
    return wxId;
  }

  /**
   * A plain int, so an unset count and a real zero both read 0.
   */
  public int getSignatureNum() {
    return signatureNum;
  }

  public int getNickNameNum() {
    return nickNameNum;
  }

  public long getUpdateTime() {
    return updateTime;
  }
}
