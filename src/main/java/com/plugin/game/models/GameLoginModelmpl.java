/*
 * Implements the game login and room model by delegating each request to ScriptGameConn and
 * relaying the outcome to the caller's DataCallBack. Every forwarding step checks callBack for
 * null, so a caller may pass none and simply gets no notification. Login also resets the stored
 * userInfoChange flag on any reply that reaches onSuccess, and it turns a null login result into a
 * failure.
 */
package com.plugin.game.models;

import com.common.script.beans.LoginBean;
import com.common.script.utils.SPUtil;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.interfaces.IGameState;
import com.plugin.game.net.ScriptGameConn;
import com.service.access.interfaces.DataCallBack;

import java.util.List;

public class GameLoginModelmpl implements IGameState.IGLModel {
    private static final long GAME_LOGIN_TIME = 60 * 60 * 1000;

    @Override
    public void onLoginToGame(final DataCallBack<LoginBean> callBack) {
        ScriptGameConn.getLogin(new DataCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean result) {
                // The flag is cleared before the null check, so even a null login result resets
                // it.
                SPUtil.putBoolean("userInfoChange", false);
                if (callBack != null) {
                    if (result != null) {
                        callBack.onSuccess(result);
                    } else {
                        // Code -1 with an empty message signals a successful reply that carried no
                        // login data.
                        callBack.onFailed(-1, "");
                    }
                }
            }

            @Override
            public void onFailed(int err, String message) {
                if (callBack != null) callBack.onFailed(err, message);
            }
        });
    }

    @Override
    public void getCreateRoom(DataCallBack<GameListBean> callBack) {
        // getCreateRoom passes through the result of ScriptGameConn.getGameList unchanged.
        ScriptGameConn.getGameList(new DataCallBack<GameListBean>() {
            @Override
            public void onSuccess(GameListBean result) {
                if (callBack != null) callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int err, String message) {
                if (callBack != null) callBack.onFailed(err, message);
            }
        });
    }

    @Override
    public void createNewRoom(int sid, final DataCallBack<GameRoom> callBack) {
        // The sid is sent as given, and a null room result is forwarded to onSuccess, unlike in
        // login.
        ScriptGameConn.getCreateRoom(sid, new DataCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom result) {
                if (callBack != null) callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int err, String message) {
                if (callBack != null) callBack.onFailed(err, message);
            }
        });
    }

    @Override
    public void getSaveGameList(DataCallBack<List<GameListBean>> callBack) {
        ScriptGameConn.getSaveGameList(new DataCallBack<List<GameListBean>>() {
            @Override
            public void onSuccess(List<GameListBean> result) {
                if (callBack != null) callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int err, String message) {
                if (callBack != null) callBack.onFailed(err, message);
            }
        });
    }
}
