/*
 * Acts as an IUIScriptChange that relays each UI and script event to every registered
 * IUIScriptChange, in registration order, on the caller's thread and under the observer list's
 * lock. Registration comes from the base Observable, so registering a listener twice throws.
 * Unregistering ignores null and absent listeners.
 */
package com.plugin.game.contents.games.managers.obser

import android.database.Observable

import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.interfaces.script.IUIScriptChange

/**
 *    @desc   :   用户界面相关变化事件
 *
 */
class HallScriptObservable : Observable<IUIScriptChange>(), IUIScriptChange {

    /**
     * script and character are nullable and are passed on untouched, so each listener must handle
     * a series that has no script or character chosen.
     */
    override fun onSeriesChange(
        series: Series,
        script: SeriesScript?,
        character: SeriesScriptCharacter?
    ) {
        synchronized(mObservers) {
            // Every loop here iterates the live list, so a listener must not register or
            // unregister from inside a callback, or ConcurrentModificationException is thrown.
            for (change in mObservers) {
                change.onSeriesChange(series, script, character)
            }
        }
    }

    override fun onPrepare(prepare: Boolean, error: Boolean) {
        synchronized(mObservers) {
            for (change in mObservers) {
                change.onPrepare(prepare, error)
            }
        }
    }

    override fun onEmptySeries() {
        synchronized(mObservers) {
            for (change in mObservers) {
                change.onEmptySeries()
            }
        }
    }

    override fun switchChose(accept: Boolean) {
        synchronized(mObservers) {
            for (change in mObservers) {
                change.switchChose(accept)
            }
        }
    }

    override fun notice(from:String, msg: String) {
        synchronized(mObservers) {
            for (change in mObservers) {
                change.notice(from,msg)
            }
        }
    }

    override fun quickFind(timer: Int) {
        synchronized(mObservers) {
            for (change in mObservers) {
                change.quickFind(timer)
            }
        }
    }

    override fun enterGame() {
        synchronized(mObservers) {
            for (change in mObservers) {
                change.enterGame()
            }
        }
    }

    /**
     * The count is read without taking the lock.
     */
    fun obsSize() = mObservers.size

    /**
     * A null listener, or one that is not registered, returns without effect; the base class would
     * throw instead.
     */
    override fun unregisterObserver(observer: IUIScriptChange?) {
        observer ?: run {
            return
        }
        if (mObservers.contains(observer)) {
            super.unregisterObserver(observer)
        }
    }
}
