/*
 * Model contract that asynchronously fetches a game room by id and a room's status by room id.
 */
package com.plugin.game.interfaces;

import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.service.access.interfaces.DataCallBack;

public interface IGameRoomLogic {
    interface IGameModel {
        void getGameInfo(int id, DataCallBack<GameRoom> gameBean);

        void getRoomStatus(int roomId, DataCallBack<GameStatus> gameStatus);
    }
}
