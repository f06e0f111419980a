/*
 * Bean for one player; the JSON id lands in idX through SerializedName, and characterId ties the
 * player to a character.
 */
package com.plugin.game.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A player of a running game and the character it plays.
 */
public class PlayersBean {
    @SerializedName("id")
    private String idX;
    private String name;
    private String characterId;
    private String headimg;
    /**
     * False when the key is absent.
     */
    private boolean creator;

    public String getIdX() {
        return idX;
    }

    public String getName() {
        return name;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getHeadimg() {
        return headimg;
    }

    public boolean isCreator() {
        return creator;
    }
}
