/*
 * Callback contract for game-session events: assist shakes and actions, errors, a loaded room,
 * socket connection, saving, finishing, entering, stopping, resource loading and data changes.
 */
package com.plugin.game.gamedata.interfaces;

import com.plugin.game.beans.GameRoom;

public interface ICacheServiceReq {
    void onAssistShake(String msg);

    void onAssistAction(int action);

    void onError(int type, boolean isPlayerErr, String playerId);

    void onGameGet(GameRoom bean);

    void onSocketConnect();

    void onGameSave();

    void onGameFinish(boolean isPair);

    void onEnterGame();

    void stopGame(boolean isGameover);

    void onGameResourceLoad();

    void onGameDataChange();
}
