/*
 * Holds only string and int constants, grouped into nested classes: login settings, network route
 * names, action names for the DM and player roles, payload field keys, and the observer role name.
 * Every value is a compile-time constant, so code compiled against it inlines the literals.
 */
package com.plugin.game.net;

public class GameMessage {

    // -------------login--------------
    public static final String LOGIN_GAME_PLATFORM = "web";
    /**
     * The login code is a fixed literal, not a value obtained at runtime.
     */
    public static final String LOGIN_CODE = "testcode";
    /**
     * Master and user modes are told apart only by these distinct int values, 1 and 2.
     */
    public static final int LOGIN_MODE_MASTER = 1;
    public static final int LOGIN_MODE_USER = 2;

    /**
     * Routes come in two shapes: dotted handler paths such as connector.entryHandler.enter, and
     * names starting with "on" for the add, leave and push-message events.
     */
    public static class Route {
        public static final String ADD = "onAdd";
        public static final String LEAVE = "onLeave";
        public static final String REQUEST = "game.gameHandler.request";
        public static final String PUSH_MESSAGE = "onPushMessage"; // 推送消息
        public static final String ENTER = "connector.entryHandler.enter";// 进入游戏
        public static final String ENTER_PLAYER = "connector.entryHandler.join";// 作为player进入游戏
        public static final String ENTER_HOST = "connector.entryHandler.host";// 作为DM进入游戏
    }

    /**
     * DM and Player share the same strings for INIT and ENTER, so those action strings alone
     * cannot tell the roles apart; USER holds the role name, "dm" here.
     */
    public static class DM {
        public static final String USER = "dm";
        public static final String INIT = "init";
        public static final String START = "start";

        public static final String END = "end";
        public static final String LIST_DATA = "listData";
        public static final String DEL_DATA = "delData";
        public static final String SAVE_DATA = "saveData";
        public static final String LOAD_DATA = "loadData";

        public static final String AGENT = "agent";
        public static final String ENTER = "enter";
        public static final String INTERACT = "interact";
        public static final String MODE = "mode";
        public static final String MERGE_VALUE = "mergeValue";
    }

    public static class Player {
        public static final String USER = "player";
        public static final String INIT = "init";
        public static final String ENTER = "enter";

        /**
         * The string value is "select", not "selected".
         */
        public static final String SELECTED = "select";
        public static final String BIND = "bind";
        public static final String UNBIND = "unbind";
        public static final String RECORD = "record";
        public static final String DETAIL = "detail";
        public static final String NEXT_BRANCH = "nextBranch";
        public static final String VOTE = "vote";
        public static final String USE_ITEM = "useItem";
        public static final String FAILURES = "failures";
        public static final String PHASE = "phase";
        public static final String HISTORIES = "histories";
    }

    /**
     * Some keys share literals with Player actions: PHASE, HISTORIES and RECORD equal "phase",
     * "histories" and "record", so a key and an action name can be the same string.
     */
    public static class Value {

        public static final String WAIT = "wait";
        public static final String CHARACTER_ID = "characterId";
        public static final String CONDITIONS = "conditions";
        public static final String INDEX = "index";
        public static final String PHASE_INDEX = "phaseIndex";
        public static final String RECORDS = "records";
        public static final String PROPS = "props";
        public static final String STATUS = "status";
        public static final String PHASE = "phase";
        public static final String CHARACTERS = "characters";
        public static final String PROGRESS = "progress";
        public static final String CURRENT = "current";
        public static final String PLAYERS = "players";
        public static final String GLOBAL_SETTING = "globalSetting";
        public static final String PHASE_GLOBAL_SETTING = "phaseGlobalSetting";
        public static final String HISTORIES = "histories";
        public static final String RECORD = "record";
    }

    /**
     * Third role name beside "dm" and "player", with no action constants of its own.
     */
    public static class OB{
        public static final String USER = "ob";
    }



}
