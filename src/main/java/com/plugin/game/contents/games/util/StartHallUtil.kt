/*
 * Routes the user into a game hall room. It first asks the server, through
 * ScriptDrameConn.queryRoomData, which room the user is already in, then creates, joins, switches
 * script or re-enters to match. Every path that succeeds ends in checkResult. That method
 * registers a HallDataManager in CacheData, restarts GameHallService with the room id and origin
 * code, and then opens GameHallActivity or shrinks the room into a pop. Creating and joining don't
 * hand back a room id; startHall queries again afterwards and reads the id from that answer. All
 * results come back through network callbacks.
 */
package com.plugin.game.contents.games.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.common.script.utils.ApplicationUtil
import com.plugin.game.contents.games.GameHallActivity
import com.plugin.game.contents.games.managers.HallDataManager
import com.plugin.game.contents.games.managers.HallPopManager
import com.plugin.game.contents.games.services.GameHallService
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast
import com.dornelia.interact.game.bean.QueryRoomData
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog
import kotlin.jvm.JvmStatic

object StartHallUtil {

    private const val TAG = "StartHallUtil"

    /**
     * Intent extra key under which restartHallService puts the room id for GameHallService.
     */
    const val ROOM_ID = "roomId"

    /**
     * 是否是停止服务
     */
    const val STOP = "stop"

    /**
     * 从哪里来
     * 1：short_link，
     * 2:win_room_add，
     * 3:win_room_next，
     * 4:origin，
     * 5：change_drama
     */
    const val FROM = "from"

    /**
     * 创建房间
     * @param dsId 剧本数组id
     * @param diId 剧本id
     * @param drId 房间id
     * @param call 回调房间id
     */
    @JvmStatic
    fun createOrSelectHall(
        context: Context,
        dsId: Int,
        diId: Int,
        drId: Int,
        call: (String) -> Unit,
        isEnter: Boolean = true,
    ) {
        // The current room decides the branch: none means create, the same script means enter, and
        // a joinable status means switch script.
        ScriptDrameConn.queryRoomData(object : DataCallBack<QueryRoomData> {
            override fun onSuccess(t: QueryRoomData?) {
                if (t != null) {
                    // This branch and the no-script branch below pass isEnter as true to
                    // checkResult whatever the caller asked for, so the activity is opened.
                    if (t.diId == diId) {//已创建，点击进房
                        checkResult(context, 4, true, t)
                        call.invoke(t.roomId)
                    } else if (t.status.toInt() == 0 || t.status.toInt() == 1) {//已加入，重新选本，未选本
                        // With no script picked in the hall, the existing room is entered
                        // unchanged instead of calling chooseDrama.
                        if (dsId <= 0 && diId <= 0) {// 大厅没有选择剧本
                            checkResult(context, 4, true, t)
                            call.invoke(t.roomId)
                        } else {
                            val roomId = t.roomId
                            // The callback runs after chooseDrama succeeds or fails (selectId is
                            // null on failure). startHall then re-queries with origin 5 and
                            // reports the room id captured from the earlier query.
                            selectScript(dsId, diId, roomId) { selectId ->
                                startHall(
                                    context,
                                    5,
                                    isEnter,
                                    { call.invoke(t.roomId) },
                                    { })
                            }
                        }
                    } else if (t.status.toInt() == 4) {
                        SLog.d(TAG, "在房间取消发布后方可发出邀请")
                        "在房间取消发布后方可发出邀请".toast()
                    } else {
                        SLog.d(TAG, "当前房间不可切换剧本")
                        "当前房间不可切换剧本".toast()
                    }
                } else {
                    // No current room: create one, then let startHall find the new room's id. The
                    // empty failure lambda means the caller's call is never invoked when creation
                    // fails.
                    createRoom(dsId, diId, drId, {
                        startHall(context, 4, isEnter, { call.invoke(it) }, {})
                    }, {})
                }
            }

            // A failed query is handled exactly like having no room.
            override fun onFailed(code: Int, msg: String?) {
                createRoom(dsId, diId, drId, {
                    startHall(context, 4, isEnter, { call.invoke(it) }, { })
                }, { })
            }
        })
    }

