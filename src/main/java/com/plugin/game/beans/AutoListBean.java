/*
 * Generic page wrapper; Gson builds the items as T only when given the full parameterised type,
 * for example through a TypeToken.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * One page of a list that loads on: the items, the total count and how many were sent so far.
 */
public class AutoListBean<T> {
    private List<T> list;
    private int totalCnt;
    private int currentSize;

    public List<T> getList() {
        return list;
    }

    public int getTotalCnt() {
        return totalCnt;
    }

    public int getCurrentSize() {
        return currentSize;
    }
}
