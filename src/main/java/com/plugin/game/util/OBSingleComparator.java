/*
 * Sorts OBSingleItem entries by their timestamp field in ascending order, returning only -1, 0 or
 * 1.
 */
package com.plugin.game.util;

import com.plugin.game.ob.beans.OBSingleItem;

import java.util.Comparator;

public class OBSingleComparator implements Comparator<OBSingleItem> {
    @Override
    public int compare(OBSingleItem o1, OBSingleItem o2) {
        if(o1.timestamp == o2.timestamp){
            return 0;
        }
        return o1.timestamp < o2.timestamp ? -1:1;
    }
}
