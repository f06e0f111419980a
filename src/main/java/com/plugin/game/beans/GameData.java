package com.plugin.game.beans;

/**
 * The content of a game as the game server sends it: its info and its global setting.
 */
public class GameData {
    private InfoBean info;
    private CharactersBean globalSetting;

    public InfoBean getInfo() {
        return info;
    }

    public CharactersBean getGlobalSetting() {
        return globalSetting;
    }
}
