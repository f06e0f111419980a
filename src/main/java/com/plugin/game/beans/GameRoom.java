package com.plugin.game.beans;

/**
 * A game on the game server: its id, the pomelo connection URL, creation time, status and the player's token.
 */
public class GameRoom {
    private String id;
    private String connectionUrl;
    private long createtime;
    private int status;
    private String token;

    public String getId() {
        return id;
    }

    public String getConnectionUrl() {
        return connectionUrl;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
