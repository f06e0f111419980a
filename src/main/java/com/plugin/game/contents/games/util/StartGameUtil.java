/*
 * Starts and stops SeaJBSGameService through startService. Both directions send an Intent, and the
 * IS_STOP extra tells the service which one to carry out, so stopping also goes through
 * startService. The class also holds the extra keys and some shared int constants.
 */
package com.plugin.game.contents.games.util;

import android.content.Intent;

import com.common.script.utils.ApplicationUtil;
import com.plugin.game.services.SeaJBSGameService;
import com.plugin.game.util.GameUtil;
import com.simple.log.SLog;

public class StartGameUtil {


    public static final int MAX_RECONNECT = 10;
    public static final String ROOM_ID = "roomId";
    public static final String GAME_ID = "gameId";
    public static final String IS_STOP = "isStop";
    public static final int CONNECT = 16;
    public static final int SHAKE = 17;


    /**
     * Sends the room id with IS_STOP false; the service receives onStartCommand even if it is
     * already running.
     */
    public static void startGameService(String roomId) {
        Intent intent = new Intent(ApplicationUtil.getInstance().getContext(), SeaJBSGameService.class);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(IS_STOP, false);
        ApplicationUtil.getInstance().getContext().startService(intent);
    }

    /**
     * The stop intent is sent only when GameUtil reports the service running; otherwise the call
     * just logs. No room id travels with it.
     */
    public static void stopGameService() {
        if (GameUtil.isGameServiceRun()) {
            Intent intent = new Intent(ApplicationUtil.getInstance().getContext(), SeaJBSGameService.class);
            intent.putExtra(IS_STOP, true);
            ApplicationUtil.getInstance().getContext().startService(intent);
        } else
            SLog.d("StartGameUtil", "游戏服务已正常关闭！");
    }


}
