/*
 * Request bean pairing a token with optional alId and wxId, filled through its constructor or
 * setters.
 */
package com.dornelia.login.bean;

public class TokenReq {

    private String token;
    private Integer alId;
    private Integer wxId;

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getAlId() {
        return alId;
    }

    /**
     * The setters take int and box it, while the constructor takes Integer and so can leave either
     * id null.
     */
    public void setAlId(int alId) {
        this.alId = alId;
    }

    public Integer getWxId() {
        return wxId;
    }

    public void setWxId(int wxId) {
        this.wxId = wxId;
    }

    public String getToken() {
        return token;
    }

    public TokenReq(String token, Integer alId, Integer wxId) {
        this.token = token;
        this.alId = alId;
        this.wxId = wxId;
    }
}
