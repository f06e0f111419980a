/*
 * Bean for the game-created push; the players sit three levels deep at roomData.opts.players, each
 * with a uid, a token and a header image.
 */
package com.plugin.game.contents.games.beans;

import java.util.List;

/**
 * The push telling that the game of a room was created, with the players and their game tokens.
 */
public class GameCreate {
    /**
     * False when the key is absent.
     */
    private boolean result;
    private RoomData roomData;

    public boolean isResult() {
        return result;
    }

    public RoomData getRoomData() {
        return roomData;
    }

    /**
     * The nested beans follow the JSON shape; any level is null when its key is absent, so
     * reaching the players means checking each step for null.
     */
    public static class RoomData {
        private String id;
        private Opts opts;

        public String getId() {
            return id;
        }

        public Opts getOpts() {
            return opts;
        }
    }
    public static class Opts {
        private List<Player> players;

        public List<Player> getPlayers() {
            return players;
        }
    }
    public static class Player {
        private long uid;
        private String token;
        private String headerImg;

        public long getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getHeaderImg() {
            return headerImg;
        }
    }
}
