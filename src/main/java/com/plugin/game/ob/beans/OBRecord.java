/*
 * value and wait are untyped Object, so callers must cast them to whatever the parsed data holds;
 * stop is a plain flag.
 */
package com.plugin.game.ob.beans;

/**
 * The record of a node as an observer sees it.
 */
public class OBRecord {
    private Object value;
    private Object wait;
    private boolean stop;

    public Object getValue() {
        return value;
    }

    public Object getWait() {
        return wait;
    }

    public boolean isStop() {
        return stop;
    }
}
