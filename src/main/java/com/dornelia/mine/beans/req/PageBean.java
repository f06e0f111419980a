/*
 * Mutable paging request. Until the setters run, pageNum, pageSize and uId are all 0.
 */
package com.dornelia.mine.beans.req;

/**
 * 分页请求：页码、每页条数和要查询的用户。uId 为 0 时不指定用户。
 */
public class PageBean {

    private int pageNum;
    private int pageSize;
    /**
     * uId is a long, so ids above 2147483647 fit. Its accessors are spelled getuId and setuId.
     */
    private long uId;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getuId() {
        return uId;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }
}
