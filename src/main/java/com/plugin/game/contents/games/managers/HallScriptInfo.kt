/*
 * Keeps the hall's current drama series, script and player role in step with the server, and turns
 * room and game changes into calls on the owning HallDataManager. Selections arrive as ids through
 * onSelect or refreshSeries and go to getSeries, which fetches the series detail and hands it to
 * resetData. resetData resolves the script and role, then notifies either the running game or the
 * hall's script listeners. Room updates come through the gameCreate setter, which either starts
 * game setup in initGameData or re-queries the room in gameContentChange. Calls that reach the UI
 * are launched on the manager's scope with the main dispatcher, while the cover image loads on the
 * IO dispatcher.
 */
package com.plugin.game.contents.games.managers

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.common.script.utils.ApplicationUtil
import com.common.script.utils.ArrayUtils
import com.common.script.utils.ImageLoad
import com.common.script.utils.NetUtil
import com.common.script.utils.SPUtil
import com.plugin.game.beans.ReqListData
import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter
import com.plugin.game.contents.games.beans.FriendPraise
import com.plugin.game.contents.games.beans.GameCreate
import com.plugin.game.contents.games.util.StartGameUtil
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.plugin.game.util.GameImUtil
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast
import com.dornelia.interact.game.bean.QueryRoomData
import com.dornelia.interact.login.ILoginInteract
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bound for its whole life to one HallDataManager, whose gameId, roomData, roomId and observer
 * lists it reads and updates.
 */
class HallScriptInfo(val manager: HallDataManager) {
    private val TAG = "HallScriptInfo"

    //    系列
    var series: Series? = null

    //    系列下剧本
    var seriesScript: SeriesScript? = null

    //    当前玩家剧本信息
    var character: SeriesScriptCharacter? = null

    //    房间是否为空
    var loadEmptyRoom = false

    //    游戏内容变更
    var gameCreate: GameCreate? = null
        set(value) {
            field = value
            // A result means a game exists for the room. The current user's entry in the room's
            // player list supplies the token saved under gameToken, and the game is then set up
            // under the room data id. Any other value only triggers a fresh room query.
            if (value!!.isResult) {
                val uId = ILoginInteract.uId
                val playerBean =
                    value.roomData.opts.players.find { it.uid == uId }!!
                SPUtil.putString("gameToken", playerBean.token)
                initGameData(value.roomData.id)
            } else {
                gameContentChange()
            }
        }

    fun initGameData(gameId: String) {
        "初始化游戏数据相关:$gameId".log(TAG)
        // manager.gameId is set before the asynchronous load starts. A repeated call for the same
        // id, during that load or after it, returns here instead of starting a second load.
        if (manager.gameId == gameId) {
            ("当前游戏:$gameId" + "正在初始化，无需重复初始化！").log(TAG)
            return
        }
        manager.gameId = gameId
        SPUtil.putBoolean("gameCommunicate", true)

        CacheData.setManager(gameId).roomId = manager.roomId
        CacheData.setManager(gameId).roomLogic.loadGameInfo(gameId) { loadGame ->
            if (loadGame) {
                //                游戏数据初始化完成, 开启游戏通讯管道
                seriesScript?.let {
                    // Saved as the roomId and the cover url joined by a comma. For example, room
                    // 12 gives a value starting with "12," followed by the url. Nothing is saved
                    // when no script is loaded.
                    SPUtil.putString("cacheRoom", "${manager.roomId},${it.coverUrl}")
                }
                // The game service starts only after the game data has loaded. The hall UI is then
                // told about the game on the main dispatcher.
                StartGameUtil.startGameService(gameId)
                "已注册界面回调监听 HallDataManager:${manager.roomId}${manager.iuiGameHall.obsSize()}".log(
                    TAG
                )
                manager.scope.launch(Dispatchers.Main) {
                    manager.iuiGameHall.gameCreate(manager.gameId)
                }
            } else {
                "房间状态异常".log(TAG)
                manager.scope.launch(Dispatchers.Main) {
                    // On a failed load, a QYMate room leaves the hall and any other room ends the
                    // game. The cached game manager is then dropped and the room is queried again,
                    // so roomData reflects the server.
                    if (manager.roomData?.isQYMate == true) {
                        manager.exitHall()
                    } else {
                        manager.gameOver(manager.gameId)
                    }
                }
                CacheData.remove(manager.gameId)
                gameContentChange()
            }
        }
        // The cover loads on the IO dispatcher alongside the game data load and does not depend on
        // its result, so scriptCover can still be null when first read. Nothing is loaded when no
        // script is set.
        manager.scope.launch(Dispatchers.IO) {
            seriesScript?.let {
                scriptCover = ImageLoad.getBitmapByUrl(
                    ApplicationUtil.getInstance().context as Context,
                    it.coverUrl, 120, 120
                )
            }
        }
    }

