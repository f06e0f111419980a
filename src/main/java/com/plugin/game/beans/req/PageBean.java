/*
 * Request bean built through setters: the caller sets pageNum, pageSize and uid, and the getters
 * expose them when the bean is serialized.
 */
package com.plugin.game.beans.req;

/**
 * Request body of a paged list of one user.
 */
public class PageBean {
    private int pageNum;
    private int pageSize;
    /**
     * A long, unlike the int page fields.
     */
    private long uid;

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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
