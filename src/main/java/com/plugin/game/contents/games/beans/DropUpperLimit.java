/*
 * Bean that answers, through isLimit, whether a drop has reached its cap.
 */
package com.plugin.game.contents.games.beans;

import java.util.List;

/**
 * Whether a drop has reached its upper limit: for a public node, or for the users listed.
 */
public class DropUpperLimit {
    private boolean publicLimit;
    private List<Long> uids;

    public boolean isPublicLimit() {
        return publicLimit;
    }

    public List<Long> getUids() {
        return uids;
    }

    /**
     * Public drops use publicLimit alone; otherwise a user is capped only when listed. Example:
     * with uids [5, 9], uid 9 gives true and uid 7 gives false; null uids always give false.
     */
    public boolean isLimit(long uid, boolean isPublic) {
        if (isPublic) {
            return publicLimit;
        }
        return uids != null && uids.contains(uid);
    }
}
