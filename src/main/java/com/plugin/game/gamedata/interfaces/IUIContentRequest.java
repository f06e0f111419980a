/*
 * Callback contract for game-screen events: connecting and reconnecting, a yes/no ask, game over,
 * assist answers, room and pager refreshes, errors, players joining or leaving, background music,
 * links, drop items and new script nodes.
 */
package com.plugin.game.gamedata.interfaces;

import com.plugin.game.beans.DropItem;
import com.plugin.game.beans.ScriptNodeBean;

public interface IUIContentRequest {
    void connect();

    void reconnect();

    void qyAsk(boolean b);

    void onGameOver(String msg);

    void assistChange(int answer);

    void onRoomRefresh();

    void onError(int errId, String msg);

    void onPlayerChange(boolean isAdd);

    void onBgmPlay(boolean isStop);

    void hypeLink(String title, String content, boolean dir, String visitorId, int dramaId);

    void loadWindow();

    void finishLastNode();

    void onShowDrop(DropItem item);

    void setNewNode(ScriptNodeBean bean);

    void onRefreshPager();
}
