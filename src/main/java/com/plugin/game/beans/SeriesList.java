/*
 * Page bean of Series items with their total; unlike ReqListData it has no page size.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * One page of script series.
 */
public class SeriesList {
    private List<Series> list;
    private int total;

    public List<Series> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
