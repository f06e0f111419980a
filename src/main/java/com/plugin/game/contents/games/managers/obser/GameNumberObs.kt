/*
 * Fans an Int value out to every registered androidx Observer, under the list's lock and on the
 * caller's thread. Duplicate registration and unregistering an absent observer are ignored instead
 * of throwing.
 */
package com.plugin.game.contents.games.managers.obser

import android.database.Observable

import androidx.lifecycle.Observer

class GameNumberObs : Observable<Observer<Int>>() {

    /**
     * The loop walks the live list, so an onChanged callback must not change the registrations.
     */
    fun statusChange(size: Int) {
        synchronized(mObservers) {
            for (observer in mObservers) {
                observer.onChanged(size)
            }
        }
    }

    override fun registerObserver(observer: Observer<Int>) {
        if (mObservers.contains(observer)){
            return
        }
        super.registerObserver(observer)
    }

    override fun unregisterObserver(observer: Observer<Int>) {
        if (!mObservers.contains(observer)){
            return
        }
        super.unregisterObserver(observer)
    }

    fun size() = mObservers.size
}
