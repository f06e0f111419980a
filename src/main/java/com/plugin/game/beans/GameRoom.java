/*
 * Bean for one hosted game; the host is a nested bean holding only openid.
 */
package com.plugin.game.beans;

/**
 * A game on the game server: its id, the pomelo connection URL, creation time and its host.
 */
public class GameRoom {
    private String id;
    private String connectionUrl;
    /**
     * Read as a long; it stays 0 when absent from the JSON.
     */
    private long createtime;
    private HostUser hostUser;

    public String getId() {
        return id;
    }

    public String getConnectionUrl() {
        return connectionUrl;
    }

    public long getCreatetime() {
        return createtime;
    }

    public HostUser getHostUser() {
        return hostUser;
    }

    public static class HostUser {
        private String openid;

        public String getOpenid() {
            return openid;
        }
    }
}
