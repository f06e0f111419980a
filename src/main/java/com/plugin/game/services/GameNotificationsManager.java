/*
 * Builds the ongoing notification shown for a game room. getNotification registers the channel,
 * looks up the room manager for gameId and wires two PendingIntents: tapping the notification
 * opens GameHallActivity with the roomId, and the iv_voice button in the custom
 * GameNotificationView sends a broadcast to GameVoiceReceiver.
 */
package com.plugin.game.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.common.script.utils.ApplicationUtil;
import com.plugin.game.R;
import com.plugin.game.contents.games.GameHallActivity;
import com.plugin.game.gamedata.CacheData;
import com.plugin.game.gamedata.GameDataManager;
import com.plugin.game.views.GameNotificationView;

public class GameNotificationsManager {

    private static int showId;
    private static final String CHANNEL_ID = "seaGame";
    private static final String CHANNEL_NAME = "game";
    private static final String CHANNEL_DESCRIPTION = "test";

    /**
     * Runs on every getNotification call. From Android O on, a notification needs a registered
     * channel, and registering the same id again adds no second channel.
     */
    private static void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            mChannel.setDescription(CHANNEL_DESCRIPTION);
            // 注册渠道
            NotificationManager notificationManager = (NotificationManager) ApplicationUtil.getInstance().getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public static Notification getNotification(int id, Context context, String gameId) {
        createNotificationChannel();
        // FLAG_UPDATE_CURRENT lets a rebuilt notification refresh the roomId extra of a matching
        // existing PendingIntent; Android 12 and later reject PendingIntents that state no
        // mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // From Android S the flag value is combined with the earlier one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        GameDataManager mgr = CacheData.getManager(gameId);
        // With no manager for gameId, null is returned after the channel is already registered.
        if (mgr == null) {
            return null;
        }
        Intent notificationIntent = new Intent(context, GameHallActivity.class);
        notificationIntent.putExtra("roomId", mgr.roomId);
        // The id is the request code, so notifications built with different ids keep separate
        // content intents.
        PendingIntent resultIntent = PendingIntent.getActivity(context, id, notificationIntent, flags);

        GameNotificationView RemoteViews = new GameNotificationView(context.getPackageName(), gameId);
        Intent intent2 = new Intent(context, GameVoiceReceiver.class);
        intent2.setAction("com.voice.change");
        intent2.putExtra("roomId", mgr.roomId);
        // Request code 3 is fixed, so every voice intent with this action shares one PendingIntent
        // whose roomId extra is replaced by the latest build.
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 3, intent2, flags);
        RemoteViews.setOnClickPendingIntent(R.id.iv_voice, pendingIntent2);

        // Ongoing and not auto-cancelled, so it stays until code removes it; it alerts only once
        // and plays no sound on updates.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(com.common.script.R.mipmap.ic_app_logo)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContentIntent(resultIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(false) // 通知是否取消
                .setOngoing(true) // 设置可以定义为正在进行中，通知不可滑动删除
                .setOnlyAlertOnce(true)
                .setSound(null)
                .setContent(RemoteViews);
        return builder.build();
    }

}
