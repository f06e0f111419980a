/*
 * Bean for a game and its save slots. game and slots are public fields read directly, while the
 * nested beans use getters. Each slot pairs its info with save data and with progress listing its
 * players.
 */
package com.plugin.game.beans;

import java.util.List;

/**
 * A game of the player on the game server with its save slots; a game without slots has no archive.
 */
public class GameListBean {

    public GameBean game;
    /**
     * Null when the key is missing from the JSON.
     */
    public List<SlotsBean> slots;


    public static class GameBean {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class SlotsBean {
        private InfoBean info;
        private SaveInfo saveInfo;
        private Progress progress;

        public InfoBean getInfo() {
            return info;
        }

        public SaveInfo getSaveInfo() {
            return saveInfo;
        }

        public Progress getProgress() {
            return progress;
        }
    }
    public static class SaveInfo {
        /**
         * Read as a long; it stays 0 when absent.
         */
        private long lastUpdateTime;
        private CharactersBean globalSetting;
        private PhaseGlobalSettingBean phaseGlobalSetting;

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public CharactersBean getGlobalSetting() {
            return globalSetting;
        }

        public PhaseGlobalSettingBean getPhaseGlobalSetting() {
            return phaseGlobalSetting;
        }
    }
    /**
     * The players of a save come from its progress, as PlayersBean entries.
     */
    public static class Progress {
        private List<PlayersBean> players;

        public List<PlayersBean> getPlayers() {
            return players;
        }
    }
}
