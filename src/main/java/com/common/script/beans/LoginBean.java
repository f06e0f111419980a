package com.common.script.beans;

/**
 * Reply of the game server login. GameDataUtil keeps these fields in SPUtil after every login.
 */
public class LoginBean {

    private String token;
    private String openid;
    private String nickname;
    private String headimg;

    public String getToken() {
        return token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }
}
