/*
 * Watches connectivity and Wi-Fi broadcasts and, once the network is up, calls getSocketManager()
 * on the room's cached manager, ignoring the value it returns.
 */
package com.plugin.game.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.common.script.utils.NetUtil;
import com.plugin.game.gamedata.CacheData;
import com.simple.log.SLog;

public class GameReconnectReceiver extends BroadcastReceiver {
    public static final String CONNECT = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String WIFI_STATE = "android.net.wifi.WIFI_STATE_CHANGED";
    public static final String WIFI_CHANGE = "android.net.wifi.STATE_CHANGE";

    private final String roomId;

    public GameReconnectReceiver(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so registering this receiver for extra intents has no
        // effect.
        if (!CONNECT.equals(intent.getAction()) && !WIFI_STATE.equals(intent.getAction()) && !WIFI_CHANGE.equals(intent.getAction())) {
            return;
        }
        boolean isConnect = NetUtil.isNetConnect();
        SLog.d("GameReconnectReceiver", "net isConnect : " + isConnect);
        if (isConnect) {
            SLog.i("GameReconnectReceiver", "action: " + intent.getAction());
            // Nothing happens when roomId is empty or CacheData holds no manager for the room.
            if (!TextUtils.isEmpty(roomId) && CacheData.getManager(roomId) != null) {
                CacheData.getManager(roomId).getSocketManager();
            }
        }
    }
}
