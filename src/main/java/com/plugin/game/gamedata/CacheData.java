/*
 * Keeps process-wide registries of per-room game managers and per-hall managers in static maps
 * keyed by id, so every caller passing the same id gets the same instance. setManager and
 * setHallManager create an instance on first request and return the stored one afterwards, while
 * getManager and getHallManager only look up and return null if nothing was created. remove
 * releases a room manager before dropping it, whereas removeHall only drops the entry.
 */
package com.plugin.game.gamedata;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.plugin.game.contents.games.managers.HallDataManager;
import com.simple.log.SLog;

/**
 * 缓存数据管理类
 */
public class CacheData {
    /**
     * Room id to its manager; an entry stays until remove is called with that id.
     */
    private static final ArrayMap<String, GameDataManager> managers = new ArrayMap<>();
    private static final ArrayMap<String, HallDataManager> hallManagers = new ArrayMap<>();
    /**
     * Public and shared by all callers; nothing in this class reads or writes it.
     */
    public static final ArrayMap<String, String> dataMap = new ArrayMap<>();


    /**
     * 创建游戏数据管理类实例
     * @param roomId
     * @return
     */
    public static GameDataManager setManager(String roomId){
        // A null or empty id throws instead of creating a manager under a blank key.
        if(TextUtils.isEmpty(roomId)){
            throw new RuntimeException("房间号不能为空！");
        }
        if(managers.containsKey(roomId)){
            return managers.get(roomId);
        }
        GameDataManager manager = new GameDataManager(roomId);
        managers.put(roomId,manager);
        return  manager;
    }

    /**
     * 根据房间号清空游戏数据
     * @param roomId
     */
    public static void remove(String roomId){
        SLog.d("CacheData","清除游戏数据:"+roomId);
        if(managers.containsKey(roomId)){
            // release runs while the manager is still in the map, clearing its page observers and
            // helper state before the entry goes away.
            managers.get(roomId).release();
            managers.remove(roomId);
        }
    }

    /**
     * 获取当前房间的游戏数据
     * @param roomId
     * @return
     */
    public static GameDataManager getManager(String roomId){
        return managers.get(roomId);
    }

    /**
     * 设置大厅数据
     * @param hallId
     */
    public static HallDataManager setHallManager(String hallId){
        // A repeated id returns the first instance, so two calls with "h1" share one hall manager.
        if(hallManagers.containsKey(hallId)){
            return hallManagers.get(hallId);
        }
        HallDataManager manager = new HallDataManager(hallId);
        hallManagers.put(hallId,manager);
        return  hallManagers.get(hallId);
    }

    /**
     * 获取当前大厅的游戏数据
     * @param hallId
     * @return
     */
    public static HallDataManager getHallManager(String hallId){
        return hallManagers.get(hallId);
    }

    /**
     * 移除大厅数据
     * @param hallId
     */
    public static void removeHall(String hallId){
        // Only the map entry is dropped; no release is called on the hall manager.
        hallManagers.remove(hallId);
    }
}
