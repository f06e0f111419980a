/*
 * Request body for creating a room, with a script id, a role id and a third id. The user id comes
 * from the login session.
 */
package com.plugin.game.net.gamereq;

import com.dornelia.interact.login.ILoginInteract;

public class CreateRoomReq {
    /**
     * diId : 1
     * drId : 2
     * dsId : 0
     * uId : 111111
     */

    int diId;
    int drId;
    int dsId;
    long uId;

    public CreateRoomReq() {

    }

    /**
     * The parameter order (dsId, diId, drId) is not the field order, so callers must pass dsId
     * first. The no-argument constructor leaves every id at 0, including uId.
     */
    public CreateRoomReq(int dsId, int diId, int drId) {
        this.diId = diId;
        this.drId = drId;
        this.dsId = dsId;
        this.uId = ILoginInteract.Companion.getUId();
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

    public int getDsId() {
        return dsId;
    }

    public void setDsId(int dsId) {
        this.dsId = dsId;
    }

    public long getuId() {
        return uId;
    }

    public void setuId(long uId) {
        this.uId = uId;
    }
}
