/*
 * Drives one game room's traffic over the shared socket client singleton PomClientManager.
 * onCreateClient resets that singleton, installs a new GamePomMessageImpl as its message callback
 * and connects; connection states then come back through onCallBackMsg, which on state 257 logs
 * the user into the room. After login, room actions are sent as JSON envelopes {logic, action,
 * content} built by getUserSendInfo and all posted on the route game.gameHandler.request. Replies
 * go either to a local lambda or to a GamePomMessageImpl method. Room state is read and written
 * through CacheData.getManager(gameId), and the gameClient:: references need onCreateClient to
 * have run first.
 */
package com.plugin.game.services;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.plugin.game.gamedata.CacheData;
import com.plugin.game.interfaces.IGameSocketSend;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.pomelo.OnPomServeHandler;
import com.dornelia.pomelo.PomClientManager;
import com.simple.log.SLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientSocketManager implements IGameSocketSend, GamePomMessageImpl.OnServerCallBack {

    private static final String TAG = "ClientSocketManager";
    /**
     * Replaced on every onCreateClient call; replies to the init, phase, histories, failures and
     * record requests are routed to its methods.
     */
    private GamePomMessageImpl gameClient;
    private final String gameId;
    /**
     * Counts consecutive 401 retries of the room login; it goes back to 0 after a 200 reply or
     * after a final failure, but not when a retry is scheduled.
     */
    private int reLoginIndex = 0;

    public ClientSocketManager(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public void sendAutoManage(String route, String msg) {
        // Goes to the raw route the caller gives, with no logic/action envelope and no reply
        // handler, unlike the request helpers below.
        PomClientManager.getInstance().sendMessage(route, msg, null);
    }

    @Override
    public void onCreateClient(String url) {
        // An empty or null url fails at once; any exception from releasing or initializing the
        // client is rethrown as a RuntimeException carrying only the message.
        if (TextUtils.isEmpty(url)) throw new RuntimeException("room url cannot be null!");
        try {
            // Releasing the singleton first drops any earlier connection; the callback is set
            // before init so messages produced while connecting already reach the new gameClient.
            PomClientManager.getInstance().release();
            if (gameClient != null) {
                gameClient = null;
            }
            gameClient = new GamePomMessageImpl(gameId);
            gameClient.setServerCallBack(this);
            PomClientManager.getInstance().setMessageCallBack(gameClient);
            PomClientManager.getInstance().init(url);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void onLoginToSocket(String game) {
        try {
            JSONObject info = new JSONObject();
            // The same uid is sent as openid and also compared, as a string, with the room host's
            // openid to choose between the host and join routes.
            long uid = ILoginInteract.Companion.getUId();
            info.put("openid", uid);
            info.put("nickname", ILoginInteract.Companion.getNickname());
            info.put("sex", getSex());
            info.put("roomid", gameId);
            SLog.d(TAG, info.toString());
            boolean isCreator = CacheData.getManager(gameId).getRoomLogic().getGameRoom().getHostUser().getOpenid().equals(String.valueOf(uid));
            CacheData.getManager(gameId).isRoomCreator = isCreator;
            SLog.i(TAG, "加入房间: " + (isCreator ? "房主加入" : "玩家加入") + " :"
                    + (isCreator ? "connector.entryHandler.host" : "connector.entryHandler.join"));
            // A 200 reply refreshes room info. A 401 while reLoginIndex is 0 to 3 schedules
            // another login one second later, so up to four retries follow the first attempt. Any
            // other code, or a 401 after those retries, closes the socket, reports the server msg
            // as game end and exits the game.
            PomClientManager.getInstance().sendMessage(isCreator ? "connector.entryHandler.host" : "connector.entryHandler.join", info.toString(), (route, data) -> {
                SLog.i(TAG, "加入房间: " + data);
                try {
                    int code = data.getInt("code");
                    if (code == 200) {
                        CacheData.getManager(gameId).getRoomLogic().refreshRoomInfo(() -> null);
                    } else {
                        // 401 时延迟重新加入，最多重试几次
                        if (code == 401 && reLoginIndex <= 3) {
                            reLoginIndex++;
                            handler.postDelayed(() -> {
                                SLog.d(TAG, "房间状态异常，重新加入:" + reLoginIndex);
                                // The retry passes null for game; this method never reads that
                                // argument.
                                onLoginToSocket(null);
                            }, 1000);
                            return;
                        }
                        PomClientManager.getInstance().close();
                        CacheData.getManager(gameId).onGameEnd(data.getString("msg"));
                        CacheData.getManager(gameId).exitGame();
                    }
                    // Reached after success or final failure, so the next login starts a fresh
                    // retry count; the scheduled-retry path returns before this line.
                    reLoginIndex = 0;
                } catch (JSONException e) {
                    SLog.e(TAG, e.getMessage());
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the login request is only logged, and no
            // reply handler runs.
            SLog.e(TAG, e.getMessage());
        }
    }

    public void getRoomInfo(boolean refresh, OnPomServeHandler handler) {
        // A null handler is replaced by a no-op, so the roominfo request is still sent.
        userSendInfoToService("player", "roominfo", handler == null ? (route, data) -> {

        } : handler);
    }

    /**
     * 1、男生;2、女生;
     */
    private int getSex() {
        // Only the exact string M maps to 1; every other value, including lowercase, maps to 2.
        return ILoginInteract.Companion.getSex().equals("M") ? 1 : 2;
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this manager; it is used only to delay login retries.
     */
    private final Handler handler = new Handler();

    /**
     * 给dm 发的消息
     */
    @Override
    public void onStartGame() {
        userSendInfoToService("dm", "start", (route, data) -> {
            SLog.i(TAG, "onStartGame " + data.toString());
            int code = data.optInt("code");
            // Init is sent whatever code dm.start returns; a non-200 code is only logged.
            onStartGameInit();
            if (code != 200) {
                SLog.i(TAG, "dm.start " + "失败：" + data.optString("msg"));
            }
        });
    }

    /**
     * 标记游戏已初始化，并发送 init
     */
    @Override
    public void onStartGameInit() {
        // The flag is already true while the init reply is awaited; the reply is handled by
        // gameClient.onGameInit.
        CacheData.getManager(gameId).getStateUtil().isGameInit = true;
        onPlayerAction("init", gameClient::onGameInit);
    }

    /**
     * 玩家进入房间
     */
    @Override
    public void onPlayerEnter(String game, OnPomServeHandler handler) {
        userSendInfoToService(game, "enter", (route, data) -> {
            SLog.i(TAG, "玩家已enter房间:" + data.toString());
            try {
                int code = data.getInt("code");
                if (code != 200) {
                    // On 500, a room creator also dissolves the room before the error is reported.
                    // The caller's handler receives the reply whether or not the code was 200.
                    if (code == 500 && CacheData.getManager(gameId).isRoomCreator) {
                        roomDissolve(null);
                    }
                    CacheData.getManager(gameId).getCacheService().onError(code, false, data.getString("msg"));
                }
                if (handler != null) handler.onServeData(route, data);
            } catch (JSONException e) {
                SLog.e(TAG, "onPlayerEnter : " + e.getMessage());
            }
        });
    }

    /**
     * 获取当前进度
     * 获取Phase
     */
    @Override
    public void onPhase() {
        onPlayerAction("phase", gameClient::onPhaseMessage);
    }

    /**
     * 获取历史进度
     */
    @Override
    public void onHistories() {
        try {
            // Reads progress from the cached game data: current.phase is the current index, and
            // each history's phase.index is compared with it.
            JSONObject object = CacheData.getManager(gameId).getInfo().getGameData().getJSONObject("progress");
            JSONObject currentObj = object.getJSONObject("current");
            int currentIndex = currentObj.getInt("phase");
            // With no histories, an empty excludeIndexes list is sent.
            if (object.isNull("histories")) {
                onPlayerAction("histories", gameClient::onHistories,"excludeIndexes",new JSONArray());
            } else{
                JSONArray exclude = new JSONArray();
                JSONArray histories = object.getJSONArray("histories");
                for (int i = 0; i < histories.length(); i++) {
                    JSONObject history = histories.getJSONObject(i);
                    int index = history.getJSONObject("phase").getInt("index");
                    // Only phases before the current one can be excluded; the current and later
                    // ones are always requested.
                    if (index < currentIndex) {
                        boolean isExclude;
                        // While a vote awaits its result, an earlier phase is kept only if it is
                        // the vote's own phase with no records, or one of its records has the vote
                        // node id. Otherwise, and always when no vote is waiting, its index is
                        // excluded. Example: current 5, vote phase 3 pending, histories 1 to 4
                        // without records gives exclude [1,2,4].
                        if (CacheData.getManager(gameId).getGameVoteUtil().isVoteWaitResult()) {
                            if (history.isNull("records")) {
                                if (index == CacheData.getManager(gameId).getGameVoteUtil().getPhaseIndex())
                                continue;
                                exclude.put(index);
                            } else {
                                JSONArray items = histories.getJSONObject(i).getJSONArray("records");
                                if (items.length() == 0) {
                                    exclude.put(index);
                                } else {
                                    isExclude = false;
                                    for (int j = 0; j < items.length(); j++) {
                                        if (items.getJSONObject(j).getString("id").equals(CacheData.getManager(gameId).getGameVoteUtil().getNodeId())) {
                                            isExclude = true;
                                            break;
                                        }
                                    }
                                    if (!isExclude) {
                                        exclude.put(index);
                                    }
                                }
                            }
                        } else {
                            exclude.put(index);
                        }
                    }
                }
                onPlayerAction("histories", gameClient::onHistories, "excludeIndexes", exclude);
            }
        } catch (JSONException e) {
            // A missing progress, current or phase key ends here with only a log, so no histories
            // request is sent.
            SLog.e(TAG, "onInitHistories " + e.getMessage());
        }
    }

    /**
     * fromLen   从哪条失败信息开始
     */
    @Override
    public void onFailures() {
        // The cached failure count becomes fromLen, so a cache holding 3 failures asks for entries
        // starting at 3.
        int len = CacheData.getManager(gameId).getInfo().getFailuresLength();
        SLog.d(TAG, "FailuresLength() : " + len);
        onPlayerAction("failures", gameClient::onFailures, "fromLen", len);
    }

    @Override
    public void onNodeRecord(String id, int index, Object value) {
        // Sent as content {id, index, value}; the reply goes to gameClient.onUserReadRecord.
        onPlayerAction("record", gameClient::onUserReadRecord,"id",id,"index",index,"value",value);
    }

    public void getSpecialNodeDetail(String NodeId, OnPomServeHandler handler) {
        gameClient.getNodeDetail(NodeId, null, false, handler);
    }

    @Override
    public void onDestroy() {
        // Closes before releasing; unlike onCreateClient, this leaves gameClient in place.
        PomClientManager.getInstance().close();
        PomClientManager.getInstance().release();
    }

    @Override
    public void onReConnect() {
        SLog.d(TAG, "onReConnect()");
    }

    @Override
    public void onSaveData() {
        // Always uses save slot 0, as do loadData and delData below.
        userSendInfoToService("dm", "saveData",(route, data) -> {
            Log.d(TAG, "onSaveData : " + data.toString());
        },"slot",0);
    }

    @Override
    public void onGetDataList() {
        userSendInfoToService("dm", "listData", (route, data) -> {
            Log.d(TAG, "onGetDataList : " + data.toString());
        });
    }

    @Override
    public void onLoadSaveData() {
        userSendInfoToService("dm", "loadData", (route, data) -> {
            SLog.i(TAG, "onLoadSaveData : " + data.toString());
            // After a load reply, whatever its code, the game init is sent again through
            // onStartGameInit.
            onStartGameInit();
        },"slot", 0);
    }

    @Override
    public void onDeleteSaveData() {
        userSendInfoToService("dm", "delData", (route, data) -> {
            SLog.i(TAG, "onDeleteSaveData : " + data.toString());
        },"slot",0);
    }

    @Override
    public void onVote(String id, int index, String[] voteData) {
        // The vote strings are copied in order into a JSON array sent as value.
        JSONArray values = new JSONArray();
        for (String data : voteData) {
            values.put(data);
        }
        userSendInfoToService("player", "vote", (route, data) -> {
            SLog.i(TAG, "onVote : " + data.toString());
        },"id",id,"index",index,"value",values);
    }

    @Override
    public void onBindRole(boolean isBind, String characterId) {
        // Observers send neither bind nor unbind.
        if (CacheData.getManager(gameId).getStateUtil().isOB()) {
            // 旁观者不需要bind
            return;
        }
        if (isBind) {
            // Bind and unbind are sent with no reply handler.
            onPlayerAction("bind", null, "characterId", characterId);
        }else {
            onPlayerAction("unbind", null);
        }
    }

    @Override
    public void onCallBackMsg(int state, Object message, int timeout_S) {
        // Only the listed state codes act. 257 logs in with the cached game type and then tells
        // the room manager the socket connected; 265, 272 and 273 request histories, phase and
        // failures. Other codes are ignored.
        switch (state) {
            case 256:
                SLog.d(TAG, "service has connected");
                break;
            case 257:
                onLoginToSocket(CacheData.getManager(gameId).getStateUtil().gameType);
                CacheData.getManager(gameId).onSocketConnect();
                break;
            case 260:
                SLog.d(TAG, "Received message");
                break;
            case 262:
                SLog.d(TAG, "REQUEST message");
                break;
            case 265:
                onHistories();
                break;
            case 272:
                onPhase();
                break;
            case 273:
                onFailures();
                break;
        }
    }

    private void onPlayerAction(String key, OnPomServeHandler handler, Object... values) {
        userSendInfoToService("player", key, handler, values);
    }

    /**
     * Every room action shares the one route game.gameHandler.request; router becomes the logic
     * field and requesKey the action field.
     */
    private void userSendInfoToService(String router, String requesKey, OnPomServeHandler handler, Object... values) {
        String info = getUserSendInfo(router, requesKey, values);
        if (TextUtils.isEmpty(info)) return;
        PomClientManager.getInstance().sendMessage("game.gameHandler.request", info, handler);
    }

    private String getUserSendInfo(String rootKey, String requesKey, Object... values) {
        JSONObject info = new JSONObject();
        try {
            info.put("logic", rootKey);
            info.put("action", requesKey);
            // values are read as key, value pairs. Example: ("id", "a", "index", 2) gives content
            // {"id":"a","index":2}. No values gives an empty object, and an odd count sends
            // content as the string "{}" instead of an object.
            if (values != null && values.length % 2 == 0) {
                JSONObject content = new JSONObject();
                for (int i = 0; i < values.length; i += 2) content.put(values[i].toString(), values[i + 1]);
                info.put("content", content);
            } else {
                info.put("content", "{}");
            }
        } catch (Exception e) {
            // A put failure is only logged, and the partly built envelope is still returned and
            // sent.
            SLog.e(TAG, e.getMessage());
        }
        SLog.d(TAG, "send msg: " + info);
        return info.toString();
    }

    /**
     * 房主解散房间
     */
    public void roomDissolve(OnPomServeHandler handler) {
        // A null handler falls back to one that only logs the reply.
        userSendInfoToService("player", "dissolve", handler == null ? (route, data) -> {
            Log.d(TAG, "roomDissolve : " + data.toString());
        } : handler);
    }

    /**
     * 玩家离开房间
     */
    public void playerLeave(OnPomServeHandler handler) {
        userSendInfoToService("player", "leave", handler == null ? (route, data) -> {
            Log.d(TAG, "roomDissolve : " + data.toString());
        } : handler);
    }

    /**
     * 结束游戏
     */
    public void finisGame(OnPomServeHandler handler) {
        // saveLog carries the cached isGameOver flag, and pause is always false.
        userSendInfoToService( "dm", "end", handler == null ? (route, data) -> {
            Log.d(TAG, "onFinishGame : " + data.toString());
        } : handler, "saveLog", CacheData.getManager(gameId).getStateUtil().isGameOver, "pause", false);
    }

    /**
     * 玩家初始化请求
     */
    public void playerInit(String game, OnPomServeHandler handler) {
        // On 200 outside a reconnection, the reply's data object replaces the cached game data
        // before listeners are told the data changed. On a reconnection the cache is kept, but the
        // change is still signalled. The caller's handler gets the reply in every case unless a
        // JSON error is thrown.
        userSendInfoToService(game, "init", (route, data) -> {
            try {
                int code = data.optInt("code");
                SLog.i(TAG, "onPlayerInit init: 玩家初始化完成 " + code);
                if (code != 200) {
                    CacheData.getManager(gameId).getCacheService().onError(code, false, data.getString("msg"));
                } else {
                    SLog.i(TAG, "GameDataManager.cache().isReconnection : " + CacheData.getManager(gameId).getStateUtil().isReconnection);
                    if (!CacheData.getManager(gameId).getStateUtil().isReconnection) {
                        JSONObject gameData = data.getJSONObject("data");
                        SLog.d(TAG, "game Info : " + gameData.optJSONObject("info").toString());
                        SLog.d(TAG, "game players : " + gameData.optJSONObject("progress").optJSONArray("players").toString());
                        CacheData.getManager(gameId).getInfo().setGameData(gameData);
                    }
                    if (CacheData.getManager(gameId) != null && CacheData.getManager(gameId).getCacheService() != null) {
                        CacheData.getManager(gameId).getCacheService().onGameDataChange();
                    }
                }
                if (handler != null) handler.onServeData(route, data);
            } catch (JSONException e) {
                SLog.e(TAG, "onPlayerInit : " + e.getMessage());
            }
        });
    }

    public void saveData(OnPomServeHandler handler) {
        // Same request as onSaveData, slot 0, but with a caller-supplied handler that falls back
        // to a log-only one.
        userSendInfoToService("dm", "saveData",handler == null ? (route, data) -> {
            Log.d(TAG, "onSaveData : " + data.toString());
        } : handler,"slot",0);
    }

    @Override
    public void onFinishGame(boolean isOver) {}

    @Override
    @Deprecated
    public void onInsertDrameStart(int index) {}

    @Override
    @Deprecated
    public void onInsertHistory() {}

    /**
     * Left empty; the init request is sent by playerInit above.
     */
    @Override
    public void onPlayerInit(String game, OnPomServeHandler handler) {}

    @Override
    @Deprecated
    public void onQueryEditStartInfo() {}

    public void saveGame(OnPomServeHandler handler) {}

}
