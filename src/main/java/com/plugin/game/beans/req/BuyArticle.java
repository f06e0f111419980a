/*
 * Request body for a purchase, holding an untyped trade body, a title, an integer trade type and a
 * user id as a long. The accessors store values as given with no validation, so the numbers stay
 * zero and the rest null until set.
 */
package com.plugin.game.beans.req;

public class BuyArticle {
    private Object tradeBody;
    private String tradeTitle;
    private int tradeType;
    private long uid;


    public Object getTradeBody() {
        return tradeBody;
    }

    public void setTradeBody(Object tradeBody) {
        this.tradeBody = tradeBody;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public int getTradeType() {
        return tradeType;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
