/*
 * Bean for one play-history row, read through getters only.
 */
package com.plugin.game.beans;

/**
 * A game played, as listed in the play history.
 */
public class PlayRecord {
    private String gameId;
    private String coverUrl;
    /**
     * A string, kept apart from the long createTime.
     */
    private String dataStr;
    private long createTime;

    public String getGameId() {
        return gameId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDataStr() {
        return dataStr;
    }

    public long getCreateTime() {
        return createTime;
    }
}
