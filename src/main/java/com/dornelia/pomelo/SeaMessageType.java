/*
 * Integer codes for connection events (open, success, close, error, message, kick, request) and
 * for room and game events such as state changes, history, phase, player loss, exit and online
 * changes, numbered from 256 upward.
 */
package com.dornelia.pomelo;

public class SeaMessageType {
    //连接成功
    public static final int OPEN = 256;
    //连接成功
    public static final int SUCCESS = 257;
    //关闭
    public static final int CLOSE = 258;
    //失败
    public static final int ERROR = 259;
    public static final int MESSAGE = 260;
    //踢掉
    public static final int KICK = 261;
    public static final int REQUEST = 262;
    //房间信息变更
    public static final int ROOM_STATE_CHANGE = 263;
    public static final int ROOM_NEW_BIND = 264;
    //历史信息
    public static final int HISTORY_GET = 265;
    //阶段
    public static final int PHASE_GET = 272;
    public static final int FAILURES_GET = 273;
    //玩家掉线
    public static final int PLAYER_LOSS = 274;
    //游戏退出
    public static final int GAME_EXIT = 275;
    //在线改变
    public static final int PLAYER_ONLINE_CHANGE = 276;
}