    /**
     * 创建房间
     * @param dsId 剧本数组id
     * @param diId 剧本id
     * @param drId 房间id
     * @param call 回调房间id
     */
    @JvmStatic
    fun createHall(
        context: Context,
        dsId: Int,
        diId: Int,
        drId: Int,
        call: (String) -> Unit,
        isEnter: Boolean = true,
        createError: (String) -> Unit,
    ) {
        // Creating is refused whenever a room comes back. A null result or a failed query leads to
        // createRoom here.
        ScriptDrameConn.queryRoomData(object : DataCallBack<QueryRoomData> {
            override fun onSuccess(t: QueryRoomData?) {
                if (t == null) {
                    createRoom(dsId, diId, drId, {
                        startHall(context, 4, isEnter, { call.invoke(it) }, { })
                    }, { createError("创建房间失败") })
                    return
                }
                // Any room returned blocks creation, whatever its script or status; createError
                // gets the same text as the toast.
                SLog.d(TAG, "退出当前所在房间后方可创建")
                "退出当前所在房间后方可创建".toast()
                createError.invoke("退出当前所在房间后方可创建")
            }

            override fun onFailed(code: Int, msg: String?) {
                createRoom(dsId, diId, drId, {
                    startHall(context, 4, isEnter, { call.invoke(it) }, { })
                }, { createError("创建房间失败") })
            }
        })
    }

    /**
     * Reports roomId when chooseDrama succeeds and null when it fails, so callers can tell the two
     * apart.
     */
    fun selectScript(dsId: Int, diId: Int, roomId: String, call: (String?) -> Unit) {
        ScriptDrameConn.chooseDrama(dsId, diId, roomId, object : DataCallBack<Any> {
            override fun onSuccess(t: Any?) {
                call.invoke(roomId)
            }

            override fun onFailed(code: Int, msg: String?) {
                call.invoke(null)
            }
        })
    }

    /**
     * 获取房间信息并启动房间
     * @param context
     * @param roomId 房间号
     * @param from 1：short_link，2:win_room_add，3:win_room_next，4:origin，5：change_drama, 持续更新
     */
    @JvmStatic
    fun getRoomInfo(
        context: Context,
        roomId: String,
        from: Int,
        call: (String) -> Unit,
        isEnter: Boolean = true,
    ) {
        // Null results are dropped here, so call only runs with a real id or, after a fresh join,
        // an empty string.
        startHallId(context, roomId, from, { it?.let(call) }, isEnter)
    }

    /**
     * start game by roomId
     *
     * @param context
     * @param roomId  room id
     * @param from     1：short_link，2:win_room_add，3:win_room_next，4:origin，5：change_drama, 持续更新
     */
    @JvmStatic
    fun startHallId(
        context: Context,
        roomId: String,
        from: Int,
        call: (String?) -> Unit,
        isEnter: Boolean = true,
    ) {
        // An empty id is only logged; call is not invoked at all.
        if (TextUtils.isEmpty(roomId)) {
            "房间号为空".log(TAG)
            return
        }
        ScriptDrameConn.queryRoomData(object : DataCallBack<QueryRoomData> {
            override fun onSuccess(t: QueryRoomData?) {
                if (t == null) {
                    joinRoom(roomId) {
                        // The caller gets an empty string, not the room id, because the id found
                        // by startHall is not passed on.
                        startHall(context, from, isEnter, { call.invoke("") }, {})
                    }
                } else {
                    // Already in the requested room, so no join request is sent and the room is
                    // entered directly.
                    if (t.roomId == roomId) {//已加入
                        checkResult(context, from, isEnter, t)
                        call.invoke(roomId)
                    } else {
                        // Inside a different room, joining is refused and call gets null.
                        SLog.d(TAG, "退出当前房间才可以加入其他房间")
                        "退出当前房间才可以加入其他房间".toast()
                        call.invoke(null)
                    }
                }
            }

            // As in onSuccess with a null room, a failed query leads to a join attempt.
            override fun onFailed(code: Int, msg: String?) {
                joinRoom(roomId) {
                    startHall(context, from, isEnter, { call.invoke("") }, {})
                }
            }
        })
    }

