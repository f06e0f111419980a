/*
 * Request bean carrying one chosen aiId plus a list of other aiIds.
 */
package com.dornelia.login.bean;

import java.util.List;

public class ChoiceImageReq {

    private Integer aiId;
    private List<Integer> otherAiIds;

    /**
     * Unboxes the Integer field, so calling this before setAiId throws a NullPointerException.
     */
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
