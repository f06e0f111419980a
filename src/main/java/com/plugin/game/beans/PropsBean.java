/*
 * Holds one untyped characters value; callers must check its runtime type before use.
 */
package com.plugin.game.beans;

public class PropsBean {

    private Object characters;

    public Object getCharacters() {
        return characters;
    }

    public void setCharacters(Object characters) {
        this.characters = characters;
    }
}
