/*
 * Generic callback that hands the clicked item's bean to the listener.
 */
package com.plugin.game.interfaces;

public interface OnItemClick<T> {
    void item(T bean);
}
