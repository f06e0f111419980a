/*
 * Request body for asking another player to swap roles in a room, or for answering such a request.
 * The three static factories each fill in only the fields their case needs. Any field left unset
 * keeps its Java default: 0 for the ids, or null for type.
 */
package com.plugin.game.net.gamereq;

import com.dornelia.interact.login.ILoginInteract;

public class CallSwitchRole {
    /**
     * 自己角色ID
     */
    private int drId;
    /**
     * 对方角色ID
     */
    private int  otherDrId;
    /**
     * 对方ID
     */
    private long otherUId;
    /**
     * 房间ID
     */
    private String roomId;
    /**
     * 自己ID
     */
    private long uId;
    /**
     *  1:发起
     *  2.：拒绝
     */
    private String type;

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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public long getUId() {
        return uId;
    }

    public void setUId(long uId) {
        this.uId = uId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Builds a swap request with type "1" and the logged-in user's id. The role ids and the other
     * user's id stay 0.
     */
    public static CallSwitchRole send(String roomId){
        CallSwitchRole callSwitchRole = new CallSwitchRole();
        callSwitchRole.setRoomId(roomId);
        callSwitchRole.setType("1");
        callSwitchRole.setUId(ILoginInteract.Companion.getUId());
        return  callSwitchRole;
    }
    /**
     * Same as send, except type is "2", which the field comment gives as the refusal code.
     */
    public static CallSwitchRole refuse(String roomId){
        CallSwitchRole callSwitchRole = new CallSwitchRole();
        callSwitchRole.setRoomId(roomId);
        callSwitchRole.setType("2");
        callSwitchRole.setUId(ILoginInteract.Companion.getUId());
        return  callSwitchRole;
    }
    /**
     * Fills in both users' ids and role ids from the arguments, not from the login session. type
     * is never set here, so it stays null; a caller that needs a type must set it afterwards.
     */
    public static CallSwitchRole agree(String roomId, long uId,int drId, long otherUId, int otherDrId){
        CallSwitchRole callSwitchRole = new CallSwitchRole();
        callSwitchRole.setRoomId(roomId);
        callSwitchRole.setUId(uId);
        callSwitchRole.setDrId(drId);
        callSwitchRole.setOtherUId(otherUId);
        callSwitchRole.setOtherDrId(otherDrId);
        return  callSwitchRole;
    }
}
