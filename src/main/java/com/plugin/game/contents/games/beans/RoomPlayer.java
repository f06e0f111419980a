package com.plugin.game.contents.games.beans;

/**
 * A player in a game server room.
 */
public class RoomPlayer {
    private String id;
    private String uid;
    private String name;
    private String characterId;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCharacterId() {
        return characterId;
    }
}
