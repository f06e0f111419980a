/*
 * Stand-in for the Tencent IM SDK v2 profile: only the nickname.
 */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String nickName = "";

    public void setNickname(String nickName) {
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
