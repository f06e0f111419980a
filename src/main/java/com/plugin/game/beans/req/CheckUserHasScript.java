/*
 * Request carrying user ids to check against two int ids, diId and dsId, which stay zero until
 * set.
 */
package com.plugin.game.beans.req;

import java.util.ArrayList;
import java.util.List;

public class CheckUserHasScript {
    private int diId;
    private int dsId;
    private final List<Long> uids = new ArrayList<>();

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

    public List<Long> getUids() {
        return uids;
    }

    /**
     * Appends rather than replaces: calling it with 5 then 7 leaves uids as [5, 7], and duplicates
     * are kept.
     */
    public void setUid(long uid) {
        this.uids.add(uid);
    }
}
