/*
 * Callback that receives one queried value of type T.
 */
package com.dornelia.interact.mine;

/**
 * 查询数据的回调。
 */
public interface MineQueryData<T> {

    void query(T mate);
}
