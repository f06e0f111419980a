package com.plugin.game.commom;

/**
 * Launch-mode codes passed around as plain ints; changing a value changes the meaning for every
 * caller that passes it.
 */
public class GameLaunch {
    public final static int HISTORY = 0; // 历史
    public final static int JOIN_ERROR = 1; // 加入房间错误
    public final static int JOIN  = 2; // 加入房间
    public final static int DETAIL_JOIN = 3; // 从房间详情加入房间
    public final static int CREATE = 4; // 创建并加入房间
    public final static int RESTART = 5; // 开始游戏
    public final static int SAVE = 6; // 存档
    public final static int JOIN_OB = 7; // 旁观加入房间
    public final static int MATE = 8; // 房间里的房间 mate
    public final static int OUT = 11; // 退出游戏
    public final static int POP = 9; // 登录 pop
    public final static int HOME = 10; // 主页
}
