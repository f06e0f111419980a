/*
 * Bean read through getters only, with its fields filled from JSON.
 */
package com.plugin.game.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A character attribute or prop: its id (the JSON key "id"), name and value.
 */
public class AttributeBean {
    @SerializedName("id")
    private String idX;
    private String name;
    /**
     * A double, so fractional values are kept; a missing value reads 0.0.
     */
    private double value;

    public String getIdX() {
        return idX;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }
}
