/*
 * Bean for a node's drop: type is a plain string, and list holds DropItem entries or is null when
 * the key is absent.
 */
package com.plugin.game.beans.node;

import com.plugin.game.beans.DropItem;
import java.util.List;

/**
 * The items a node drops and whether the drop is public.
 */
public class ItemData {
    private String type;
    private List<DropItem> list;

    public String getType() {
        return type;
    }

    public List<DropItem> getList() {
        return list;
    }
}
