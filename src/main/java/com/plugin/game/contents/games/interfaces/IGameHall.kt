/*
 * Callbacks a room screen implements for events inside the room: leaving, dissolving or
 * minimizing, background and loading changes, error and ready states, game created or dissolved,
 * role changes, opening IM and switching to another room id. The interface fixes no call order;
 * each method is a separate notification.
 */
package com.plugin.game.contents.games.interfaces

interface IGameHall {

    /**
     * 房间内页面离开方式(第一次确认关闭，第二次关闭时非正常情况)
     */
    fun exitHall(dissolution: Boolean)

    /**
     * 回到房间列表页面的方式（我的房间；找搭子；房间详情）
     */
    fun exitToMate(type: String)

    /**
     * 房间内背景图片
     */
    fun resetHallBg(res: Int)

    /**
     * 房间内最小化
     */
    fun minimizeHall()

    /**
     * 房间内loading状态
     */
    fun hallLoading(content: String?, show: Boolean)

    /**
     * 房间内异常
     */
    fun hallAbnormal()

    /**
     * 房间正常初始化
     */
    fun hallInitPrepare()

    /**
     * 房间内创建游戏成功
     */
    fun gameCreate(gameId: String)

    /**
     * 房间游戏解散
     */
    fun gameOver(gameId: String)

    /**
     * 游戏内踢出玩家，游戏内解散
     */
    fun hallOver()

    /**
     * 现阶段直接成为观对局
     */
    fun hallStatusChange()

    /**
     * 房间内打开IM消息列表
     */
    fun openIM()

    /**
     * 删除某些页面的准备
     */
    fun removePrepare()

    /**
     * 房间信息变化
     */
    fun hallExchangeId(roomId: String)
}
