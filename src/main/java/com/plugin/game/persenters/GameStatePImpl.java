/*
 * Loads a room's info and then its state, reporting both to a weakly held view. getRoomInfo checks
 * and parses the room number, fetches the GameRoom and passes it to the view. On success it chains
 * into getRoomState with the id the server returned. An error at any step reaches the view through
 * onError.
 */
package com.plugin.game.persenters;

import android.text.TextUtils;

import com.common.script.utils.SPUtil;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.interfaces.IGameRoomLogic;
import com.plugin.game.interfaces.IGameState;
import com.plugin.game.models.ScriptGameModel;
import com.service.access.interfaces.DataCallBack;
import com.simple.log.SLog;

import java.lang.ref.WeakReference;

public class GameStatePImpl implements IGameState.IGLPresenter {

    private static final String TAG = "GameStatePImpl";
    private WeakReference<IGameState.IGLView> glView;

    private final IGameRoomLogic.IGameModel iGameModel;

    public GameStatePImpl(IGameState.IGLView glView) {
        if (glView != null) {
            this.glView = new WeakReference<>(glView);
        }
        iGameModel = new ScriptGameModel();
    }


    @Override
    public void getRoomInfo(String roomNumber) {

        // An empty or null number is reported as error -1, and no request is made.
        if (TextUtils.isEmpty(roomNumber)){
            if (glView != null && glView.get() != null) {
                glView.get().onError(-1,"room number is null");
            }

            return;
        }
        int number = Integer.parseInt(roomNumber);

        iGameModel.getGameInfo(number, new DataCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom gameRoom) {
                // The field is read through GameStatePImpl.this because the local variable of the
                // same name shadows it.
                IGameState.IGLView glView = GameStatePImpl.this.glView.get();
                if (glView == null) return;

                if (gameRoom != null) {
                    glView.onGameInfo(gameRoom);
                    // State is fetched for the id in the returned room, not for the number that
                    // was typed.
                    getRoomState(Integer.parseInt(gameRoom.getId()));
                } else {
                    glView.onError(-1, "result is null!");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                SLog.d(TAG, "getRoomInfo:" + msg);
                if (glView != null && glView.get() != null) {
                    glView.get().onError(code, msg);
                }
            }
        });

    }

    @Override
    public void getRoomState(int roomNumber) {
        iGameModel.getRoomStatus(roomNumber, new DataCallBack<GameStatus>() {
            @Override
            public void onSuccess(GameStatus gameStatus) {
                if (glView != null && glView.get() != null) {
                    glView.get().setRoomState(gameStatus.status, roomNumber);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                SLog.d(TAG, "getRoomState: " + msg);
                // A failed state lookup clears the cacheGameId preference. The joined-room check
                // in GamePrepareImpl will then ask the server for a created room instead of
                // reusing this one.
                SPUtil.putString("cacheGameId", "");
                if (glView != null && glView.get() != null) {
                    glView.get().onError(code, msg);
                }
            }
        });
    }
}
