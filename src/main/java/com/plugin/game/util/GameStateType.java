/*
 * Holds integer codes for assist view changes in a game. The values are fixed ids, not a
 * continuous range.
 */
package com.plugin.game.util;

public class GameStateType {

    public static class ViewChange{
        //显示效果展示
        public static final int GAME_ASSIST_EFFECT = 27;
        //显示音量调节
        public static final int GAME_ASSIST_AUDIO = 28;
        //显示BGM
        public static final int GAME_ASSIST_BGM = 29;
        //语音通话开关
        public static final int GAME_ASSIST_COMMUNICATE = 30;
        //背景更改
        public static final int GAME_ASSIST_BACKGROUND = 31;
        //TAB页面
        public static final int GAME_ASSIST_TAB_PAGE = 11;
        //懒加载部件
        public static final int GAME_ASSIST_POPS = 36;

    }

}
