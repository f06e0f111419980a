/*
 * Keeps a started service tied to one hall room, taking the room id and a from value from each
 * start intent. An intent with a true stop extra ends the service. Any other start overwrites
 * roomId and from, but the room setup runs only on the first start. When the service is destroyed,
 * it tells the hall manager for roomId that its service died.
 */
package com.plugin.game.contents.games.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.plugin.game.gamedata.CacheData
import com.plugin.game.services.GameNotificationsManager
import com.dornelia.base.ext.global.log

class GameHallService : Service() {
    private var serviceIsRunning = false
    var roomId: String? = null
    var from = 4
    private var notificationId = -1
    companion object{
        private const val TAG = "GameHallService"
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getBooleanExtra("stop", false) == true) {
            stopSelf()
        } else {
            log("启动大厅服务:${serviceIsRunning}",TAG)
            roomId = intent?.getStringExtra("roomId")
            from = intent?.getIntExtra("from", 4)?:4
            if (!serviceIsRunning) {
                serviceIsRunning = true
                //初始化房间信息
                getRoomInfo()
            } else {
                log("服务已经加载",TAG)
            }
        }
        // If the system kills the service, it redelivers the last intent, so roomId and from are
        // restored.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        log("大厅服务解散",TAG)
        if (CacheData.getHallManager(roomId) != null) {
            CacheData.getHallManager(roomId)?.hallServiceDied()
        }
    }

    private fun createForegroundNotification() {
        // The id is fixed on first use, so later calls replace the same foreground notification.
        if (notificationId == -1) {
            notificationId = System.currentTimeMillis().toInt()
        }
        startForeground(
            notificationId,
            GameNotificationsManager.getNotification(
                System.currentTimeMillis().toInt(), this@GameHallService, roomId
            )
        )
    }
    fun getRoomInfo(){

    }
}
