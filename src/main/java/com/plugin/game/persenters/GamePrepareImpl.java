/*
 * Drives the steps before play: logging in, finding a room the player already joined, creating a
 * room, and counting saved games. Each step is an async call whose result goes to a weakly held
 * view. Failed login, the failed created-room lookup and failed room creation all funnel into
 * createRoomFailed, which reports onRoomCreated(false, 0). The joined-room check reports through
 * hasLoadPlayerJoinedRoom, where -1 means no room. The cacheGameId preference decides whether that
 * check asks the server for a created room or checks the cached room's status.
 */
package com.plugin.game.persenters;

import android.text.TextUtils;

import com.common.script.beans.LoginBean;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.common.script.utils.SPUtil;
import com.common.script.utils.ToastUtil;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.interfaces.IGamePrepare;
import com.plugin.game.models.GameLoginModelmpl;
import com.plugin.game.net.ScriptGameConn;
import com.service.access.interfaces.DataCallBack;
import com.simple.log.SLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class GamePrepareImpl implements IGamePrepare.IGPresenter {

    private static final String TAG = "GamePrepareImpl";

    private final GameLoginModelmpl loginModelmpl;
    private final WeakReference<IGamePrepare.IGPView> igpView;

    /**
     * The view is wrapped even when null, so every later get() returns null for it.
     */
    public GamePrepareImpl(IGamePrepare.IGPView igpView) {
        this.igpView = new WeakReference<>(igpView);
        this.loginModelmpl = new GameLoginModelmpl();
    }

    /**
     * 登录并进入游戏
     */
    @Override
    public void onLoginToGame() {
        // On success the view is only told that login finished; the LoginBean is not passed on. On
        // failure the error is logged and toasted, then reported as a failed room creation.
        loginModelmpl.onLoginToGame(new DataCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                if (igpView == null || igpView.get() == null) {
                    return;
                }
                IGamePrepare.IGPView gpView = igpView.get();
                if (gpView != null) {
                    gpView.onGameLoginEd();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                SLog.e(TAG, "loginGameRoom onFailed " + errorCode + "_" + errorMessage);
                ToastUtil.toast(errorMessage);
                createRoomFailed();
            }
        });
    }

    @Override
    public void onCheckHasJoined() {
        // The preference holds text that DataConversion turns into a GameRoom. An empty value
        // means nothing is cached, so the server is asked for a created room instead.
        String gameId = SPUtil.getString("cacheGameId", "");
        if (TextUtils.isEmpty(gameId)) {
            loginModelmpl.getCreateRoom(new DataCallBack<GameListBean>() {
                @Override
                public void onSuccess(GameListBean gameListBean) {
                    if (gameListBean == null) {
                        hasLoadPlayerJoinedRoom(-1);
                    } else {
                        hasLoadPlayerJoinedRoom(gameListBean.game.getId());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    SLog.e("getCreateRoom", errorMessage);
                    ToastUtil.toast(errorMessage);
                    // A failure here is reported through onRoomCreated(false, 0), not through
                    // hasAddOtherRoom.
                    createRoomFailed();
                }
            });
        } else {
            GameRoom bean = DataConversion.conversionData(gameId, GameRoom.class);
            // The room id is stored as a string and parsed to an int for the status call.
            ScriptGameConn.getStatus(Integer.parseInt(bean.getId()), new DataCallBack<GameStatus>() {
                @Override
                public void onSuccess(GameStatus gameStatusBean) {
                    // Only status 1 counts as joined. Any other status, a null result, or a failed
                    // call reports -1, so the view sees no room.
                    if (gameStatusBean == null || gameStatusBean.status != 1) {
                        hasLoadPlayerJoinedRoom(-1);
                    } else {
                        hasLoadPlayerJoinedRoom(Integer.parseInt(bean.getId()));
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    hasLoadPlayerJoinedRoom(-1);
                }
            });

        }

    }

    @Override
    public void onCreateNewRoom(int type) {
        // type is passed straight to the model; a null room is handled the same as a failed call.
        loginModelmpl.createNewRoom(type, new DataCallBack<GameRoom>() {

            @Override
            public void onSuccess(GameRoom gameRoom) {
                if (igpView == null || igpView.get() == null) {
                    return;
                }
                IGamePrepare.IGPView gpView = igpView.get();
                if (gameRoom != null) {
                    if (gpView != null) {
                        gpView.onRoomCreated(true, Integer.parseInt(gameRoom.getId()));
                    }
                } else {
                    createRoomFailed();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                SLog.e("GameLoginPImpl", "createNewRoom onFailed " + errorMessage);
                ToastUtil.toast(errorMessage);
                createRoomFailed();
            }
        });
    }

    /**
     * -1 is the no-room value and becomes hasAddOtherRoom(false, 0); any other id becomes
     * hasAddOtherRoom(true, id). igpView is always set by the constructor, so only its referent is
     * checked.
     */
    private void hasLoadPlayerJoinedRoom(int roomId) {
        IGamePrepare.IGPView gpView = igpView.get();
        if (gpView != null) {
            if (roomId == -1) {
                gpView.hasAddOtherRoom(false, 0);
            } else {
                SLog.d("has room list", "onSuccess: " + roomId);
                gpView.hasAddOtherRoom(true, roomId);
            }
        }

    }

    /**
     * 创建房间失败
     */
    private void createRoomFailed() {
        if (igpView != null) {
            IGamePrepare.IGPView gpView = igpView.get();
            if (gpView != null) {
                gpView.onRoomCreated(false, 0);
            }
        }
    }

    @Override
    public void onGameList() {
        // Counts saved games that have slots. Entries with empty slots are removed back to front
        // so the indices stay valid, and the view gets the remaining count. An empty or null list
        // and a failed call both report 0.
        loginModelmpl.getSaveGameList(new DataCallBack<List<GameListBean>>() {
            @Override
            public void onSuccess(List<GameListBean> gameListBeans) {
                if (igpView != null) {
                    if (ArrayUtils.isNotEmpty(gameListBeans)) {
                        for (int i = gameListBeans.size() - 1; i >= 0; i--) {
                            if (ArrayUtils.isEmpty(gameListBeans.get(i).slots)) {
                                gameListBeans.remove(i);
                            }
                        }
                        if (igpView.get() != null) {
                            igpView.get().getGameList(gameListBeans.size());
                        }
                    } else if (igpView.get() != null) {
                        igpView.get().getGameList(0);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                SLog.d(TAG, "getGameList: " + errorMessage);
                if (igpView != null && igpView.get() != null) {
                    igpView.get().getGameList(0);
                }
            }
        });
    }
}
