package com.plugin.game.interfaces;

import com.plugin.game.beans.ScriptNodeBean;

/**
 * 投票回调
 */
public interface OnVoteResultCallBack {
    /**
     * 投票结果
     */
    void onVoteResult(ScriptNodeBean bean);
}
