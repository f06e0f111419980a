/*
 * Request body pairing a gender string with a list of integer ids. Both are set in the constructor
 * and can be replaced through setters.
 */
package com.dornelia.mine.beans.req;

import java.util.List;

public class MyTransformReq {

    private String gender;

    /**
     * The caller's list is stored as given, not copied.
     */
    private List<Integer> aiIds;

    public MyTransformReq(String gender, List<Integer> aiIds) {
        this.gender = gender;
        this.aiIds = aiIds;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public List<Integer> getAiIds() {
        return aiIds;
    }

    public void setAiIds(List<Integer> aiIds) {
        this.aiIds = aiIds;
    }
}
