/*
 * Keeps a notification on screen through a started foreground service. startForegroundService
 * packs the id and the Notification into the intent. onStartCommand unpacks them and promotes the
 * service, or stops at once when no notification arrived. stop and onDestroy end the service and
 * remove the notification.
 */
package com.dornelia.tim.notification

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.dornelia.base.utils.AppUtil

/**
 * 语音房前台服务：持有通知，保证退到后台时语音不被回收
 */
class ForegroundNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        @Suppress("DEPRECATION")
        val notification = intent?.getParcelableExtra<Notification>(KEY_NOTIFICATION)
        // A null intent and an intent without the extra both end here, so the service does not
        // stay started without a notification.
        if (notification == null) {
            stopSelf()
            // START_NOT_STICKY means the system does not recreate the service after the process is
            // killed.
            return START_NOT_STICKY
        }
        // Falls back to the shared gameNotificationId when the id extra is absent.
        startForeground(intent.getIntExtra(KEY_ID, ImNotificationUtils.gameNotificationId), notification)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The constant exists only from Android 7; it also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        private const val KEY_ID = "notificationId"
        private const val KEY_NOTIFICATION = "notification"

        fun startForegroundService(notificationId: Int, notification: Notification) {
            val context = AppUtil.instance.context
            val intent = Intent(context, ForegroundNotificationService::class.java)
                .putExtra(KEY_ID, notificationId)
                .putExtra(KEY_NOTIFICATION, notification)
            ContextCompat.startForegroundService(context, intent)
        }

        fun stop() {
            val context = AppUtil.instance.context
            context.stopService(Intent(context, ForegroundNotificationService::class.java))
        }
    }
}
