/*
 * Commands a game client sends over a socket. They cover client creation and login, player
 * registration and entry, role binding, matching, starting, voting, saving, loading and deleting
 * data, history records and finishing. The methods that take an OnPomServeHandler receive server
 * replies through it.
 */
package com.plugin.game.interfaces;

import com.dornelia.pomelo.OnPomServeHandler;

public interface IGameSocketSend {
    void onSaveData();

    void onDestroy();

    void onReConnect();

    void onLoadSaveData();

    void onDeleteSaveData();

    /**
     * 剧本创建者主动结束游戏
     */
    void onFinishGame(boolean isStart);

    void onGetDataList();

    /**
     * 玩家操作注册
     */
    void onPlayerInit(final String token, OnPomServeHandler handler);

    void onPlayerEnter(String openId, OnPomServeHandler handler);

    /**
     * 开始游戏之前的初始化数据处理
     */
    void onStartGameInit();

    /**
     * Sends an auto-manage setting, passed as a string, for the player identified by openId.
     */
    void sendAutoManage(String openId, String autoManage);

    /**
     * 绑定角色到房间
     */
    void onBindRole(boolean isStart, String title);

    /**
     * 匹配房间
     */
    void onPhase();

    /**
     * 请求创建 client
     */
    void onCreateClient(String token);

    /**
     * 请求登录
     */
    void onLoginToSocket(String token);

    /**
     * 获取 socket 相关的游戏记录
     */
    void onHistories();

    /**
     * 开始游戏
     */
    void onStartGame();

    /**
     * 查询编辑剧本的起始剧本
     */
    void onQueryEditStartInfo();

    /**
     * 角色投票
     *
     * @param nodeId 节点id
     * @param type   1.投票，2，重新讨论
     */
    void onVote(String nodeId, int type, String[] playId);

    /**
     * 剧本结束
     */
    void onFailures();

    /**
     * 插入剧本的开始节点
     */
    void onInsertDrameStart(int id);

    /**
     * 插入游戏记录
     */
    void onInsertHistory();

    /**
     * Records a keyed value together with a node start time.
     */
    void onNodeRecord(String key, int nodeStartTime, Object value);
}
