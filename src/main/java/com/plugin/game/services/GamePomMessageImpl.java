/*
 * Handles every server event for one room's connection and keeps that room's cached game-data JSON
 * in step with the server. Per-room state lives in the GameDataManager that CacheData returns for
 * roomId, and LogicalProcessingGameData shares the same roomId. Connection events, raw messages
 * and some pushes are passed to the UI as numbered callbacks through serverCallBack. Sync pushes
 * patch the cached JSON, and node-detail and nextBranch requests are sent back through
 * PomClientManager. The isDataInitting and isHistoriesLoading flags stop checkBranch until
 * onGameInit, onFailures and the history loading have run, and loadingDetailIds keeps a node's
 * detail from being requested twice.
 */
package com.plugin.game.services;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.common.script.utils.DataConversion;
import com.common.script.utils.ResUtil;
import com.plugin.game.R;
import com.plugin.game.beans.PhaseGlobalSettingBean;
import com.plugin.game.beans.PlayersBean;
import com.plugin.game.beans.ScriptNodeBean;
import com.plugin.game.beans.node.DetailBean;
import com.plugin.game.contents.games.util.StartGameUtil;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.gamedata.GameNodeUtil;
import com.dornelia.pomelo.IPomMessageInfo;
import com.dornelia.pomelo.OnPomServeHandler;
import com.dornelia.pomelo.PomClientManager;
import com.simple.log.SLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every handler calls CacheData.getManager(roomId).getInfo() without a null check, so the
 * room's manager has to stay cached while messages arrive. Only the connection callbacks (close,
 * kick, error) and reSetGameContent check for a missing manager first.
 */
public class GamePomMessageImpl implements IPomMessageInfo {
    private static final String TAG = "GamePomMessageImpl";
    private final String roomId;
    /**
     * Must be set before the first message that reaches setGameStateChangeCallBack, because that
     * method calls it without a null check.
     */
    private OnServerCallBack serverCallBack;
    /**
     * Held by onFailures, onUserReadRecord and the detail response in lastNodeGetDetail, so their
     * read-modify-write passes over progress.records do not interleave.
     */
    private final Object lockObj = new Object();
    /**
     * Filled by each onAdd push, keeping duplicates, and only read by onChickAllCharactersOnline.
     */
    private final List<String> addPlayers = new ArrayList<>(); // 玩家在线状态
    /**
     * Reset to 0 in loadHistoriesRecords and raised once per requested entry, either at once when
     * that entry's detail is already in flight or inside its response. When it equals the entry
     * count, the history list is rebuilt.
     */
    private int detailSize = 0; // 获取历史节点数据时 检测请求的进度
    /**
     * Starts true so checkBranch does nothing until onFailures or the history-detail loading
     * clears it. onPhaseMessage sets it true again.
     */
    private boolean isHistoriesLoading = true;// 是否在获取历史数据中
    /**
     * Together with isHistoriesLoading it gates checkBranch. onGameInit sets it and onFailures
     * clears it.
     */
    private boolean isDataInitting = true; // 是否处于初始游戏数据
    private final LogicalProcessingGameData logicalProcessingGameData;// 游戏数据同步加载管理数据逻辑实现类
    /**
     * Set by onPhase, onPublic and onFailed pushes, passed to cacheHistoriesData in onHistories,
     * and cleared at the end of onFailures.
     */
    private boolean playingGetForHistory = false; // 是否处于历史数据返回状态
    /**
     * While true, playerNextBranch returns at once, so only one nextBranch request is outstanding.
     * It is cleared only inside that request's response handler.
     */
    private boolean isNextBranching = false; // 是否向游戏查询下一节点
    /**
     * Each key is the node id with the timestamp appended as text, for example id "n7" and
     * timestamp 42 give "n742". Keys are added by cacheNodeGettingDetailId.
     */
    private final List<String> loadingDetailIds = new ArrayList<>();// 正在获取节点数据的ID集合: id + timestamp

    /**
     * Type codes this class sends: 257 on connect, 260 with the raw onMessage text, 262 with data
     * on the game.gameHandler.request route, 265 after onPhaseMessage, 272 from userPhaseMsg and
     * 273 after onHistories. arg0 is always 0 at these call sites.
     */
    public interface OnServerCallBack {
        /**
         * 回调返回数据
         * @param type 消息类型
         * @param data 数据对象
         * @param arg0 值1
         */
        void onCallBackMsg(int type, Object data, int arg0);
    }

    /**
     * 游戏服务回调 设置
     * @param cb 回调接口对象
     */
    public void setServerCallBack(OnServerCallBack cb) {
        serverCallBack = cb;
    }

    /**
     * 构造方法
     * @param id 房间ID
     */
    protected GamePomMessageImpl(String id) {
        roomId = id;
        // Built with the same roomId, so both objects read and write the same cached manager's
        // game data.
        this.logicalProcessingGameData = new LogicalProcessingGameData(roomId);
    }

    @Override
    public void onConnectionSuccess(JSONObject jsonObject) {
        // Sent only if the client reports open, as for every callback routed through
        // setGameStateChangeCallBack.
        setGameStateChangeCallBack(257, null, 0); // 连接成功
    }

    @Override
    public void onClientClose(int code, String remoteReason, boolean remote) {
        SLog.i(TAG, "onClose " + code + ", remote: " + remote);
        // Code 1000 stops the game service, and 1006 and -1 ask the room logic to reconnect. Any
        // other code is only logged.
        switch (code) {
            case 1000:// 正常关闭，不需要重连
                SLog.d(TAG, "正常关闭");
                StartGameUtil.stopGameService();        // 关闭游戏服务
                break;
            case 1006:
            case -1:// 网络异常终端, 需要重连
                SLog.d(TAG, "网络异常终端, 需要执行重连！");
                // A missing manager means the room's data is already gone, so the service is
                // stopped instead of reconnecting.
                GameDataManager manager = CacheData.getManager(roomId);
                if (manager != null) {
                    manager.getRoomLogic().needReconnect();
                } else {
                    SLog.d(TAG, "数据已清除，不再重新连接");
                    StartGameUtil.stopGameService();
                }
                break;
        }
    }

    @Override
    public void onClientKick(String reason) {
        SLog.d(TAG, "onKick ");
        // A kick ends the game through contentRequests with a fixed message. Without a cached
        // manager it does nothing.
        GameDataManager manager = CacheData.getManager(roomId);
        if (manager != null) {
            manager.contentRequests.onGameOver("房间已解散！");
        }
    }

