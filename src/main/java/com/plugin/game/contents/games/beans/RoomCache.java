/*
 * Persists one Room record through an SpObject under the key "room.cache", so the ids survive
 * across runs. Every update reads the stored record, changes it and writes it back whole.
 * upDataRoom is the entry point for a room: it switches the record to a new room id and zeroes the
 * four int ids. The other updates write their id only while the given room id matches the stored
 * one, so they must follow upDataRoom for that room.
 */
package com.plugin.game.contents.games.beans;

import com.dornelia.base.sp.SpObject;

public class RoomCache {
    private final SpObject<Room> userSp;
    private final Room room = new Room();

    public RoomCache() {
        this.userSp = new SpObject<>("room.cache", Room.class);
    }

    /**
     * Reads the stored Room, passing the field room as the default for when nothing has been saved
     * yet.
     */
    public Room getRoom() {
        return userSp.getSpValueDefault(room);
    }

    public void saveUser(Room room) {
        userSp.setSpValue(room);
    }

    /**
     * A different id clears dsId, drId, diId and gameId to 0 and saves; the same id leaves the
     * record as is. Example: stored "a" with dsId 3, then upDataRoom("b") gives roomId "b" and
     * dsId 0. A stored null roomId counts as different, but a null argument throws here.
     */
    public void upDataRoom(String roomId) {
        final Room room = getRoom();
        if (!roomId.equals(room.roomId)) {
            room.roomId = roomId;
            room.dsId = 0;
            room.drId = 0;
            room.diId = 0;
            room.gameId = 0;
            saveUser(room);
        }
    }

    /**
     * Writes dsId only when roomId equals the stored id; any other id makes the call do nothing.
     * The three methods below follow the same guard.
     */
    public void upDataDsId(String roomId, int dsId) {
        final Room room = getRoom();
        if (roomId.equals(room.roomId)) {
            room.roomId = roomId;
            room.dsId = dsId;
            saveUser(room);
        }
    }

    public void upDataDiId(String roomId, int diId) {
        final Room room = getRoom();
        if (roomId.equals(room.roomId)) {
            room.roomId = roomId;
            room.diId = diId;
            saveUser(room);
        }
    }

    public void upDataDrId(String roomId, int drId) {
        final Room room = getRoom();
        if (roomId.equals(room.roomId)) {
            room.roomId = roomId;
            room.drId = drId;
            saveUser(room);
        }
    }

    public void upDataGameId(String roomId, int gameId) {
        final Room room = getRoom();
        if (roomId.equals(room.roomId)) {
            room.roomId = roomId;
            room.gameId = gameId;
            saveUser(room);
        }
    }

    /**
     * Stored record; the outer class reads and writes its private fields directly, and other code
     * uses the accessors.
     */
    public static class Room {
        private String roomId;
        private int dsId;
        private int diId;
        private int drId;
        private int gameId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getDsId() {
            return dsId;
        }

        public void setDsId(int dsId) {
            this.dsId = dsId;
        }

        public int getDiId() {
            return diId;
        }

        public void setDiId(int diId) {
            this.diId = diId;
        }

        public int getDrId() {
            return drId;
        }

        public void setDrId(int drId) {
            this.drId = drId;
        }

        public int getGameId() {
            return gameId;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }
}
