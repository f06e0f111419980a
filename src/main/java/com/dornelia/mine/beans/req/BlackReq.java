/*
 * Request body with an int blackState and a long target user id, toUId.
 */
package com.dornelia.mine.beans.req;

public class BlackReq {

    /**
     * Defaults to 0 when it is never set.
     */
    private int blackState;
    private long toUId;
    public int getBlackState() {
        return blackState;
    }

    public void setBlackState(int blackState) {
        this.blackState = blackState;
    }

    public long getToUId() {
        return toUId;
    }

    public void setToUId(long toUId) {
        this.toUId = toUId;
    }
}
