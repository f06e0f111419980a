/*
 * Holds all state for one game room: the constructor builds a fixed set of helpers, each handed
 * this instance so they can reach one another through its getters. UI pages register
 * IUIContentRequest observers in contentRequests, and room events such as socket connect,
 * reconnect, player change, game end, drops, hyperlinks and errors are forwarded to every
 * registered observer. The cache service and socket manager are injected later through setters and
 * stay null until then, which is why several callbacks check them. exitGame and exitGameError
 * close the pomelo client, remove this room from CacheData and stop the game service.
 */
package com.plugin.game.gamedata;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.plugin.game.beans.DropItem;
import com.plugin.game.contents.games.managers.obser.ScriptGameObservable;
import com.plugin.game.contents.games.util.StartGameUtil;
import com.plugin.game.gamedata.interfaces.ICacheServiceReq;
import com.plugin.game.gamedata.interfaces.IUIContentRequest;
import com.plugin.game.services.ClientSocketManager;
import com.plugin.game.services.GameObManager;
import com.plugin.game.services.GameWindowDataManager;
import com.plugin.game.util.GameAssistUtil;
import com.plugin.game.util.GameCollectManager;
import com.plugin.game.util.GameMediaUtil;
import com.plugin.game.util.GameVoteUtil;
import com.dornelia.pomelo.PomClientManager;
import com.simple.log.SLog;

/**
 * 当前房间数据管理类
 */
public class GameDataManager {
    /** 普通缓存服务请求接口 */
    private ICacheServiceReq cacheManager;
    /** 当前room的id */
    public String roomId;
    /** 节点数据请求 */
    public final ScriptGameObservable contentRequests = new ScriptGameObservable();
    /** 当前游戏的基本信息 */
    private final GameInfoUtil infoUtil;
    /** 房间状态信息 */
    private final GameStateUtil stateUtil;
    /** room socket */
    private ClientSocketManager socketManager;
    /** 是否游戏创建者 */
    public boolean isRoomCreator = false;
    /** 当前的游戏ID */
    public String gameId;
    /** 游戏窗口数据管理类 */
    private final GameWindowDataManager windowDataManager;
    /** 游戏收藏管理类（收藏、赠送） */
    private final GameCollectManager collectManager;
    /** 游戏投票 */
    private final GameVoteUtil gameVoteUtil;
    /** ob item 标题显示更改接口 */
    private final OBItemDataUtil obItemDataUtil;
    /** ob房关注逻辑 */
    private final GameObManager obManager;
    /** 助力牌逻辑 */
    private final GameAssistUtil assistUtil;
    /** 语音播放,背景音乐播放 */
    private final GameMediaUtil mediaUtil;
    /** 房间服务逻辑 */
    private final RoomLogic roomLogic;
    /** 节点掉落管理 */
    private final GameDropManager dropManager;

    /**
     * The argument is the room id that CacheData.setManager used as its key; it is stored in
     * gameId and later passed to CacheData.remove, so exiting removes this same entry. Helpers are
     * built while this object is still being constructed, so a helper that reads a getter in its
     * constructor sees null for any field assigned after it.
     */
    protected GameDataManager(String gameId){
        this.gameId = gameId;
        this.infoUtil = new GameInfoUtil(this);
        this.stateUtil = new GameStateUtil(this);
        this.windowDataManager = new GameWindowDataManager(this);
        this.collectManager = new GameCollectManager(this);
        this.gameVoteUtil = new GameVoteUtil(this);
        this.obItemDataUtil = new OBItemDataUtil(this);
        this.obManager = new GameObManager(this);
        // The BGM controller is set up with the room id here and is released through
        // getObbgmController in release.
        this.obManager.initBGMController(gameId);
        this.assistUtil = new GameAssistUtil(this);
        this.mediaUtil = new GameMediaUtil(this);
        this.roomLogic = new RoomLogic(this);
        this.dropManager = new GameDropManager(this);
    }

