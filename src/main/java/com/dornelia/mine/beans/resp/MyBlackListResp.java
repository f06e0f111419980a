/*
 * Getters only. uid is the numeric key of the user; nickName and headimgUrl are display values.
 */
package com.dornelia.mine.beans.resp;

/**
 * 黑名单中的一个用户。
 */
public class MyBlackListResp {

    private long uid;
    private String nickName;
    private String headimgUrl;

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }
}
