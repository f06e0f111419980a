/*
 * Rejoins a game in progress by querying the current room from the server and showing it minimized
 * through HallPopManager. reJoinGame only runs loginToGame, and a failed query does nothing.
 */
package com.plugin.game.services;

import com.common.script.utils.SPUtil;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.contents.games.managers.HallPopManager;
import com.plugin.game.net.ScriptDrameConn;
import com.plugin.game.net.ScriptGameConn;
import com.dornelia.interact.game.bean.QueryRoomData;
import com.dornelia.interact.login.ILoginInteract;
import com.service.access.interfaces.DataCallBack;
import com.simple.log.SLog;

public class JoinAnOngoingGame {
    private final static String TAG = "JoinAnOngoingGame";

    public void reJoinGame() {
        loginToGame();
    }

    /**
     * 查询当前房间数据并以最小化方式展示
     */
    private void loginToGame() {
        SLog.d(TAG, "sync login info to game server!");
        //1.查询当前状态
        ScriptDrameConn.queryRoomData(new DataCallBack<QueryRoomData>() {
            @Override
            public void onSuccess(QueryRoomData queryRoomData) {
                String userData = SPUtil.getString("cacheRoom", "");
                // When the cached "cacheRoom" string contains the room id, it is split on commas
                // and its second part is passed as the avatar; otherwise the logged-in user's
                // avatar is used. Example: cached "r1,pic" for room r1 passes pic.
                if (userData.contains(queryRoomData.getRoomId())) {
                    String[] split = userData.split(",");
                    HallPopManager.Companion.getInstance().roomMin(queryRoomData.getRoomId(), split[1]);
                } else {
                    HallPopManager.Companion.getInstance().roomMin(queryRoomData.getRoomId(), ILoginInteract.Companion.getAvatar());
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }

    /**
     * 检查最后一局游戏完成情况
     */
    private void checkLastGameIsFinish() {
        //查看最后一局游戏是否结束
        ScriptGameConn.roomGet(new DataCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom gameRoom) {
                SPUtil.getString("cacheRoom", "");
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }
}
