/*
 * Getters only. coin is text rather than a number, so it must be parsed before any arithmetic.
 */
package com.dornelia.mine.beans;

/**
 * 一条充值账单。
 */
public class WalletBillBean {

    /**
     * 充值得到的旦星币
     */
    private String coin;
    /**
     * 充值时间，毫秒
     */
    private long createTime;

    public String getCoin() {
        return coin;
    }

    public long getCreateTime() {
        return createTime;
    }
}
