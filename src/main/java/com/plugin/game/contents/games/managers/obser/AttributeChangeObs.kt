/*
 * Pushes a Boolean state to every registered androidx Observer, on the caller's thread while
 * holding the observer list's lock. Registering the same observer twice, or unregistering one that
 * is absent, is ignored rather than throwing as the base Observable does.
 */
package com.plugin.game.contents.games.managers.obser

import android.database.Observable

import androidx.lifecycle.Observer

/**
 *    @desc   :   全局属性变化事件
 *
 */
class AttributeChangeObs : Observable<Observer<Boolean>>() {

    fun statusChange(open: Boolean) {
        synchronized(mObservers) {
            // The loop walks the live list, so an observer that registers or unregisters inside
            // onChanged triggers ConcurrentModificationException.
            for (observer in mObservers) {
                observer.onChanged(open)
            }
        }
    }

    override fun registerObserver(observer: Observer<Boolean>) {
        if (mObservers.contains(observer)){
            return
        }
        super.registerObserver(observer)
    }

    override fun unregisterObserver(observer: Observer<Boolean>) {
        if (!mObservers.contains(observer)){
            return
        }
        super.unregisterObserver(observer)
    }

    /**
     * The count is read without the lock.
     */
    fun size() = mObservers.size
}
