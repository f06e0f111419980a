/*
 * Request body naming the room to close and the user who closes it.
 */
package com.plugin.game.net.gamereq;

import com.dornelia.interact.login.ILoginInteract;

public class CloseRoom {

    private String roomId;
    private long uId;

    public CloseRoom(String roomId) {
        this.roomId = roomId;
        this.uId = ILoginInteract.Companion.getUId();
    }

    /**
     * The clearUId argument is stored only when it is -1. Any other value is ignored and replaced
     * by the logged-in user's id, so passing 42 sends the session user, not 42.
     */
    public CloseRoom(String roomId, long clearUId) {
        this.roomId = roomId;
        if(clearUId == -1){
            this.uId = clearUId;
        }else{
            this.uId = ILoginInteract.Companion.getUId();
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getuId() {
        return uId;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }
}
