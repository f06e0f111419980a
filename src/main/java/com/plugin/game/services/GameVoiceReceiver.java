/*
 * Listens for the voice-change broadcast and, when it names a room that has a hall manager cached
 * in CacheData, asks GameImUtil to change that room's voice settings; broadcasts with another
 * action, or with an empty or missing roomId extra, are ignored.
 */
package com.plugin.game.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.plugin.game.gamedata.CacheData;
import com.plugin.game.util.GameImUtil;

public class GameVoiceReceiver extends BroadcastReceiver {
    public final static String ACTION_VOICE = "com.voice.change";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_VOICE.equals(intent.getAction())) {
            String roomId = intent.getStringExtra("roomId");
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            if (CacheData.getHallManager(roomId) != null) {
                //修改语音设置
                GameImUtil.getInstance().changeVoice(roomId);
            }
        }
    }

}
