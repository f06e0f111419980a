/*
 * isSuccess compares only code, so data may still be null on success. Both message and msg are
 * parsed, and getRealMessage chooses between them: a message of "" with a msg of "x" gives "x".
 */
package com.service.access.beans;

/**
 * 接口应答的统一外层：业务码、提示信息和数据。code 为 200 时请求成功。
 */
public class QueryBody<T> {

    /**
     * 请求码正常
     */
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String message;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    /**
     * Prefers message and falls back to msg when message is empty.
     */
    public String getRealMessage() {
        return message == null || message.isEmpty() ? msg : message;
    }
}