    //    剧本封面
    var scriptCover: Bitmap? = null

    //    点赞
    var friendPraise: FriendPraise? = null

    /**
     * Applies a series, script and role selection given by ids. With a series loaded, dsId 0 is
     * rejected with a toast, the same dsId re-resolves script and role from the loaded series
     * without a request, and another dsId fetches that series. With no series yet, every dsId goes
     * to getSeries, including 0, which there marks the room empty.
     */
    fun onSelect(dsId: Int, diId: Int, drId: Int) {
        "onSelect $dsId $diId $drId".log(TAG)
        series?.let {
            if (dsId == 0) {
                SLog.d(TAG, "需要更新的系列ID错误")
                "需要更新的系列ID错误".toast()
                return
            }
            "当前已有系列数据".log(TAG)
            if (it.dsId == dsId) {
                resetData(it, diId, drId)
            } else {
                if (it.dsId == dsId && seriesScript?.diId == diId && character?.drId == drId) {
                    "剧本与玩家角色未变更".log(TAG)
                    return
                } else {
                    "切换新的系列数据".log(TAG)
                    //            从网络获取新的集列列表
                    getSeries(dsId, diId, drId)
                }
            }
        } ?: run {
            "初始化系列数据".log(TAG)
            getSeries(dsId, diId, drId)
        }
        val gameRoomId = manager.roomData?.gameRoomId
        if (manager.roomData?.status == 1.toShort()) {
            TextUtils.isEmpty(gameRoomId)
        }
    }

    /**
     * Re-fetches the current selection. Does nothing until series, script and role are all set.
     */
    fun refreshSeries() {
        val series = series ?: return
        val seriesScript = seriesScript ?: return
        val character = character ?: return
        getSeries(series.dsId, seriesScript.diId, character.drId)
    }

