/*
 * Request body that records one player's role pick in a room. The user's id is taken from the
 * login session.
 */
package com.plugin.game.net.gamereq;

import com.dornelia.interact.login.ILoginInteract;

public class ChooseRole {


    public ChooseRole() {

    }
    /**
     * Host and guest fill different fields. With isHost true, the role goes into drId and the user
     * into uId. With isHost false, they go into otherDrId and otherUId. The pair that is not
     * chosen stays 0, so the payload shows which side made the pick.
     */
    public ChooseRole(int roomId, int roleId, boolean isHost) {
        this.roomId =  roomId;
        if(isHost){
            this.drId = roleId;
            this.uId = ILoginInteract.Companion.getUId();
        }else{
            this.otherDrId = roleId;
            this.otherUId = ILoginInteract.Companion.getUId();
        }
    }
    private int drId;
    private int otherDrId;
    private long otherUId;
    private int roomId;
    private long uId;

    public int getDrId() {
        return drId;
    }

    public void setDrId(int drId) {
        this.drId = drId;
    }

    public int getOtherDrId() {
        return otherDrId;
    }

    public void setOtherDrId(int otherDrId) {
        this.otherDrId = otherDrId;
    }

    public long getOtherUId() {
        return otherUId;
    }

    public void setOtherUId(long otherUId) {
        this.otherUId = otherUId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getUId() {
        return uId;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }
}