    @Override
    public void onClientError(Exception ex) {
        SLog.e(TAG, "onError " + ex.getMessage());
        GameDataManager manager = CacheData.getManager(roomId);
        if (manager != null) {
            // Forwarded with code 0, false and the exception text. It is dropped when the manager
            // or its cache service is missing.
            if (manager.getCacheService() != null) {
                manager.getCacheService().onError(0,
                        false, ex.getMessage());
            }
        }
    }

    @Override
    public void onServeData(String serveName, JSONObject data) {
        // A route given as the literal text "null" is treated the same as a real null.
        if (serveName == null || "null".equals(serveName)) {
            SLog.d(TAG, "onServeData no value route!");
            return;
        }
        SLog.i(TAG, "onServeData : " + serveName);
        SLog.i(TAG, "onServeData : " + data);
        // "onPushMessage" carries a "handler" field that picks the sub-handler below. The other
        // routes are handled directly, and unknown routes are only logged.
        switch (serveName) {
            case "onPushMessage"://逻辑服务指令
                try {
                    // A push without "handler" throws here and is only logged by the catch below.
                    String actionName = data.getString("handler");
                    SLog.i(TAG, "******************************** " + actionName + " *****************************************");
                    switch (actionName) {
                        case "onSync"://同步 同步数据 更新数据
                            onSyncMessage(data);
                            break;
                        case "onWait"://等待 通知节点 自选分支
                            onWaitNodeCheck(data);
                            break;
                        case "onEnd"://结束
                            SLog.d(TAG, "游戏已经结束了！");
                            break;
                        case "onPhase":
                        case "onPublic": //公共 数据广播
                        case "onFailed": //错误 异常消息
                            // These three handlers mark that history must be fetched again and
                            // then send callback 272. A handler name not listed here is ignored.
                            playingGetForHistory = true;// 需要重新获历史信息
                            userPhaseMsg();
                            break;
                        case "onRoom": // 游戏场景阶段变化信息
                            onRoomChange(data);
                            break;
                    }
                } catch (JSONException e) {
                    // 如果 JSON 格式不合法，进行异常处理
                    SLog.e(TAG, "JSONException  " + e.getMessage());
                }
                break;
            case "game.gameHandler.request":
                // The route's payload goes to the UI unchanged as type 262.
                setGameStateChangeCallBack(262, data, 0);
                break;
            case "onAdd"://有其他人加入游戏
                SLog.i(TAG, "ADD " + data);
                // Every onAdd appends the openid, with no check for duplicates.
                addPlayers.add(data.optString("openid"));
                break;
            case "onLeave": // 有其他人离开了游戏
                onLeaveMessage(data);
                break;
            default:
                SLog.i(TAG, "Unknown Message Type!");
                break;
        }

    }

    @Override
    public void onServeEmptyData() {
        SLog.i(TAG, "onServeEmptyData()");
    }


    /**
     * 同步消息
     * @param data 同步数据
     */
    private void onSyncMessage(JSONObject data) {
        // Each syncLogs entry has an "action" and a "scenarioKeys" path, for example
        // ["progress","players",2,"online"]. Entries whose first key is "progress" are routed by
        // the second key, and all other entries are skipped.
        try {
            JSONObject dataJsonObject = data.getJSONObject("data");
            JSONArray syncLogs = dataJsonObject.getJSONArray("syncLogs");
            // When no game data is cached, the whole batch is dropped before any entry is applied.
            if (CacheData.getManager(roomId).getInfo().getGameData() == null) {
                SLog.e(TAG, "onServeData : locale cache data is null!");
                return;
            }
            for (int i = 0; i < syncLogs.length(); i++) {
                JSONObject obj = syncLogs.getJSONObject(i);
                String type = obj.getString("action");
                JSONArray scenarioKeys = obj.getJSONArray("scenarioKeys");
                // A path with fewer than two keys throws here. The outer catch then skips the
                // remaining entries and also the refresh and checkBranch at the end.
                SLog.d(TAG, "syncLogs " + i + " : " + scenarioKeys.getString(1));
                SLog.i(TAG, "syncLogs " + i + " : " + obj);
                if (scenarioKeys.getString(0).equals("progress")) {
                    switch (scenarioKeys.getString(1)) {
                        case "players": // 同步玩家信息
                            onSyncProgressPlayer(scenarioKeys, obj, type);
                            break;
                        case "current": // 当前阶段
                            onSyncProgressCurrent(scenarioKeys, obj);
                            break;
                        case "records": // 事件记录
                            onSyncProgressRecords(scenarioKeys, obj);
                            break;
                        case "status": // 游戏状态
                            onSyncProgressStatus(scenarioKeys, obj);
                            break;
                        case "dm":
                            SLog.d(TAG, "dm");
                            break;
                        case "props": // 道具
                            onSyncProgressPops(scenarioKeys, obj, type);
                            break;
                        case "failures": // 失败记录
                            onSyncProgressFailures(scenarioKeys, obj, type);
                            break;
                        default:
                            SLog.e(TAG, "unknown scenarioKeys 1 type: " + scenarioKeys.getString(1));
                            break;
                    }
                }

            }
            // The UI is refreshed and checkBranch runs once per batch, after every entry has been
            // applied. checkBranch still returns early while init or history loading is running.
            reSetGameContent(true);
            checkBranch(false);
        } catch (JSONException e) {
            // 如果 JSON 格式不合法，进行异常处理
            SLog.e(TAG, "onSyncMessage JSONException  " + e.getMessage());
        }
    }

    @Override
    public void onMessage(String data) {
        SLog.d(TAG, "onMessage : " + data);
        setGameStateChangeCallBack(260, data, 0);
    }

    private void setGameStateChangeCallBack(int messageType, Object data, int arg0) {
        // When the client is not open the message is dropped, not queued.
        if (!PomClientManager.getInstance().strikeIsOpen()) {
            return;
        }
        serverCallBack.onCallBackMsg(messageType, data, arg0);
    }

    /**
     * 重置游戏内容 并刷新界面
     * @param isOffset 是否底部偏移
     */
    private void reSetGameContent(boolean isOffset) {
        SLog.d(TAG, "upData game state!!");
        // Tells the cache service the data changed. It is a no-op when the manager or its service
        // is missing.
        GameDataManager manager = CacheData.getManager(roomId);
        if (manager != null && manager.getCacheService() != null) {
            manager.getCacheService().onGameDataChange();
        }
    }