    /**
     * Queries the room and handles the result in this order. A changed room id moves the data to
     * another hall manager, and an unchanged running game is left alone. An under-filled match
     * room is exited. Otherwise roomData is replaced and the hall UI is told.
     */
    fun gameContentChange() {
        ScriptDrameConn.queryRoomData(object : DataCallBack<QueryRoomData?> {
            override fun onSuccess(t: QueryRoomData?) {
                if (t == null) {
                    SLog.d(
                        TAG,
                        "游戏数据同步失败"
                    )
                    "游戏数据同步失败".toast()
                } else {
                    // Applies only when roomData is already set. On the first query roomData is
                    // null, and the result is simply stored further down.
                    if (manager.roomData != null && manager.roomData?.roomId != t.roomId) {
                        "玩家所在房间变更".log(TAG)
//                    断开IM
                        GameImUtil.release()
                        // With no hall UI observers, the old hall entry is removed and the hall
                        // service is restarted for the new room. With observers, the UI switches
                        // id itself. Either way the new data goes to the hall manager for
                        // t.roomId, and this manager's roomData is left unchanged.
                        val hallDataManager =
                            if (manager.iuiGameHall.obsSize() == 0) {
                                CacheData.removeHall(manager.roomData?.roomId)
                                CacheData.setHallManager(t.roomId).apply {
                                    StartHallUtil.restartHallService(t.roomId, 4)
                                }
                            } else {
//                                (大厅)更新游戏内容
                                manager.iuiGameHall.hallExchangeId(t.roomId)
                                CacheData.setHallManager(t.roomId)
                            }
                        hallDataManager.roomData = t
                        return
                    }

                    // Old and new status both 2 means a game is still running, so the room data is
                    // not updated. If no game manager is cached for t.gameRoomId, the hall exits
                    // or the game ends, as in initGameData.
                    if (manager.roomData?.status == 2.toShort() && manager.roomData?.status == t.status) {
                        "游戏进行中.不需要更新房间的信息！！！".log(TAG)
                        if (CacheData.getManager(t.gameRoomId) == null) {
                            "游戏数据异常！".log(TAG)
                            manager.scope.launch(Dispatchers.Main) {
                                if (t.isQYMate) {
                                    manager.exitHall()
                                } else {
                                    manager.gameOver(t.gameRoomId)
                                }
                            }
                        }
                        return
                    }

                    // A createType "2" room still at status 0 with fewer than two users, for
                    // example one user left, is exited.
                    if (t.status == 0.toShort() && t.roomUserList.size < 2 && "2" == t.createType) {
                        "#奇遇的匹配房间内人数已不满状态出错，退出".log(TAG)
                        manager.scope.launch(Dispatchers.Main) {
                            manager.exitHall()
                        }
                        return
                    }

                    manager.roomData = t
                    manager.scope.launch(Dispatchers.Main) {
                        manager.iuiGameHall.hallStatusChange()
                    }
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                // No room (QueryRoomData.CODE_NO_ROOM, as when the host dismissed it) closes the hall; any
                // other failure only shows a toast.
                if (code == QueryRoomData.CODE_NO_ROOM) {
                    manager.scope.launch(Dispatchers.Main) {
                        manager.exitHall()
                    }
                } else {
                    SLog.d(
                        TAG,
                        "游戏数据同步失败 : $code $msg"
                    )
                    "游戏数据同步失败".toast()
                }
            }
        })
    }

    /**
     * Resolves the script by diId and the role by drId within the given series. Listeners are
     * notified only if series, script and role all end up non-null.
     */
    private fun resetData(
        series: Series,
        diId: Int,
        drId: Int
    ) {
//            切换系列剧集列表或者绑定新剧本
        this.series = series
        seriesScript = series.dramaInfoDTOS?.find { it.diId == diId }
        // drId 0 means no role was passed, so the current user's drId from the room user list is
        // used, falling back to 0.
        val drid = if (drId == 0) {
            val playerUid = ILoginInteract.uId
            manager.roomData?.roomUserList?.find { it.getuId() == playerUid }?.drId ?: drId
        } else drId
        character = seriesScript?.dramaRoleDTOS?.find { it.drId == drid }
        // When no role matches, the host takes the first role and everyone else the second. With
        // too few roles, getOrNull leaves character null and nothing is notified. Example: drId 0,
        // the user's room drId is 7 and no role has 7, so the host gets index 0.
        if (character == null) {
            character = seriesScript?.dramaRoleDTOS?.getOrNull(if (manager.isHost) 0 else 1)
        }
        "系列数据获取完毕:${manager.iuiIScriptChanges.obsSize()}".log(TAG)
        "已切换到切换剧本$diId $drId".log(TAG)
        if (this.series != null && seriesScript != null && character != null) {
            "游戏状态${manager.roomData?.status}".log(TAG)
            // During a game (status 2) or in a createType "2" room, the running game manager
            // refreshes its room view. Otherwise the hall listeners get the new series, script and
            // role.
            if (manager.roomData?.status == 2.toShort() || manager.roomData?.createType == "2") {
                "正在游戏中, 刷新游戏页面的房间信息".log(TAG)
                manager.scope.launch(Dispatchers.Main) {
                    val gameManager = CacheData.getManager(manager.gameId)
                    gameManager?.contentRequests?.onRoomRefresh()
                }
            } else {
                "已注册大厅回调${manager.roomId} ${manager.iuiIScriptChanges.obsSize()}".log(TAG)
                manager.scope.launch(Dispatchers.Main) {
                    manager.iuiIScriptChanges.onSeriesChange(
                        series,
                        seriesScript!!,
                        character!!
                    )
                }
            }
        }
    }

    /**
     * dsId 0 marks the room empty and calls onEmptySeries directly on the calling thread, without
     * a request. Any other id clears the flag and fetches the series, passing a non-null result to
     * resetData.
     */
    private fun getSeries(dsId: Int, diId: Int, drId: Int) {
        "getSeries ???? $dsId".log(TAG)
        if (dsId == 0) {
            loadEmptyRoom = true
            manager.iuiIScriptChanges.onEmptySeries()
            return
        }
        loadEmptyRoom = false
        ScriptDrameConn.queryDramaSeriesDetail(dsId, object : DataCallBack<Series> {
            override fun onSuccess(t: Series?) {
                if (t == null) {
                    SLog.d(
                        TAG,
                        "获取剧本数据失败"
                    )
                    "获取剧本数据失败".toast()
                } else {
                    resetData(t, diId, drId)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                SLog.d(
                    TAG,
                    "获取剧本数据失败 : ${msg ?: ""}"
                )
                "获取剧本数据失败".toast()
            }
        })
    }

    /**
     * Host only. Type "2" switches to a random other series, and an empty type does nothing. Any
     * other type moves to the next script in the current series, or to another series after the
     * last script.
     */
    fun scriptRecommendation(type: String) {
        if (!manager.isHost)
            return
        if (TextUtils.isEmpty(type)) {

        } else if (type == "2") {
            getRecommendationSeriesList()
        } else {
            if (series == null || seriesScript == null)
                return

            val dramaList = series?.dramaInfoDTOS ?: return
            // indexOf gives -1 when seriesScript is not in the list, which selects the first
            // script. With three scripts and the current one at index 1, index 2 is selected; at
            // index 2, another series is chosen.
            val index = dramaList.indexOf(seriesScript)
            if (index == dramaList.size - 1) {
                "最后一个剧本, 推荐其他系列剧本".log(TAG)
                getRecommendationSeriesList()
            } else {
//                    同系列 下一个剧本
                StartHallUtil.selectScript(
                    series?.dsId!!,
                    dramaList[index + 1].diId, manager.roomId
                ) {
                    "通系列剧本推荐：切换剧本请求已发送${series?.dsId} ${dramaList[index + 1].diId}".log(
                        TAG
                    )
                }
            }
        }
    }

    private fun getRecommendationSeriesList() {
        if (!NetUtil.isNetConnect())
            return
        // Reads the first page of up to 10 series. With one series or none, there is nothing to
        // switch to.
        ScriptDrameConn.queryRoomSeriesList(1, 10, object : DataCallBack<ReqListData<Series>> {
            override fun onSuccess(listData: ReqListData<Series>) {
                if (ArrayUtils.getSize(listData.list) <= 1) {
                    "剧本切换失败（没有系列可以切换）".log(TAG)
                } else {
                    val serialSetList = listData.list
                    // Removes the current series, scanning from the end and stopping at the first
                    // match. Example: ten returned with the current one among them leaves nine
                    // candidates; if it is absent, all ten stay.
                    series?.let { serial ->
                        for (i in serialSetList.size - 1 downTo 0) {
                            if (serialSetList[i].dsId == serial.dsId) {
                                serialSetList.removeAt(i)
                                break
                            }
                        }
                    }
                    getSeriesDetail(
                        serialSetList[Random.nextInt(serialSetList.size)].dsId
                    )
                }
            }

            override fun onFailed(code: Int, msg: String) {
                "剧本切换失败（插叙剧集列表失败）".log(TAG)
            }
        })
    }

    /**
     * Fetches a series' scripts and asks for a random one to be selected in this room. The index
     * is drawn once, so the logged id matches the one sent.
     */
    private fun getSeriesDetail(dsId: Int) {
        //        系列查询 查全部剧本
        ScriptDrameConn.queryDramaSeriesDetail(dsId, object : DataCallBack<Series> {
            override fun onSuccess(t: Series) {
                if (ArrayUtils.isEmpty(t.dramaInfoDTOS)) {
                    "剧本切换失败（没有剧集可以切换）".log(TAG)
                } else {
                    val random = Random.nextInt(t.dramaInfoDTOS.size)
//                        系列下 切换剧本
                    StartHallUtil.selectScript(
                        dsId, t.dramaInfoDTOS[random].diId, manager.roomId
                    ) {
                        "切换剧本请求已发送$dsId ${t.dramaInfoDTOS[random].diId}".log(TAG)
                    }
                }
            }

            override fun onFailed(code: Int, msg: String) {
                "剧本切换失败（系列查询失败）".log(TAG)
            }
        })
    }
}
