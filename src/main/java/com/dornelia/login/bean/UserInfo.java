/*
 * Four text fields are set one by one and read back unchanged. Nothing here checks their format,
 * so the date and gender forms depend on the caller.
 */
package com.dornelia.login.bean;

/**
 * Request body of updateUserInfo during sign-up: nickname, birthday ("yyyy-MM-dd"), gender
 * ("M" / "F") and head image URL.
 */
public class UserInfo {
    private String nickName;
    private String birthday;
    private String gender;
    private String headimgUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }
}
