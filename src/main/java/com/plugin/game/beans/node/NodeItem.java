/*
 * Id-and-name bean shared by the different node item kinds, both read through getters.
 */
package com.plugin.game.beans.node;

/**
 * An item of a node: a choice, a vote option or a customised item.
 */
public class NodeItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
