/*
 * Acts as an IGameHall that forwards each hall event, with its arguments unchanged, to every
 * registered IGameHall. Callers can therefore drive many halls through one object. Each broadcast
 * runs on the caller's thread, holds the observer list's lock and calls observers in registration
 * order. Unregistering is made tolerant of null and of absent observers. Registration is not
 * overridden, so registering the same hall twice still throws IllegalStateException from the base
 * Observable.
 */
package com.plugin.game.contents.games.managers.obser

import android.database.Observable

import com.plugin.game.contents.games.interfaces.IGameHall

/**
 *    @desc   :   游戏大厅被观察者
 *
 */
class HallObservable : Observable<IGameHall>(), IGameHall {

    fun obsSize() = mObservers.size

    /**
     * A null observer, or one that is not registered, returns quietly; otherwise the base class
     * would throw.
     */
    override fun unregisterObserver(observer: IGameHall?) {
        observer ?: run {
            return
        }
        if (mObservers.contains(observer)) {
            super.unregisterObserver(observer)
        }
    }

    override fun hallOver() {
        synchronized(mObservers) {
            // This loop iterates a copy of the list, so a hall may unregister itself inside
            // hallOver without breaking the broadcast.
            for (hall in mObservers.toList()) {
                hall.hallOver()
            }
        }
    }

    override fun gameOver(gameId: String) {
        synchronized(mObservers) {
            // This loop and the others without toList iterate the live list. A hall that
            // unregisters while handling one of these events causes
            // ConcurrentModificationException, because the lock is re-entrant for the same thread.
            for (hall in mObservers) {
                hall.gameOver(gameId)
            }
        }
    }

    override fun gameCreate(gameId: String) {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.gameCreate(gameId)
            }
        }
    }

    override fun hallInitPrepare() {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.hallInitPrepare()
            }
        }
    }

    override fun hallStatusChange() {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.hallStatusChange()
            }
        }
    }

    override fun minimizeHall() {
        synchronized(mObservers) {
            // Also iterates a copy, so a hall may unregister while it handles minimizeHall.
            for (hall in mObservers.toList()) {
                hall.minimizeHall()
            }
        }
    }

    override fun exitHall(dissolution: Boolean) {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.exitHall(dissolution)
            }
        }
    }

    /**
     * content may be null and is passed through as is.
     */
    override fun hallLoading(content: String?, show: Boolean) {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.hallLoading(content,show)
            }
        }
    }

    override fun hallAbnormal() {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.hallAbnormal()
            }
        }
    }

    override fun resetHallBg(res: Int) {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.resetHallBg(res)
            }
        }
    }

    override fun hallExchangeId(roomId: String) {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.hallExchangeId(roomId)
            }
        }
    }

    override fun exitToMate(type: String) {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.exitToMate(type)
            }
        }
    }

    override fun removePrepare() {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.removePrepare()
            }
        }
    }

    override fun openIM() {
        synchronized(mObservers) {
            for (hall in mObservers) {
                hall.openIM()
            }
        }
    }
}
