/*
 * Generic page bean like AutoListBean but reporting total and pageSize; its T items also need the
 * full parameterised type when parsed.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * One page of a paged list: its items, the total and the page size.
 */
public class ReqListData<T> {
    private List<T> list;
    private int total;
    private int pageSize;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }
}
