package com.plugin.game.beans;

import java.util.List;

/**
 * A condition under which a script window closes.
 */
public class WindowCloseSetting {
    private String type;
    private List<Conditions> conditions;

    public String getType() {
        return type;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }
}
