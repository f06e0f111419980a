/*
 * Getters only. coin is held as text rather than a number, so any sum or comparison needs parsing
 * first. tradeBody stays raw text until a caller parses it.
 */
package com.dornelia.mine.beans;

/**
 * 一条交易记录。tradeBody 是 JSON 文本，可按 DramaInfo 解析。
 */
public class TradeDetailBean {

    private String tradeTitle;
    private String tradeBody;
    /**
     * 花费的旦星币
     */
    private String coin;
    /**
     * 交易时间，毫秒
     */
    private long createTime;

    public String getTradeTitle() {
        return tradeTitle;
    }

    public String getTradeBody() {
        return tradeBody;
    }

    public String getCoin() {
        return coin;
    }

    public long getCreateTime() {
        return createTime;
    }
}
