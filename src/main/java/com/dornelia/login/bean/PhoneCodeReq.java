/*
 * Request bean for a phone-code login, holding the international code, phone number, received code
 * and optional alId and wxId, each set through its own setter.
 */
package com.dornelia.login.bean;

public class PhoneCodeReq {
    private String IntegerernationalCode;
    private String phone;
    private String code;
    /**
     * alId and wxId are boxed, so either can stay null when it is never set, and the getters
     * return it as is.
     */
    private Integer alId;
    private Integer wxId;

    public Integer getAlId() {
        return alId;
    }

    public void setAlId(Integer alId) {
        this.alId = alId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIntegerernationalCode() {
        return IntegerernationalCode;
    }

    public void setIntegerernationalCode(String internationalCode) {
        this.IntegerernationalCode = internationalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getWxId() {
        return wxId;
    }

    public void setWxId(Integer wxId) {
        this.wxId = wxId;
    }
}
