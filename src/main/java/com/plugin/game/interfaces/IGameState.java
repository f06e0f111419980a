/*
 * Model, view and presenter contract for game rooms. The model logs in, lists saved games, fetches
 * the game list and creates rooms through DataCallBack. The presenter looks up a room by symbol or
 * a state by room id, and the view receives the room, errors and status.
 */
package com.plugin.game.interfaces;

import com.common.script.beans.LoginBean;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.beans.GameRoom;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public interface IGameState {
    interface IGLModel {
        void getSaveGameList(DataCallBack<List<GameListBean>> callBack);

        void getCreateRoom(DataCallBack<GameListBean> callBack);

        void onLoginToGame(DataCallBack<LoginBean> callBack);

        void createNewRoom(int type, DataCallBack<GameRoom> callBack);
    }

    interface IGLView {
        void onGameInfo(GameRoom room);

        void onError(int type, String take);

        void setRoomState(int roomId, int status);
    }

    interface IGLPresenter {
        void getRoomInfo(String symbol);

        void getRoomState(int roomId);
    }
}
