/*
 * Request body for choosing a script in a room. It carries diId and dsId, the room id as a string,
 * and the session user's id.
 */
package com.plugin.game.net.gamereq;

import com.dornelia.interact.login.ILoginInteract;

public class SelectScript {
    /**
     * dsId : 2
     * diId : 1
     * roomId : 4
     * uId : 1
     */
    public SelectScript() {
    }

    /**
     * Arguments go in as diId, then dsId, then roomId. uId is read from the login session when the
     * object is built, not when it is sent.
     */
    public SelectScript(int diId,int dsId, String roomId) {
        this.diId = diId;
        this.dsId = dsId;
        this.roomId = roomId;
        this.uId = ILoginInteract.Companion.getUId();

    }
    private int diId;
    private int dsId;
    private String roomId;
    private long uId;

    public int getDiId() {
        return diId;
    }

    public void setDiId(int diId) {
        this.diId = diId;
    }

    public int getDsId() {
        return dsId;
    }

    public void setDsId(int dsId) {
        this.dsId = dsId;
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
}
