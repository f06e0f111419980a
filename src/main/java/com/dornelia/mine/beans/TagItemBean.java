/*
 * Holds one tag name, set in the constructor and changeable afterwards through setName.
 */
package com.dornelia.mine.beans;

public class TagItemBean {
    private String name;

    public String getName() {
        return name;
    }

    public TagItemBean(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
