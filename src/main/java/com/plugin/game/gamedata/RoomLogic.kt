/*
 * Takes a game room from login to a live socket connection and keeps that connection alive.
 * loadGameInfo logs in and stores the token. getRoomStatus then polls the room status once a
 * second through reTryGetGameStatus until the room is ready. getRoomInfo stores the GameRoom,
 * opens the socket on manager.socketManager and starts userJoinCheckTimer, which watches for the
 * second player. refreshRoomInfo sends player init once the room is full, and needReconnect
 * reopens the socket using a counter that refreshRoomInfo resets.
 */
package com.plugin.game.gamedata

import com.common.script.beans.LoginBean
import com.common.script.utils.DataConversion
import com.common.script.utils.NetUtil
import com.common.script.utils.SPUtil
import com.common.script.utils.ToastUtil
import com.plugin.game.beans.GameRoom
import com.plugin.game.beans.GameStatus
import com.plugin.game.contents.games.beans.RoomInfo
import com.plugin.game.contents.games.util.TimerSecondKt
import com.plugin.game.net.ScriptDrameConn
import com.plugin.game.net.ScriptGameConn
import com.plugin.game.services.ClientSocketManager
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ext.global.toast
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class RoomLogic(val manager: GameDataManager) {

    var gameRoom: GameRoom? = null
    var uid = ILoginInteract.uId
    /**
     * Counts reconnect attempts in needReconnect, which allows at most 15. Every refreshRoomInfo
     * response resets it to 0.
     */
    private var reconnectIndex = 0
    private var roomInfo: RoomInfo? = null
    val scope = MainScope() + CoroutineName("room:cache")
    /**
     * Counts status retries. getRoomStatus and reTryGetGameStatus share this counter and the
     * in-flight flag below it.
     */
    private var roomStatusIndex = 0
    private var roomStatusChecking = false
    /**
     * The first callback receives an Int from the timer and polls for the second player. The
     * second callback ends the game if fewer than two players are present.
     */
    val userJoinCheckTimer = TimerSecondKt(false, 30, 3000, {
        userLoginCheckTimer(it)
    }, {
        userNotJoinOverTime()
    })

    private fun userLoginCheckTimer(time: Int) {
        manager.socketManager?.getRoomInfo(false) { call, data ->
            val players = data.optJSONObject("data")?.optJSONArray("players") ?: return@getRoomInfo
            // Exactly two players stops the timer. Any other count only logs and waits for the
            // next call. A response without a players array is ignored.
            if (players.length() == 2) {
                userJoinCheckTimer.stop()
            } else {
                // 等待对方玩家加入
                "等待对方玩家加入".log(TAG)
            }
        }
    }

    private fun userNotJoinOverTime() {
        manager.socketManager?.getRoomInfo(false) { call, data ->
            val players = data.optJSONObject("data")?.optJSONArray("players") ?: return@getRoomInfo
            // Zero or one player ends the game through manager.onGameEnd, using the same message
            // that is toasted. Two or more players do nothing.
            if (players.length() < 2) {
                SLog.d(TAG, "对方玩家已掉线, 无法继续进行游戏!")
                "对方玩家已掉线, 无法继续进行游戏!".toast()
                manager.onGameEnd("对方玩家已掉线, 无法继续进行游戏!")
            }
        }
    }

    fun refreshRoomInfo(call: () -> Unit) {
        manager.socketManager.getRoomInfo(false) { _, data ->
            reconnectIndex = 0
            SLog.d(TAG, "房间信息:" + data.toString())
            if (data.optInt("code") == 200) {
                roomInfo =
                    DataConversion.conversionData(
                        data.optJSONObject("data")?.toString(),
                        RoomInfo::class.java
                    )
                // Init is sent when status is 1. Otherwise it is sent only when two players are
                // present, this client created the room and a selection exists. For example,
                // status 0 with two players on a non-creator client sends nothing.
                if (roomInfo!!.status == 1) {
                    // 此处代表着房间里的用户已经集齐了
                    "房间已准备妥当，执行init".log(TAG)
                    manager.socketManager.playerInit("player") { call, data ->
                        manager.socketManager.onStartGameInit()
                    }
                } else if (roomInfo!!.players.size == 2 && manager.isRoomCreator && manager.info.hasSelected) {
                    "房间玩家已全部加入，执行center".log(TAG)
                    manager.socketManager.playerInit("player") { call, data ->
                        manager.socketManager.onStartGameInit()
                    }
                }
            } else {
                data.toString().log(TAG)
            }
            // The caller is notified for every response, right after init is requested; it does
            // not wait for init to finish.
            call.invoke()
        }
    }

    fun loadGameInfo(gameId: String, call: (result: Boolean) -> Unit) {
        ScriptGameConn.getLogin(object : DataCallBack<LoginBean> {
            override fun onSuccess(data: LoginBean) {
                // The token is saved before status polling starts. On login failure the hall
                // manager's roomError runs and call is never invoked.
                SPUtil.putString("gameToken", data.token)
                "登录到游戏服务器".log(TAG)
                getRoomStatus(gameId, call)
            }

            override fun onFailed(code: Int, msg: String) {
                ToastUtil.toast("登录到游戏服务器失败！")
                gameError()
            }
        })
    }

    private fun getRoomStatus(gameRoomId: String, call: (result: Boolean) -> Unit) {
        // A call made while a request is in flight returns without ever invoking its callback.
        if (roomStatusChecking) {
            return
        }
        roomStatusChecking = true
        ScriptGameConn.gameStatus(gameRoomId.toInt(), object : DataCallBack<GameStatus> {
            override fun onSuccess(data: GameStatus) {
                // Status 0 retries, 1 resets both counters and loads the room, and any other value
                // reports false.
                if (data.status == 0) {
                    "游戏房间尚未创建成功, 等待....(${roomStatusIndex})".log(TAG)
                    reTryGetGameStatus(gameRoomId, call)
                } else if (data.status == 1) {
                    // 游戏准备好了
                    roomStatusIndex = 0
                    roomStatusChecking = false
                    getRoomInfo(gameRoomId, call)
                } else {
                    "未定义的游戏房间状态".log(TAG)
                    roomStatusChecking = false
                    call.invoke(false)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                // Code 500 reports false at once. Any other failure retries under the same limit
                // as status 0.
                if (code == 500) {
                    // 房间不可用的
                    "获取房间status信息失败 $code $msg".log(TAG)
                    call.invoke(false)
                } else {
                    reTryGetGameStatus(gameRoomId, call)
                }
            }
        })
    }

    private fun reTryGetGameStatus(gameRoomId: String, call: (result: Boolean) -> Unit) {
        // 1秒后重试，超过15次视为失败
        postMainDelayed(1000) {
            // The counter is incremented before the check, so the 16th retry reports false, about
            // 16 seconds after polling starts.
            roomStatusIndex++
            roomStatusChecking = false
            if (roomStatusIndex > 15) {
                "游戏初始化时间内过长".log(TAG)
                call.invoke(false)
                return@postMainDelayed
            }
            // If either manager has been removed from CacheData, polling stops silently and call
            // is never invoked.
            val hallManager = CacheData.getHallManager(manager.roomId)
            val gameManager = CacheData.getManager(gameRoomId)
            if (hallManager == null || gameManager == null) {
                "数据已经清理 ${manager.roomId} $gameRoomId".log(TAG)
                return@postMainDelayed
            }
            getRoomStatus(gameRoomId, call)
        }
    }

    private fun getRoomInfo(gameRoomId: String, call: (Boolean) -> Unit) {
        "查询房间的信息详情:${gameRoomId}".log(TAG)
        ScriptGameConn.roomInfo(gameRoomId, object : DataCallBack<GameRoom> {
            override fun onSuccess(data: GameRoom?) {
                if (data == null) {
                    "游戏数据加载失败".log(TAG)
                    call.invoke(false)
                    return
                }
                // The lock is on the class object, so it is shared by every RoomLogic instance.
                // When the same room id already has a socket manager, it returns without invoking
                // call.
                synchronized(RoomLogic::class.java) {
                    SLog.d(TAG, "GAME ID ${gameRoom?.id} ${data.id}")
                    if (gameRoom != null && gameRoom?.id == data.id && manager.socketManager != null) {
                        // 说明房间已经设置过了，就不需要重复设置了
                        "无需重复设置数据".log(TAG)
                        return
                    }
                    gameRoom = data
                    if (manager.socketManager == null) {
                        manager.socketManager = ClientSocketManager(gameRoomId)
                    }
                    // 1.请求成功后，创建长连接
                    "创建游戏服务的长连接".log(TAG)
                    manager.socketManager.onCreateClient(data.connectionUrl)
                    // The join-check timer starts only after the socket is created, and the caller
                    // gets true afterwards.
                    userJoinCheckTimer.start()
                    call.invoke(true)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                "游戏数据加载失败".log(TAG)
                if (code == 500) {
                    // On code 500 the hall room is asked to close with -1, and the result is
                    // ignored. call(false) follows either way.
                    ScriptDrameConn.closeRoom(manager.roomId, -1, object : DataCallBack<Any?> {
                        override fun onSuccess(data: Any?) {

                        }

                        override fun onFailed(code: Int, msg: String?) {

                        }
                    })
                }
                call.invoke(false)
            }
        })
    }

    private fun gameError() {
        CacheData.getHallManager(manager.roomId)?.roomError()
    }

    fun needReconnect() {
        ("重新连接长连接" + reconnectIndex).log(TAG)
        // Nothing happens once the game manager for manager.gameId has been removed. Nothing
        // happens either while gameRoom is still null.
        if (CacheData.getManager(manager.gameId) == null) {
            "数据已经清理，不需要重连！".log(TAG)
            return
        }
        if (gameRoom != null) {
            // Each attempt marks reconnection and waits 2 s on the IO dispatcher before reopening
            // the socket. Without network it calls itself again, using another attempt. So about
            // 15 offline checks, roughly 30 s, lead to the service error.
            if (reconnectIndex < 15) {
                reconnectIndex++
                manager.onReConnect()
                manager.stateUtil.isReconnection = true
                scope.launch(Dispatchers.IO) {
                    delay(2000)
                    if (NetUtil.isNetConnect()) {
                        manager.socketManager?.onCreateClient(gameRoom!!.connectionUrl)
                    } else {
                        "网络连接不可用".log(TAG)
                        needReconnect()
                    }
                }
            } else {
                "重连次数已达最大,不需要再次重连".log(TAG)
                manager.onServiceError(true, "无法连接到游戏服务！")
            }
        }
    }

    companion object {
        private const val TAG = "RoomLogic"
    }
}
