/*
 * Broadcasts every IUIContentRequest call to all observers registered through Android's
 * Observable, so one request object can drive several UI listeners at once. Each override locks
 * mObservers, the list held by the base class, and passes its arguments unchanged to each observer
 * in registration order. Observers join through the inherited registerObserver and leave through
 * the relaxed unregisterObserver at the end.
 */
package com.plugin.game.contents.games.managers.obser

import android.database.Observable
import com.plugin.game.beans.DropItem
import com.plugin.game.beans.ScriptNodeBean
import com.plugin.game.gamedata.interfaces.IUIContentRequest

class ScriptGameObservable: Observable<IUIContentRequest>(),IUIContentRequest {
    /**
     * Every dispatch method follows this pattern: callbacks run while the lock on the observer
     * list is held, so register and unregister calls from other threads wait until every observer
     * has returned.
     */
    override fun setNewNode(nodeBean: ScriptNodeBean?) {
        synchronized(mObservers){
            for (request in mObservers) {
               request.setNewNode(nodeBean)
            }
        }
    }

    override fun assistChange(assistType: Int) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.assistChange(assistType)
            }
        }
    }

    override fun onRefreshPager() {
        synchronized(mObservers){
            for (request in mObservers) {
                request.onRefreshPager()
            }
        }
    }

    override fun onBgmPlay(playing: Boolean) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.onBgmPlay(playing)
            }
        }
    }

    override fun onGameOver(msg: String?) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.onGameOver(msg)
            }
        }
    }

    override fun onRoomRefresh() {
        synchronized(mObservers){
            for (request in mObservers) {
                request.onRoomRefresh()
            }
        }
    }

    override fun onPlayerChange(leave: Boolean) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.onPlayerChange(leave)
            }
        }
    }

    override fun qyAsk(agree: Boolean) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.qyAsk(agree)
            }
        }
    }

    override fun finishLastNode() {
        synchronized(mObservers){
            for (request in mObservers) {
                request.finishLastNode()
            }
        }
    }

    override fun onShowDrop(dropItem: DropItem?) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.onShowDrop(dropItem)
            }
        }
    }


    override fun loadWindow() {
        synchronized(mObservers){
            for (request in mObservers) {
                request.loadWindow()
            }
        }
    }

    override fun onError(code: Int, msg: String?) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.onError(code, msg)
            }
        }
    }

    override fun connect() {
        synchronized(mObservers){
            for (request in mObservers) {
                request.connect()
            }
        }
    }

    override fun reconnect() {
        synchronized(mObservers){
            for (request in mObservers) {
                request.reconnect()
            }
        }
    }

    /**
     * nodeId may be null and is forwarded as is, together with nodeIndex, so each observer decides
     * how to treat a link without a node.
     */
    override fun hypeLink(title: String, url: String, needFinish: Boolean,nodeId:String?,nodeIndex:Int) {
        synchronized(mObservers){
            for (request in mObservers) {
                request.hypeLink(title, url, needFinish,nodeId,nodeIndex)
            }
        }
    }

    /**
     * The base Observable throws on a null observer or on one that was never registered; this
     * override turns both cases into a silent no-op, so callers may unregister more than once.
     */
    override fun unregisterObserver(observer: IUIContentRequest?) {
        if(observer == null) return;
        // The check reads the list without the lock, while the base call takes it.
        if(mObservers.contains(observer)){
            super.unregisterObserver(observer)
        }
    }
}
