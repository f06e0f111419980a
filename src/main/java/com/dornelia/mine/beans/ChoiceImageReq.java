/*
 * Request body holding one selected aiId and a list of other ids.
 */
package com.dornelia.mine.beans;

import java.util.List;

public class ChoiceImageReq {
    /**
     * Stored as a boxed Integer but read back as an int, so setAiId must run before getAiId.
     */
    private Integer aiId;
    private List<Integer> otherAiIds;

    public int getAiId() {
        return aiId;
    }

    public void setAiId(int aiId) {
        this.aiId = aiId;
    }

    public List<Integer> getOtherAiIds() {
        return otherAiIds;
    }

    public void setOtherAiIds(List<Integer> otherAiIds) {
        this.otherAiIds = otherAiIds;
    }
}
