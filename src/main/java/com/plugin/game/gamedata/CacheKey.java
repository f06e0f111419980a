package com.plugin.game.gamedata;

/**
 * 缓存键值类
 */
public class CacheKey {

    /** 房间号 */
    public static final String RUNNING_ROOM = "roomId";
}
