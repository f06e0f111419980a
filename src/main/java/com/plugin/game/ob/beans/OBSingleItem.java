/*
 * Mutable holder with public fields for a name, text, timestamp and index.
 */
package com.plugin.game.ob.beans;

public class OBSingleItem {
    public String name;
    public String text;
    public long timestamp;
    public int index;
}
