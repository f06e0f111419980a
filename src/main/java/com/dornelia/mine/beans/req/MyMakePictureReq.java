/*
 * Request body holding a style id and a list of feature ids. Both are given to the constructor and
 * can be replaced through setters.
 */
package com.dornelia.mine.beans.req;

import java.util.List;

public class MyMakePictureReq {

    private String styleId;
    private List<String> featureIds;

    public MyMakePictureReq(String styleId, List<String> featureIds) {
        this.styleId = styleId;
        this.featureIds = featureIds;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    /**
     * Declared as List<?> while the field and setter use List<String>, so callers see the elements
     * only as Object.
     */
    public List<?> getFeatureIds() {
        return featureIds;
    }

    public void setFeatureIds(List<String> featureIds) {
        this.featureIds = featureIds;
    }

}
