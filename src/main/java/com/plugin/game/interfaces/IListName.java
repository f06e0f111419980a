/*
 * Strategy that maps a bean of type T to a name string.
 */
package com.plugin.game.interfaces;

public interface IListName<T> {
    String getName(T bean);
}