    /**
     * 更新玩家信息
     * @param actions 阶段Key列表
     * @param obj     玩家信息
     * @param type    阶段类型
     */
    private void onSyncProgressPlayer(JSONArray actions, JSONObject obj, String type) {
        try {
            // After the delegate applies the update, a path ending in "online", such as
            // ["progress","players",2,"online"], starts the online check.
            logicalProcessingGameData.onSyncProgressPlayer(actions, obj, type);
            if (actions.getString(actions.length() - 1).equals("online")) {
                //  确认所有角色都已在线
                onChickAllCharactersOnline();
            }
        } catch (JSONException e) {
            SLog.e(TAG, "onSyncProgressPlayer : " + e.getMessage());
        }
    }

    /**
     * 当前阶段
     * @param actions 阶段Key列表
     * @param obj     阶段信息
     */
    private void onSyncProgressCurrent(JSONArray actions, JSONObject obj) {
        // After the delegate applies the current-phase update, it decides whether an end-of-phase
        // wait node is due. Its text is built from the cached game data, and the UI refreshes only
        // when addNewWaitNode reports that a node was added.
        logicalProcessingGameData.onSyncProgressCurrent(actions, obj);
        if (logicalProcessingGameData.isShowEndWaitNode()) {
            // 阶段结束提示
            if (GameNodeUtil.addNewWaitNode(roomId,
                    logicalProcessingGameData.newWaitNodeContent(CacheData.getManager(roomId).getInfo().getGameData()))) {
                SLog.e(TAG, "onSyncProgressCurrent add new wait node!");
                reSetGameContent(false);
            }
        }
        try {
            // Runs with refresh true whether or not init or history loading is in progress,
            // because the isDataInitting and isHistoriesLoading gate lives only in checkBranch.
            checkProgressRecordLast(true);// 检查最后一个节点
        } catch (JSONException e) {
            // Only logged, so the rest of the sync batch is still applied.
            SLog.e(TAG, "onSyncProgressCurrent : " + e.getMessage());
        }
    }

    /**
     * 失败事件
     * @param actions 阶段Key列表
     * @param obj     阶段信息
     * @param type    阶段类型
     */
    private void onSyncProgressFailures(JSONArray actions, JSONObject obj, String type) {
        try {
            // Only three-key paths such as ["progress","failures",1] are handled. Other lengths
            // leave the data unchanged.
            if (actions.length() == 3) {
                JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
                if (procObj == null) {
                    return;
                }
                int index = actions.getInt(2);
                JSONArray arr = procObj.getJSONObject(actions.getString(0))
                        .getJSONArray(actions.getString(1));
                // Only the "=" action writes the value. For an index past the end, put pads with
                // nulls: with length 2 and index 3, position 2 becomes null and the value lands at
                // 3.
                if ("=".equals(type)) {
                    if (arr.length() > index) {
                        arr.remove(index);
                    }
                    arr.put(index, obj.get("value"));
                }
                // The array is stored back under its key and the whole game data is set again on
                // the manager's info.
                procObj.getJSONObject(actions.getString(0))
                        .put(actions.getString(1), arr);
                CacheData.getManager(roomId).getInfo().setGameData(procObj);
            }
        } catch (JSONException e) {
            SLog.e(TAG, "onSyncProgressFailures " + e.getMessage());
        }
    }

    /**
     * 道具
     * @param actions 阶段Key列表
     * @param obj     阶段信息
     * @param type    阶段类型
     */
    private void onSyncProgressPops(JSONArray actions, JSONObject obj, String type) {
        logicalProcessingGameData.onSyncProgressPops(actions, obj, type);
    }

    /**
     * 游戏状态
     * @param actions 阶段Key列表
     * @param obj     阶段信息
     */
    private void onSyncProgressStatus(JSONArray actions, JSONObject obj) {
        // Writes the integer "value" under progress.<key>, for example path ["progress","status"]
        // with value 2 gives progress.status = 2. Missing game data or a non-integer value is
        // caught and only logged.
        try {
            JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
            procObj.getJSONObject(actions.getString(0))
                    .put(actions.getString(1), obj.getInt("value"));
            CacheData.getManager(roomId).getInfo().setGameData(procObj);
        } catch (Exception e) {
            SLog.e(TAG, "onSyncProgressStatus : " + e.getMessage());
        }
    }

