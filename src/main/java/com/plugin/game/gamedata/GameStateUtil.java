/*
 * Holds lifecycle flags for one game (initialised, observer mode, reconnecting, over) and reads
 * the progress status from the manager's shared game data.
 */
package com.plugin.game.gamedata;

public class GameStateUtil {
    private final GameDataManager dataManager;
    /*
     * 标记游戏是否初始化完成
     * */
    public boolean isGameInit;
    /*
     * 标记游戏是否已切换到 OB 模式
     * */
    public boolean isOBLoad;
    /*
     * 标记游戏是否断线重连
     * */
    public boolean isReconnection;
    /*
     * 标记游戏是否结束
     * */
    public boolean isGameOver;
    //游戏类型，"ob" 表示观察者模式
    public String gameType;

    public GameStateUtil(GameDataManager gameDataManager) {
        dataManager = gameDataManager;
    }

    /**
     * 获取游戏状态
     * @return 游戏状态
     */
    public int getStatus() {
        // Returns 0 when there is no game data or progress object; optInt also yields 0 when
        // status is absent.
        if (dataManager.getInfo().getGameData() == null) {
            return 0;
        }

        if (dataManager.getInfo().getGameData().optJSONObject("progress") == null) {
            return 0;
        }

        return dataManager.getInfo().getGameData().optJSONObject("progress").optInt("status");
    }

    /**
     * 是否是观察者
     * @return 是否是观察者
     */
    public boolean isOB() {
        return "ob".equals(gameType);
    }
}
