package com.plugin.game.interfaces;

import android.util.ArrayMap;

import com.plugin.game.beans.ScriptNodeBean;

import java.util.List;

/**
 * 游戏记录
 */
public interface OnLogicGameHistoryCallBack {
    /**
     * 获取之前的游戏记录
     */
    void onHistories(List<ScriptNodeBean> result, ArrayMap<Integer, String> names);
}
