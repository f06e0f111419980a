package com.plugin.game.interfaces;

/**
 * Reports, by node id, a node whose result should be updated.
 */
public interface OnShowAllSelectNodeResultListener {
    /**
     * 更新 All frament nodeId 的结果
     */
    void onResult(String nodeId);
}
