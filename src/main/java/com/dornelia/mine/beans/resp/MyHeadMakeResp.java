/*
 * A single read-only int, which is 0 when the field is absent.
 */
package com.dornelia.mine.beans.resp;

/**
 * AI 画图下单的应答：这次要生成的图片张数。
 */
public class MyHeadMakeResp {

    private int size;

    public int getSize() {
        return size;
    }
}
