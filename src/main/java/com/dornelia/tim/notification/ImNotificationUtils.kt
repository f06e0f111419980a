/*
 * Holds the notification id and channel settings used with ForegroundNotificationService, and
 * tears the service and its notification down together.
 */
package com.dornelia.tim.notification

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.dornelia.base.utils.AppUtil

/**
 * 语音房通知
 */
object ImNotificationUtils {

    const val gameNotificationId = 10086

    private const val CHANNEL_ID = "im_important_notification_id"

    /**
     * 默认通知渠道（与通知使用的渠道 id 一致），[isVibrate] 是否振动
     */
    fun getDefChannel(isVibrate: Boolean): NotificationChannelCompat {
        // Only builds the channel; it takes effect once passed to
        // NotificationManagerCompat.createNotificationChannel.
        return NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName("语音房")
            .setVibrationEnabled(isVibrate)
            .build()
    }

    /**
     * 结束前台服务并移除通知
     */
    fun stopForeground(notificationId: Int) {
        ForegroundNotificationService.stop()
        // Also cancelled here, because the service's onDestroy removes the notification only on
        // Android 7 and later.
        NotificationManagerCompat.from(AppUtil.instance.context).cancel(notificationId)
    }
}