    /**
     * start game
     */
    @JvmStatic
    fun startHall(
        context: Context,
        from: Int = 4,
        isEnter: Boolean = true,
        call: (String) -> Unit,
        fail: (String) -> Unit,
    ) {
        // Re-queries the server rather than taking a room id, so it reflects whatever create or
        // join just did. A null room and a failed query both end in fail with the same message.
        ScriptDrameConn.queryRoomData(object : DataCallBack<QueryRoomData> {
            override fun onSuccess(t: QueryRoomData?) {
                if (t != null) {
                    checkResult(context, from, isEnter, t)
                    call.invoke(t.roomId)
                } else {
                    SLog.d(TAG, "你尚未加入游戏房间")
                    "你尚未加入游戏房间".toast()
                    fail("你尚未加入游戏房间")
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                SLog.d(TAG, "你尚未加入游戏房间")
                "你尚未加入游戏房间".toast()
                fail("你尚未加入游戏房间")
            }

        })
    }

    /**
     * The success payload is ignored; callers learn the new room id through a later startHall
     * query.
     */
    internal fun createRoom(dsId: Int, diId: Int, drId: Int, call: () -> Unit, fail: (String) -> Unit) {
        ScriptDrameConn.createRoom(dsId, diId, drId, object : DataCallBack<Any?> {
            override fun onSuccess(t: Any?) {
                call.invoke()
            }

            override fun onFailed(code: Int, msg: String?) {
                SLog.d(TAG, "房间创建失败")
                "房间创建失败".toast()
                fail.invoke("房间创建失败")
            }
        })
    }

    /**
     * On failure only a log and toast happen and call is not invoked.
     */
    private fun joinRoom(roomId: String, call: (String) -> Unit) {
        ScriptDrameConn.joinOrExitRoom(roomId, 1, object : DataCallBack<Any> {

            override fun onSuccess(t: Any?) {
                call.invoke("")
            }

            override fun onFailed(code: Int, msg: String?) {
                SLog.d(TAG, "加入房间失败！请稍后再试")
                "加入房间失败！请稍后再试".toast()
            }

        })
    }

    /**
     * 重启服务
     * @param from 1：short_link，2:win_room_add，3:win_room_next，4:origin，5：change_drama
     */
    fun restartHallService(roomId: String, from: Int) {
        // STOP is false here, which is how this start is told apart from stopHall's intent to the
        // same service.
        val intent = Intent(ApplicationUtil.getInstance().context, GameHallService::class.java)
        intent.putExtra(ROOM_ID, roomId)
        intent.putExtra(STOP, false)
        intent.putExtra(FROM, from)
        ApplicationUtil.getInstance().context.startService(intent)
    }

    private fun checkResult(context: Context, from: Int = 4, isEnter: Boolean = true, t: QueryRoomData) {
        val roomId = t.roomId
        // The manager is cleared and given the fresh room data before the service restart and the
        // UI launch below.
        val mHallManager: HallDataManager = CacheData.setHallManager(roomId)
        mHallManager.clearUI()
        mHallManager.roomData = t
        restartHallService(roomId, from)
        if (isEnter) {
            // Entering removes any minimized pop first. The else branch keeps the room minimized,
            // shown with the user's avatar.
            HallPopManager.getInstance().removePop()
            GameHallActivity.startHall(context, roomId, 2)
        } else {
            HallPopManager.getInstance().roomMin(roomId, ILoginInteract.avatar)
        }
    }

    /**
     * 退出游戏
     */
    fun stopHall() {
        // No room id is sent; only STOP true.
        val intent = Intent(ApplicationUtil.getInstance().context, GameHallService::class.java)
        intent.putExtra(STOP, true)
        ApplicationUtil.getInstance().context.startService(intent)
    }
}