    /**
     * 游戏记录
     * @param actions 阶段Key列表
     * @param obj     阶段信息
     */
    private void onSyncProgressRecords(JSONArray actions, JSONObject obj) {
        try {
            // Same end-of-phase wait-node check as onSyncProgressCurrent, but only when the path
            // ends in "wait", and without the trailing last-record check.
            logicalProcessingGameData.onSyncProgressRecords(actions, obj);
            if (actions.get(actions.length() - 1).toString().equals("wait")) {// 节点
                if (logicalProcessingGameData.isShowEndWaitNode()) {
                    // 阶段结束提示
                    if (GameNodeUtil.addNewWaitNode(roomId,
                            logicalProcessingGameData.newWaitNodeContent(CacheData.getManager(roomId).getInfo().getGameData())
                    )) {
                        SLog.e(TAG, "onSyncProgressCurrent add new wait node!");
                        reSetGameContent(false);
                    }
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "records Exception :" + e.getMessage());
        }
    }

    /**
     * 玩家离开房间
     * @param obj 玩家信息
     */
    private void onLeaveMessage(JSONObject obj) {
        String openId;
        try {
            // A leave push without "openid" throws here and is only logged.
            openId = obj.getString("openid");
            PlayersBean playersBean = CacheData.getManager(roomId).getInfo().getCurrentPlayer();
            if (playersBean != null) {
                if (!playersBean.getIdX().equals(openId)) { // 自己离开游戏 不做处理
                    JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
                    JSONObject progressObj = procObj.getJSONObject("progress");
                    JSONArray arr = progressObj.getJSONArray("players");
                    for (int i = 0; i < arr.length(); i++) {
                        if (openId.equals(arr.getJSONObject(i).getString("id"))) {
                            if (arr.getJSONObject(i).isNull("characterId")) {
                                break;
                            }
                            String characterId = arr.getJSONObject(i).getString("characterId");
                            if (TextUtils.isEmpty(characterId) || characterId.equals("null")) {
                                // 用户没有选择角色 不处理
                                break;
                            }
                            if (!characterId.equals("0")) {
                                // 用户选择角色后离开 不处理
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            SLog.e(TAG, "onLeaveMessage " + e.getMessage());
        }
    }

    /**
     * 确认所有角色都已在线
     */
    private void onChickAllCharactersOnline() throws JSONException {
        // Needs "characters" and progress.players in the cached data, and every matched player
        // needs characterId and online. Any missing field throws to onSyncProgressPlayer, which
        // logs it.
        JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
        JSONArray playersArr = procObj.getJSONObject("progress").getJSONArray("players");
        JSONArray characters = procObj.getJSONArray("characters");
        List<String> characterIds = new ArrayList<>();
        for (int i = 0; i < characters.length(); i++) {
            String characterId = characters.getJSONObject(i).getString("id");
            for (int j = 0; j < playersArr.length(); j++) {
                if (characterId.equals(playersArr.getJSONObject(j).getString("characterId"))) {
                    if (!playersArr.getJSONObject(j).getBoolean("online")) {
                        if (addPlayers.contains(playersArr.getJSONObject(j).getString("id"))) {
                            characterIds.add(playersArr.getJSONObject(j).getString("id"));
                        }
                    }
                }
            }
        }
    }


    /**
     * 游戏阶段变化
     * @param serveName 数据标识
     * @param data      阶段数据
     */
    public void onPhaseMessage(String serveName, JSONObject data) {
        // Copies each key of data.data into progress, overwriting earlier values. Nothing happens
        // when no game data is cached.
        try {
            SLog.i(TAG, "******************************** onPhaseMessage *****************************************");
            if (CacheData.getManager(roomId).getInfo().getGameData() == null) {
                return;
            }
            JSONObject dataJsonObject = data.getJSONObject("data");
            // Each key has its own try, so one bad key does not stop the rest from being copied.
            dataJsonObject.keys().forEachRemaining(key -> {
                try {
                    Object value = dataJsonObject.get(key);
                    CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress").put(key, value);
                } catch (JSONException e) {
                    SLog.e(TAG, "onPhase :" + e.getMessage());
                }
            });
            // Makes checkBranch wait again until history loading clears the flag, then notifies
            // the UI with 265.
            isHistoriesLoading = true;
            setGameStateChangeCallBack(265, null, 0);
        } catch (JSONException e) {
            SLog.e(TAG, "f onPhase :" + e.getMessage());
        }
    }

    /**
     * 移除加载对话框
     */
    private void userPhaseMsg() throws JSONException {
        // Only sends callback 272. It is reached from the onPhase, onPublic and onFailed pushes
        // and from onGameInit.
        setGameStateChangeCallBack(272, null, 0);
    }

    /**
     * 初始化
     * @param serveName 服务端指令
     * @param data      数据
     */
    public void onGameInit(String serveName, JSONObject data) {
        try {
            // The flag stays true until onFailures has the data.
            isDataInitting = true;
            // A fresh entry replaces the cached game data with data.data. A reconnection keeps the
            // cached data and clears the reconnection mark, so only the next init after a
            // reconnect is skipped.
            if (!CacheData.getManager(roomId).getStateUtil().isReconnection) {
                // 不是重连进入的，需要初始化游戏数据；是重连情况下进入的不需要更新
                JSONObject dataJsonObject = data.getJSONObject("data");
                CacheData.getManager(roomId).getInfo().setGameData(dataJsonObject);
                reSetGameContent(true);
            } else {
                CacheData.getManager(roomId).getStateUtil().isReconnection = false;// 清除重连状态
            }
            // Runs on both branches, after the data decision.
            userPhaseMsg();
        } catch (Exception e) {
            // Catches Exception, so a missing manager or a missing "data" is only logged, and
            // isDataInitting stays true until onFailures.
            SLog.e(TAG, "onGameInit" + e.getMessage());
        }
    }

    /**
     * 游戏历史记录返回
     * @param serveName 返回数据的标识
     * @param data      数据内容
     */
    public void onHistories(String serveName, JSONObject data) {
        // The delegate parses and caches the history, then the UI refreshes and gets 273.
        // isHistoriesLoading is not changed here.
        logicalProcessingGameData.onHistories(data);
        logicalProcessingGameData.cacheHistoriesData(playingGetForHistory);
        reSetGameContent(true);
        setGameStateChangeCallBack(273, null, 0);
    }

    /**
     * 游戏最终数据返回
     * @param serveName 返回数据的标识
     * @param data      数据
     */
    public void onFailures(String serveName, JSONObject data) {
        try {
            // Decides whether a history reload is needed. Only when no vote result is pending and
            // this is the first pass after init (isGameInit) is the history reloaded, and the flag
            // then stays true until loadHistoriesRecords or loadHistoriesDetail clears it. In
            // every other case history loading is marked done at once.
            synchronized (lockObj) {
                logicalProcessingGameData.onFailures(data);
                if (!CacheData.getManager(roomId).getGameVoteUtil().isVoteWaitResult()) {
                    if (CacheData.getManager(roomId).getStateUtil().isGameInit) {
                        // 刷新records记录数据
                        isHistoriesLoading = true;
                        // loadHistoriesRecords is passed as the callback that receives the history
                        // list and the entries whose details must be fetched.
                        logicalProcessingGameData.loadHistoricalResultData(this::loadHistoriesRecords);
                    } else {
                        isHistoriesLoading = false;
                    }
                } else {
                    isHistoriesLoading = false;
                }
                // Clearing isGameInit means later onFailures calls never reload history.
                CacheData.getManager(roomId).getStateUtil().isGameInit = false; // 初始化完成
                // The data is in, so the checkBranch calls below can run.
                isDataInitting = false;

                JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
                // Requires progress.phase.type. A missing key throws to the outer catch, but the
                // flag resets after the try still run.
                String phaseType = procObj.getJSONObject("progress").getJSONObject("phase").getString("type");
                if (phaseType.equals("vote")) {
                    if (!procObj.getJSONObject("progress").isNull("records") && procObj.getJSONObject("progress").getJSONArray("records").length() > 0) {
                        JSONObject form = new JSONObject();
                        // 占位数据 不进行单独的数据添加
                        procObj.put("index", 0);
                        procObj.put("value", new JSONArray());
                        CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress").getJSONArray("records").getJSONObject(0).put("form", form);
                    }
                    // While a vote result is pending, the result node is built from the last
                    // failure. Example: with 3 failures, failures[2] is used. If its
                    // record.records has 2 entries, records[1] is taken, and if that entry's
                    // records has 4 entries, element 3 becomes the vote result.
                    if (CacheData.getManager(roomId).getGameVoteUtil().isVoteWaitResult()) {
                        if (!procObj.getJSONObject("progress").isNull("failures")) {
                            JSONArray arr = procObj.getJSONObject("progress").getJSONArray("failures");
                            SLog.d("GameVoteItemHolder:", "failures size:" + arr.length());
                            if (arr.length() > 0) {
                                // 分支阶段
                                int cPhaseIndex = procObj.getJSONObject("progress").getJSONObject("phase").getInt("index");
                                JSONObject recordNodeBean = arr.getJSONObject(arr.length() - 1);
                                ScriptNodeBean waitNodeBeanV = DataConversion.conversionData(recordNodeBean.getJSONObject("record").toString(), ScriptNodeBean.class);
                                //获取records
                                JSONArray subRecords = recordNodeBean.getJSONObject("record").getJSONArray("records");
                                // 获取最后一个record
                                JSONObject subRecords_i = subRecords.getJSONObject(subRecords.length() - 1);
                                int phaseIndex = subRecords_i.getJSONObject("phase").getInt("index");
                                SLog.d("GameVoteItemHolder:", "cPhaseIndex:" + cPhaseIndex + "；；" + " phaseIndex :" + phaseIndex);
                                JSONArray arrRecordsData = subRecords_i.getJSONArray("records");
                                JSONObject recordAllNode = arrRecordsData.getJSONObject(arrRecordsData.length() - 1);

                                // The result is marked as a failure and takes phaseGlobalSetting
                                // and conditions from the failure entry and its record when they
                                // are present.
                                ScriptNodeBean voteResult = DataConversion.conversionData(recordAllNode.toString(), ScriptNodeBean.class);

                                voteResult.setFailure(true);
                                if (!recordNodeBean.isNull("phaseGlobalSetting")) {
                                    voteResult.setPhaseGlobalSetting(DataConversion.conversionData(recordNodeBean.getJSONObject("phaseGlobalSetting").toString(), PhaseGlobalSettingBean.class));
                                }
                                if (waitNodeBeanV.getConditions() != null) {
                                    voteResult.setConditions(waitNodeBeanV.getConditions());
                                }
                                CacheData.getManager(roomId).getGameVoteUtil().setVoteResult(voteResult);
                            }
                        }
                    }
                    // A vote phase always gets a branch check here, and a branch phase gets one
                    // below. Other phase types stop after the flag updates.
                    checkBranch(true);

                } else if (phaseType.equals("branch")) {
                    checkBranch(true);
                }
            }
        } catch (JSONException e) {
            SLog.e(TAG, "f onFailures :" + e.getMessage());
        }
        // Sits outside the try, so the gate opens even when parsing above fails.
        isDataInitting = false;
        playingGetForHistory = false;
    }


    /**
     * 加载历史记录详情
     * @param dataList         历史记录列表
     * @param enterActionItems 需要获取详情的记录
     */
    private void loadHistoriesRecords(List<ScriptNodeBean> dataList, ArrayMap<Integer, String> enterActionItems) {
        // The map keys are indexes into dataList. An empty map means no detail has to be fetched,
        // so the list is rebuilt and checked at once.
        if (enterActionItems.size() == 0) {
            // 刷新views
            isHistoriesLoading = false;
            if (GameNodeUtil.loadHistoryItems(roomId, dataList)) {
                reSetGameContent(true);
                checkBranch(true);
            }
            return;
        }
        PlayersBean playersBean = CacheData.getManager(roomId).getInfo().getCurrentPlayer();
        // The counter is reset before the requests go out, and every call is given the total size
        // so that the last reply does the rebuild.
        detailSize = 0;
        for (Map.Entry<Integer, String> entry : enterActionItems.entrySet()) {
            // Each key must be a valid index into dataList. An invalid key throws
            // IndexOutOfBoundsException from dataList.get, which the JSONException catch there
            // does not handle.
            loadHistoriesDetail(dataList, entry.getKey(), playersBean.getCharacterId(), enterActionItems.size());
        }
    }

    /**
     * 加载历史记录详情
     * @param dataList     历史记录列表
     * @param index        第几条
     * @param characterIds 角色id
     * @param length       总共多少条
     */
    private void loadHistoriesDetail(List<ScriptNodeBean> dataList, int index, String characterIds, int length) {
        try {
            // When the node has no character id, the current player's character id is used for the
            // request.
            String cId = dataList.get(index).getCharacterId();
            // An entry whose detail is already being fetched counts as finished straight away, so
            // the total can still be reached.
            if (cacheNodeGettingDetailId(dataList.get(index).getId(), dataList.get(index).getTimestamp())) {
                // 数据正在请求中
                detailSize++;
                SLog.d(TAG, "loadHistoriesDetail 当前历史记录的数据已经在请求了，不需要重复请求！");
                if (detailSize == length) {
                    isHistoriesLoading = false;
                    if (GameNodeUtil.loadHistoryItems(roomId, dataList)) {
                        reSetGameContent(true);
                        checkBranch(true);
                    }
                    logicalProcessingGameData.isGameOver();
                }
                return;
            }

            // The request uses the node's phase index. The response handler counts the entry, then
            // copies the returned detail, phaseIndex and characterId into that list element.
            setRecordDetail(dataList.get(index).getPhase().getIndex(), TextUtils.isEmpty(cId) ? characterIds : cId, dataList.get(index).getId(), (route, ret) -> {
                SLog.d(TAG, "loadHistoriesDetail detail " + detailSize + " : " + ret.toString());
                detailSize++;
                try {
                    JSONObject arr = ret.getJSONObject("data");

                    // A detail without an id takes the outer data id, and one without a type gets
                    // an empty type.
                    DetailBean detailBean = DataConversion.conversionData(arr.getJSONObject("detail").toString(), DetailBean.class);

                    if (TextUtils.isEmpty(detailBean.getId())) {
                        detailBean.setId(arr.getString("id"));
                    }
                    if (TextUtils.isEmpty(detailBean.getType())) {
                        detailBean.setType("");
                    }

                    //这里要重新赋值保证数据正确性
                    dataList.get(index).setPhaseIndex(arr.getInt("phaseIndex"));
                    dataList.get(index).setCharacterId(arr.getString("characterId"));
                    dataList.get(index).setDetail(detailBean);

                } catch (Exception e) {
                    SLog.e(TAG, "loadHistoriesDetail e:" + e.getMessage());
                }

                SLog.i(TAG, "loadHistoriesDetail size: " + detailSize + " " + length);
                // Only the entry that brings the count to length rebuilds the list. Example:
                // with 3 entries and one already in flight, the count is 1 at once and the rebuild
                // comes after the other two responses.
                if (detailSize == length) {
                    boolean loaded = GameNodeUtil.loadHistoryItems(roomId, dataList);
                    isHistoriesLoading = false;
                    if (loaded) {
                        SLog.d(TAG, "historyRun detail refresh views!");
                        reSetGameContent(true);
                        checkBranch(true);
                    }
                    // Called after the rebuild whether or not loadHistoryItems reported a change.
                    logicalProcessingGameData.isGameOver();
                }
            });
        } catch (JSONException e) {
            SLog.e(TAG, "loadHistoriesDetail== end:" + e.getMessage());
            isHistoriesLoading = false;
        }
    }

    /**
     * 石锤分支选择
     * @param isContinue  是否来自于自己行动的节点
     * @param recordNodeJ 石锤节点数据
     */
    private void playerNextBranch(boolean isContinue, JSONObject recordNodeJ) {
        try {
            // The guard is cleared only by the response at the end, so a call made while a request
            // is pending is dropped and not retried.
            if (isNextBranching) {
                SLog.i(TAG, "请等待上一个nextBranch查询结束");
                return;
            }
            isNextBranching = true;
            // The game-over mark is cleared before the request, whatever the server answers.
            CacheData.getManager(roomId).getStateUtil().isGameOver = false;//清除结束标记

            SLog.i(TAG, "nextBranch 查询是否可以获取新的节点数据！");
            JSONObject obj = new JSONObject();
            obj.put("logic", "player");
            obj.put("action", "nextBranch");
            JSONObject obj2 = new JSONObject();
            // The record must have "id" and "index". These two fields identify the node the server
            // should branch from.
            obj2.put("id", recordNodeJ.get("id"));
            obj2.put("index", recordNodeJ.get("index"));
            obj.put("content", obj2);

            // The reply is only logged. New nodes reach this class later through push messages
            // such as onSync or onWait.
            PomClientManager.getInstance().sendMessage("game.gameHandler.request", obj.toString(), (route, jsonObject) -> {
                isNextBranching = false;
                SLog.i(TAG, "nextBranch : " + jsonObject.toString());
            });
        } catch (JSONException e) {
            SLog.e(TAG, "playerNextBranch : " + e.getMessage());
        }
    }

    /**
     * 请求节点详情
     * @param characterId 角色ID
     * @param recordId    节点ID
     * @param onPServe    回调函数
     * @param phaseIndex  阶段index
     */
    private void setRecordDetail(Object phaseIndex, String characterId, String recordId, OnPomServeHandler onPServe, Object... timestamp) throws JSONException {
        // Builds {"logic":"player","action":"detail","content":{phaseIndex, characterId,
        // "type":"characters", id}} and sends it on the request route. The reply goes to onPServe.
        JSONObject json = new JSONObject();
        json.put("logic", "player");
        json.put("action", "detail");
        JSONObject json1 = new JSONObject();
        json1.put("phaseIndex", phaseIndex);// 阶段索引
        json1.put("characterId", characterId);
        json1.put("type", "characters");
        json1.put("id", recordId);
        json.put("content", json1);
        SLog.e(TAG, "loadHistoriesDetail send: " + json);
        PomClientManager.getInstance().sendMessage("game.gameHandler.request", json.toString(), onPServe);
    }

    /**
     * 玩家节点操作完成事件处理
     * @param serveName 服务端返回的指令数据标识
     * @param data      服务端返回的数据
     */
    public void onUserReadRecord(String serveName, JSONObject data) {
        try {
            // Runs under lockObj so the merge into progress.records cannot interleave with
            // onFailures or a detail reply.
            synchronized (lockObj) {
                SLog.d(TAG, "节点操作完成 服务记录:" + data);
                if (!data.isNull("data")) {
                    JSONObject dataJsonObject = data.getJSONObject("data");
                    // When the server marks the wait as failed, the local record is left unchanged
                    // and no branch check follows.
                    if (dataJsonObject.getJSONObject("wait").optBoolean("failure")) {
                        // 服务端返回的数据标记 当前waitNode 是失败的
                        SLog.e(TAG, "onUserReadRecord wait failure!");
                        return;
                    }
                    JSONObject recordTemp = dataJsonObject.getJSONObject("record");
                    JSONArray records = CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress").getJSONArray("records");
                    int index = 0;
                    JSONObject recordLast = null;
                    // Looks for the cached record with the same id and index. Entries that fail to
                    // parse are logged and skipped, and index stays at the matching position for
                    // the write-back below.
                    for (; index < records.length(); index++) {
                        try {
                            if (records.getJSONObject(index) == null) {
                                SLog.d(TAG, "onUserReadRecord arrRecord :" + index + " is null!");
                                continue;
                            }
                            if (records.getJSONObject(index).getString("id").equals(recordTemp.getString("id"))) {
                                if (records.getJSONObject(index).getInt("index") == recordTemp.getInt("index")) {
                                    recordLast = records.getJSONObject(index);
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            SLog.e(TAG, e.getMessage());
                        }
                    }

                    // With no matching record nothing is merged and no branch check runs.
                    if (recordLast == null) {
                        SLog.e(TAG, "onUserReadRecord recordLast is null!");
                        return;
                    }

                    // 数据增量更新
                    JSONObject finalRecordLast = recordLast;
                    // Each field of the server's record overwrites the same field in the cached
                    // record, and fields only in the cache are kept.
                    recordTemp.keys().forEachRemaining(k -> {
                        try {
                            finalRecordLast.put(k, recordTemp.get(k));
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    });

                    records.remove(index);
                    records.put(index, recordLast);
                    CacheData.getManager(roomId).getInfo().getGameData().getJSONObject("progress").put("records", records);

                    // A missing or null "end" means not finished, a Boolean is used as is, and any
                    // other non-null value counts as finished. For example "end": "yes" is treated
                    // as final.
                    boolean isFinish = !recordLast.isNull("end");
                    if (isFinish) {
                        if (recordLast.get("end") instanceof Boolean) {// 是否是最终节点
                            isFinish = recordLast.getBoolean("end");
                        }
                    }
                    // When the logic says the finished wait needs a closing text, that text is
                    // added as a wait node and the UI is refreshed only if it was added.
                    if (logicalProcessingGameData.isShowWaitFinishAction(recordLast)) {// 点选弹窗后的阶段结束提示
                        if (GameNodeUtil.addNewWaitNode(roomId, logicalProcessingGameData.getWaitTextAction(recordLast))) {
                            reSetGameContent(false);
                        }
                    }
                    SLog.d(TAG, "最后一个节点记录: " + recordLast);
                    if (!isFinish) {
                        // Only the newest record asks for the next node. For example a match at
                        // index 4 of 5 records triggers checkBranch, and a match at index 2 does
                        // not.
                        if (index == records.length() - 1) {
                            // 分支 自选节点操作完成 请求石锤
                            checkBranch(true);
                        }
                    }
                }

            }
        } catch (JSONException e) {
            SLog.e(TAG, "onUserReadRecord : " + e.getMessage());
        }
    }

    /**
     * 游戏分支确认
     * @param data 等待节点数据
     */
    private void onWaitNodeCheck(JSONObject data) {
        try {
            SLog.d(TAG, "onWaitNodeCheck : " + data);
            JSONObject dataJsonObject = data.getJSONObject("data");
            // Each key of the "wait" object becomes one wait node. With no wait but a true "stop"
            // sent from the server, one local stop text node is added instead.
            if (!dataJsonObject.isNull("wait")) {
                JSONObject wait = dataJsonObject.getJSONObject("wait");
                List<String> list = new ArrayList<>();
                wait.keys().forEachRemaining(list::add);
                if (GameNodeUtil.addNewWaitNodes(roomId, list)) {
                    SLog.e(TAG, "onWaitNodeCheck add new wait node!");
                    reSetGameContent(false);
                }

            } else if (!dataJsonObject.isNull("stop")) {
                // 暂停 判断来源
                boolean isStop = dataJsonObject.optBoolean("stop");
                if ("server".equals(data.optString("from")) && isStop) {
                    //暂停, 来自服务端, 添加一个本地文本的等待节点
                    if (GameNodeUtil.addNewWaitNode(roomId, ResUtil.getString(R.string.game_phase_stop_wait))) {
                        SLog.e(TAG, "onWaitNodeCheck add new stop wait node!");
                        reSetGameContent(false);
                    }
                }
            }
            // A missing phase type throws, so the push is only logged and no branch check runs.
            String phaseType = CacheData.getManager(roomId).getInfo().getGameData()
                    .getJSONObject("progress").getJSONObject("phase").getString("type");
            // Because && binds tighter than ||, this reads as (branch phase and a wait present) or
            // stop true or error true. Example: a vote phase with a wait and no stop or error
            // gives no check.
            if ("branch".equals(phaseType) && !dataJsonObject.isNull("wait")
                    || (!dataJsonObject.isNull("stop") && dataJsonObject.optBoolean("stop"))
                    || (!dataJsonObject.isNull("error") && dataJsonObject.optBoolean("error"))) {
                checkBranch(true);
            }
        } catch (JSONException e) {
            SLog.e(TAG, "onWaitNodeCheck " + e);
        }
    }


    /**
     * 游戏场景阶段变化信息
     * @param data 场景阶段变化数据
     */
    private void onRoomChange(JSONObject data) {
        logicalProcessingGameData.onRoomChange(data);
    }

    /**
     * 检查当前需要做的节点
     */
    private void checkBranch(boolean refresh) {
        try {
            // Returns early until both onFailures and history loading have finished, so branch
            // checks never run against half-loaded data.
            if (isDataInitting || isHistoriesLoading) {
                return;
            }
            SLog.i(TAG, "***********************  checkBranch  *********************************");
            JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
            String phaseType = procObj.getJSONObject("progress").getJSONObject("phase")
                    .getString("type");
            SLog.d(TAG, "phase type : " + phaseType);
            // Only branch and vote phases look at the last record and the other characters' public
            // records.
            if (phaseType.equals("branch") || phaseType.equals("vote")) {
                checkProgressRecordLast(refresh);
                checkProgressShowAllRecordLast();
            }
        } catch (JSONException e) {
            SLog.e(TAG, "checkBranch " + e.getMessage());
        }
    }

    /**
     * 检查公共显示节点
     */
    private void checkProgressShowAllRecordLast() throws JSONException {
        // 检查公共显示节点
        JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
        // Needs progress.showAllRecords as an object keyed by character id, and a current player
        // must be cached.
        JSONObject showAllRecords = procObj.getJSONObject("progress").getJSONObject("showAllRecords");
        // 公共显示记录
        List<String> characterIds = new ArrayList<>();
        showAllRecords.keys().forEachRemaining(characterIds::add);
        PlayersBean player = CacheData.getManager(roomId).getInfo().getCurrentPlayer();
        for (String characterId : characterIds) {
            // The player's own public records are skipped, so only other characters' latest
            // records are fetched.
            if (characterId.equals(player.getCharacterId())) {// 当前用户的角色ID 跳过
                continue;
            }
            JSONArray arr = showAllRecords.getJSONArray(characterId);
            if (arr != null && arr.length() > 0) {

                JSONObject recordJ = arr.getJSONObject(arr.length() - 1);
                SLog.d(TAG, "查询公共显示节点：characterId " + characterId + " size = " + arr.length() + " ; last detail: " + recordJ.has("detail"));
                // The latest record is skipped when it has no id, already has a non-null detail,
                // or its id and timestamp are already being fetched.
                if (TextUtils.isEmpty(recordJ.optString("id"))) {
                    continue;
                }
                if (recordJ.isNull("detail")) {
                    String id = recordJ.optString("id");
                    if (cacheNodeGettingDetailId(id, recordJ.optLong("timestamp"))) {
                        continue;
                    }
                    // The character id is passed explicitly, so the detail is requested for that
                    // character and not for the current player.
                    getNodeDetail(id, characterId, false, (route, ret) -> {
                        // 根据结果判断
                        try {
                            SLog.d(TAG, "查询公共显示节点, 详情查询成功:" + ret);
                            JSONObject recordJDetail = ret.getJSONObject("data").getJSONObject("detail");

                            // The reply adds "from" and the detail to the record, swaps it in as
                            // the last element and stores the array again under the same
                            // character.
                            recordJ.put("from", characterId);

                            recordJ.put("detail", recordJDetail);
                            arr.remove(arr.length() - 1);
                            arr.put(recordJ);
                            CacheData.getManager(roomId).getInfo().getGameData().
                                    getJSONObject("progress").getJSONObject("showAllRecords").put(characterId, arr);

                            // "assist" details go to AssistUtil, and setAssistNodeBean is called
                            // only when AssistUtil reports a change. Every other type is marked as
                            // a public record with its sender's characterId and added as a node.
                            if ("assist".equals(recordJDetail.optString("type"))) {
                                // assist 显示记录
                                if (characterId.equals(player.getCharacterId())) {
                                    // 当前用户ID 填表
                                    boolean isRefresh = CacheData.getManager(roomId).getAssistUtil().initAssist(roomId, recordJ, false);
                                    if (isRefresh) {
                                        CacheData.getManager(roomId).getInfo().setAssistNodeBean();
                                    }
                                } else {
                                    // 其他用户ID
                                    boolean isRefresh = CacheData.getManager(roomId).getAssistUtil().initOtherAssist(roomId, recordJ, false);
                                    if (isRefresh) {
                                        CacheData.getManager(roomId).getInfo().setAssistNodeBean();
                                    }
                                }
                            } else {
                                // 展示当前所有玩家的记录， 要添加一个 发送者 的characterId
                                recordJ.put("showAllRecords", true);
                                recordJ.put("characterId", characterId);
                                GameNodeUtil.addNode(roomId, recordJ);
                            }
                        } catch (JSONException e) {
                            SLog.e(TAG, "checkProgressShowAllRecordLast " + e.getMessage());
                        }
                    });
                }


            }
        }
    }

    /**
     * 缓存节点获取详情的Id
     * @param id     节点ID
     * @param timestamp    时间戳
     * @return true: 已缓存 false：未缓存（并加入缓存）
     */
    private boolean cacheNodeGettingDetailId(String id, long timestamp) {
        // Checks and marks in one step. The first call for "n7" with timestamp 42 stores "n742"
        // and returns false, and any later call with the same pair returns true.
        if (loadingDetailIds.contains(id + timestamp)) {
            return true;
        }
        loadingDetailIds.add(id + timestamp);
        return false;
    }


    /**
     * 确认当前最后一个节点
     */
    private void checkProgressRecordLast(boolean refresh) throws JSONException {
        JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
        JSONArray records = procObj.getJSONObject("progress").getJSONArray("records");
        // An empty records array ends the check without sending any request.
        if (records.length() == 0) {
            return;
        }
        JSONObject recordZ = records.getJSONObject(records.length() - 1);
        SLog.e(TAG, "查询最后一个节点数据");
        // A record that already has a detail key only needs the nextBranch query. Otherwise its
        // detail is fetched first.
        if (recordZ.has("detail")) {
            // 节点里面已经有 detail 就只查询下一分支
            playerNextBranch(false, recordZ);
        } else {
            // 获取节点的详情内容
            if (!recordZ.isNull("value") && (recordZ.get("value") instanceof JSONArray || recordZ.get("value") instanceof List)) {
                recordZ.remove("value");
            }
            lastNodeGetDetail(recordZ, refresh);
        }
    }

    /**
     * 获取最后一个节点详情
     * @param recordZ 节点数据
     * @param refresh 是否已经刷新
     */
    private void lastNodeGetDetail(JSONObject recordZ, boolean refresh) {
        // Wherever the shown code holds both locks, lockObj is taken before loadingDetailIds. This
        // holds on the path from onFailures or onUserReadRecord and in the reply below.
        try {
            // 节点里面没有 detail 说明需要获取 详情内容
            synchronized (loadingDetailIds) {
                String id = recordZ.optString("id");
                if (TextUtils.isEmpty(id)) {
                    SLog.d(TAG, "最后节点的ID 是空的 ：" + recordZ);
                    return;
                }
                // When this node's detail is already in flight, no second request is sent and the
                // code goes straight to the nextBranch query.
                if (cacheNodeGettingDetailId(id, recordZ.optLong("timestamp"))) {
                    // 数据正在请求中
                    playerNextBranch(false, recordZ);
                    return;
                }
                // A null character id makes getNodeDetail use the current player's character.
                getNodeDetail(id, null, refresh, (route, ret) -> {
                    synchronized (lockObj) {
                        try {
                            synchronized (loadingDetailIds) {
                                // The reply stores the detail and the game data's globalSetting in
                                // the record and adds it as a node. The UI refreshes only if the
                                // node was added, and then the nextBranch query is sent.
                                recordZ.put("detail", ret.getJSONObject("data").getJSONObject("detail"));
                                recordZ.put("phaseGlobalSetting", CacheData.getManager(roomId).getInfo().getGameData().get("globalSetting"));
                                SLog.i(TAG, "当前records最新节点数据详情获取结果: :" + recordZ);
                                if (GameNodeUtil.addNode(roomId, recordZ)) {
                                    reSetGameContent(false);
                                }
                                playerNextBranch(refresh, recordZ);
                            }
                        } catch (JSONException e) {
                            SLog.e(TAG, "lastNodeGetDetail F :" + e.getMessage());
                            SLog.e(TAG, "lastNodeGetDetail J :" + ret);
                        }

                    }
                });
            }
        } catch (Exception e) {
            SLog.e(TAG, "lastNodeGetDetail E :" + e.getMessage());
        }
    }

    /**
     * Reads the phase from progress.current.phase and falls back to the current player's
     * characterId. Any exception is logged and no request is sent, so onPServe is never called.
     */
    public void getNodeDetail(String recordId, String characterId, boolean refresh, OnPomServeHandler onPServe) {
        try {
            JSONObject procObj = CacheData.getManager(roomId).getInfo().getGameData();
            // 获取当前游戏进程
            JSONObject progressObj = procObj.getJSONObject("progress");
            JSONObject player = logicalProcessingGameData.getCurrentPlayer();
            setRecordDetail(progressObj.getJSONObject("current").get("phase"),
                    characterId != null ? characterId : player.getString("characterId")
                    , recordId, onPServe);
        } catch (Exception e) {
            SLog.e(TAG, "lastNodeGetDetail :" + e.getMessage());
        }
    }

}