    /**
     * Replacing the cache service does not notify the previous one.
     */
    public void setCacheManager(ICacheServiceReq cacheManager){
        this.cacheManager = cacheManager;
        /* 房间数据已加载时立即通知 */
        if(roomLogic.getGameRoom() != null){
            // If roomLogic already holds the room, the new cache service gets it at once;
            // otherwise nothing is delivered here and only a log line is written.
            this.cacheManager.onGameGet(roomLogic.getGameRoom());
        }
        else{
            SLog.d("DATA MANAGER","房间数据加载中！");
        }
    }

    /**
     * 获取掉落管理类
     * @return
     */
    public GameDropManager getDropManager() {
        return dropManager;
    }

    /**
     * 数据库服务
     * @return
     */
    public ICacheServiceReq getCacheManager(){
        return cacheManager;
    }

    /**
     * 获取当前房间的基础信息使用
     * @return
     */
    public GameInfoUtil getInfo() {
        return infoUtil;
    }

    /**
     * 获取当前房间的信息状态管理（例：玩家信息更新状态、房间内下发状态、节点更新状态等etc）
     * @return
     */
    public GameStateUtil getStateUtil() {
        return stateUtil;
    }

    /**
     * 注册界面请求获取节点内容接口
     * @param contentRequest
     * @param lifecycle
     */
    public void registerContentRequest(IUIContentRequest contentRequest, Lifecycle lifecycle) {
        // A null observer is ignored and the lifecycle is not touched.
        if(contentRequest == null){
            return;
        }
        this.contentRequests.registerObserver(contentRequest);
        // Unregisters automatically on ON_DESTROY, so a page need not call
        // unregisterContentRequest itself; lifecycle must be non-null because it is dereferenced
        // unconditionally.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                contentRequests.unregisterObserver(contentRequest);
            }
        });
    }

    /**
     * 取消界面请求获取节点内容接口
     * @param contentRequest
     */
    public void unregisterContentRequest(IUIContentRequest contentRequest) {
        this.contentRequests.unregisterObserver(contentRequest);
    }

    /**
     * 房间scoket服务
     * @return
     */
    public ClientSocketManager getSocketManager() {
        return socketManager;
    }

    /**
     * 房间数据、部分数据窗口管理
     * @return
     */
    public GameWindowDataManager getWindowDataManager() {
        return windowDataManager;
    }

    /**
     * 设置房间scoket服务
     * @param socketManager
     */
    public void setSocketManager(ClientSocketManager socketManager) {
        this.socketManager = socketManager;
    }

    /**
     * 收藏逻辑处理
     * @return
     */
    public GameCollectManager getCollectManager() {
        return collectManager;
    }

    /**
     * 投票逻辑处理
     * @return
     */
    public GameVoteUtil getGameVoteUtil() {
        return gameVoteUtil;
    }

    /**
     * 观察房间点赞节点变化
     * @param node
     */
    public void assistNodeChange(int node){
        this.contentRequests.assistChange(node);
    }

    public OBItemDataUtil getObItemDataUtil() {
        return obItemDataUtil;
    }

    /**
     * 观察房关注逻辑
     */
    public GameObManager getObManager(){
        return obManager;
    }

    /**
     * 助力逻辑
     */
    public GameAssistUtil getAssistUtil() {
        return assistUtil;
    }

    /**
     * 数据库服务
     * @return
     */
    public ICacheServiceReq getCacheService() {
        return cacheManager;
    }

    public void onSocketConnect() {
        // The cache service, when set, is notified before the page observers.
        if(this.cacheManager != null){
            cacheManager.onSocketConnect();
        }
        this.contentRequests.connect();
    }
    public void onReConnect() {
        // Only page observers hear about a reconnect; the cache service is not told.
        this.contentRequests.reconnect();
    }
    public void onPlayerLost(boolean add) {
        this.contentRequests.onPlayerChange(add);
    }
    public void onGameEnd(String gameOver) {
        // Observers receive the game-over string first, then the cache service is told the game
        // finished, always with false.
        this.contentRequests.onGameOver(gameOver);
        if(this.cacheManager != null){
            this.cacheManager.onGameFinish(false);
        }
    }
    public void onLoadWindow() {
        this.contentRequests.loadWindow();
    }

    /**
     * 掉落节点执行
     * @param dropItem
     */
    public void showDropNode(DropItem dropItem) {
        this.contentRequests.onShowDrop(dropItem);
    }

    public void onServiceError(boolean reconnect, String errorMsg) {
        // The reconnect flag is not used; observers always receive the message with code -1.
        this.contentRequests.onError(-1,errorMsg);
    }

    public GameMediaUtil getMediaUtil() {
        return mediaUtil;
    }

    public void clearPageRegister() {
        // Drops every page observer, including those registered with a lifecycle.
        this.contentRequests.unregisterAll();
    }

    public RoomLogic getRoomLogic() {
        return roomLogic;
    }

    public void exitGame() {
        SLog.d("GameDataManager","关闭房间！"+isRoomCreator);
        // Without a socket manager this returns at once, so no cleanup happens at all;
        // exitGameError is the path that cleans up without a socket.
        if(this.socketManager == null){
            return;
        }
        // The creator ends the game through finisGame, any other player only leaves through
        // playerLeave; in both cases cleanup runs inside the callback, so it happens only after
        // that reply arrives.
        if(isRoomCreator){
            socketManager.finisGame((code, data) -> {
                SLog.d("GameDataManager END",data.toString());
                // Close then release the pomelo client, then remove this manager from CacheData
                // (which calls release on it), then stop the game service.
                PomClientManager.getInstance().close();
                PomClientManager.getInstance().release();
                CacheData.remove(gameId);
                StartGameUtil.stopGameService();
            });
        }
        else{
            socketManager.playerLeave((code, data) -> {
                SLog.d("GameDataManager Leave",data.toString());
                PomClientManager.getInstance().close();
                PomClientManager.getInstance().release();
                CacheData.remove(gameId);
                StartGameUtil.stopGameService();
            });
        }
    }

    public void exitGameError() {
        SLog.d("GameDataManager","关闭房间！"+isRoomCreator);
        // Same teardown as in exitGame, but immediate and without any socket request, whether or
        // not a socket manager is set.
        PomClientManager.getInstance().close();
        PomClientManager.getInstance().release();
        CacheData.remove(gameId);
        StartGameUtil.stopGameService();
    }

    public void reachedLastNode() {
        this.contentRequests.finishLastNode();
    }

    /**
     * 弹出提问节点是否从当前节点开始
     * @param start
     */
    public void qyAskChoose(boolean start) {
        this.contentRequests.qyAsk(start);
    }

    /**
     * 播放超链接脚本
     * @param scriptId 必要参数
     * @param show
     * @param needGoNode 是否需要移动到剧情节点。为true时linkNodeId不能为空
     * @param linkNodeId needGoNode为true时的跳转剧情节点
     * @param linkChoose
     */
    public void showHypeLink(String scriptId, String show, boolean needGoNode, String linkNodeId, int linkChoose) {
        // With needGoNode true and an empty linkNodeId, nothing is forwarded and an error is
        // logged; with needGoNode false, linkNodeId may be empty.
        if(needGoNode && TextUtils.isEmpty(linkNodeId)){
            SLog.e("GameDataManager","需要走下去的link节点ID不能为空！");
            return;
        }
        this.contentRequests.hypeLink(scriptId,show,needGoNode,linkNodeId,linkChoose);
    }

    public void release() {
        // Clears page observers first, then resets info, window, collect and vote state and
        // releases the BGM controller.
        this.clearPageRegister();
        this.infoUtil.release();
        this.windowDataManager.clearWindow();
        this.collectManager.clear();
        this.gameVoteUtil.clear();
        this.obManager.getObbgmController().release();
    }
}
