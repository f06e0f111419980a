/*
 * Mutable request body filled through setters. A field left unset stays at its default: 0 for the
 * ints and null for the strings.
 */
package com.dornelia.mine.beans.req;

/**
 * 充值下单请求，也用于按 chargeId 查询订单状态。
 */
public class AppPayReq {

    /**
     * 支付渠道：1 支付宝，2 微信
     */
    private int channel;
    /**
     * 订单总金额，单位分
     */
    private int amount;
    /**
     * 商品的描述信息
     */
    private String body;
    /**
     * 订单标题
     */
    private String subject;
    private String chargeId;

    public int getChannel() {
        return channel;
    }

    /**
     * Only 1 and 2 are described, and nothing here checks the value.
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The amount is in the smallest unit, so a price of 12.50 is sent as 1250. An int holds at
     * most 2147483647 of these units.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }
}
