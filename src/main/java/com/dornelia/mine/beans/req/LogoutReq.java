/*
 * Mutable request body filled through setters. It checks none of its values, and a field that is
 * never set stays null.
 */
package com.dornelia.mine.beans.req;

/**
 * 注销账号请求：手机号、短信验证码和注销原因。
 */
public class LogoutReq {

    private String phone;
    private String code;
    private String reason;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
