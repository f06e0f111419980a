/*
 * Request body that reports a user entering or leaving a room. The direction is sent as a text
 * type, and the user id comes from the login session.
 */
package com.plugin.game.net.gamereq;

import com.dornelia.interact.login.ILoginInteract;

public class RoomEnter {

    private int entrance;
    private String roomId;
    private String type;
    private long uId;

    /**
     * Only isEnter == 1 gives "ENTER". Every other value, such as 0, 2 or -1, gives "OUT".
     * entrance is always set to 1 on this path, while the no-argument constructor leaves it at 0
     * and the strings null.
     */
    public RoomEnter(String roomId, int isEnter) {
        this.entrance = 1;
        this.roomId = roomId;
        this.type = isEnter == 1 ? "ENTER" : "OUT";
        this.uId = ILoginInteract.Companion.getUId();
    }

    public RoomEnter() {

    }

    public int getEntrance() {
        return entrance;
    }

    public void setEntrance(int entrance) {
        this.entrance = entrance;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUId() {
        return uId;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }
}
