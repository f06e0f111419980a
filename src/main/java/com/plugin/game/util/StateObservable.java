/*
 * Observable whose notifyObservers always marks the state as changed first, so every call reaches
 * the registered observers.
 */
package com.plugin.game.util;

import java.util.Observable;

public class StateObservable extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        // java.util.Observable skips notification unless the changed flag is set, and it clears
        // the flag after notifying.
        setChanged();
        super.notifyObservers(arg);
    }
}
