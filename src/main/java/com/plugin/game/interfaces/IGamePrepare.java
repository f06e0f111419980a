/*
 * Presenter and view contract for preparing a game. The presenter logs in, lists games, creates a
 * room from an id and checks for an unfinished room, and the view receives the matching outcomes.
 */
package com.plugin.game.interfaces;

public interface IGamePrepare {
    interface IGPresenter {
        /**
         * 创建房间
         */
        void onCreateNewRoom(int sid);

        /**
         * 获取游戏列表
         */
        void onGameList();

        /**
         * 玩家登录
         */
        void onLoginToGame();

        /**
         * 玩家进入游戏后，查询该游戏是否有未结束的房间
         */
        void onCheckHasJoined();
    }

    interface IGPView {
        /**
         * 返回游戏列表
         */
        void getGameList(int roomId);

        /**
         * 房间是否创建成功
         */
        void onRoomCreated(boolean result, int code);

        /**
         * 是否进入过别的房间
         */
        void hasAddOtherRoom(boolean result, int roomId);

        /**
         * 玩家登录成功
         */
        void onGameLoginEd();
    }
}
