/*
 * Room model that fetches a game room through ScriptGameConn.gameGet and a room's status through
 * ScriptGameConn.getStatus. Each reply goes to the caller's DataCallBack when one is given.
 */
package com.plugin.game.models;

import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.interfaces.IGameRoomLogic;
import com.plugin.game.net.ScriptGameConn;
import com.service.access.interfaces.DataCallBack;

public class ScriptGameModel implements IGameRoomLogic.IGameModel {
    @Override
    public void getGameInfo(int id, final DataCallBack<GameRoom> callBack) {
        ScriptGameConn.gameGet(id, new DataCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom result) {
                // A null room is forwarded as a success, so the caller has to handle it.
                if (callBack != null) callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int err, String message) {
                if (callBack != null) callBack.onFailed(err, message);
            }
        });
    }

    @Override
    public void getRoomStatus(int roomId, final DataCallBack<GameStatus> callBack) {
        ScriptGameConn.getStatus(roomId, new DataCallBack<GameStatus>() {
            @Override
            public void onSuccess(GameStatus result) {
                if (callBack != null) {
                    // Status replies are checked: a null status becomes onFailed(-1, "result is
                    // null!"), so onSuccess always receives a non-null GameStatus.
                    if (result == null) {
                        callBack.onFailed(-1, "result is null!");
                    } else {
                        callBack.onSuccess(result);
                    }
                }
            }

            @Override
            public void onFailed(int err, String message) {
                if (callBack != null) callBack.onFailed(err, message);
            }
        });
    }
}
