/*
 * Holds one image entry: a key, an int aiId and a url, with getters and setters only.
 */
package com.dornelia.mine.beans.resp;

public class MyHeadImgResp {

    private String headimgKey;
    /**
     * Primitive, so it reads 0 when the value is never set.
     */
    private int aiId;
    private String headimgUrl;

    public String getHeadimgKey() {
        return headimgKey;
    }

    public void setHeadimgKey(String headimgKey) {
        this.headimgKey = headimgKey;
    }

    public int getAiId() {
        return aiId;
    }

    public void setAiId(int aiId) {
        this.aiId = aiId;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

}
