/*
 * Top-level bean of a game's content; the global setting reuses CharactersBean, the same type as
 * each character entry.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * The content of a game as the game server sends it: its info, global setting and characters.
 */
public class GameData {
    private InfoBean info;
    private CharactersBean globalSetting;
    private List<CharactersBean> characters;

    public InfoBean getInfo() {
        return info;
    }

    public CharactersBean getGlobalSetting() {
        return globalSetting;
    }

    public List<CharactersBean> getCharacters() {
        return characters;
    }
}
