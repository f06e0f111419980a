/*
 * Orders script nodes by timestamp, earliest first. Only -1, 0 or 1 is returned, and nodes with
 * equal timestamps count as equal.
 */
package com.plugin.game.util;

import com.plugin.game.beans.ScriptNodeBean;

import java.util.Comparator;

public class NodeComparator implements Comparator<ScriptNodeBean> {
    @Override
    public int compare(ScriptNodeBean o1, ScriptNodeBean o2) {
        if(o1.getTimestamp() == o2.getTimestamp()){
            return 0;
        }
        return o1.getTimestamp() < o2.getTimestamp() ? -1:1;
    }
}
