/*
 * Minimal contract for a game in a room: reset state, go back, report type.
 */
package com.plugin.game.contents.games.interfaces.base

interface IHallGame {

    /**
     * 清空状态事件
     */
    fun clearGameStatus()

    /**
     * 返回房间内
     */
    fun hallBack()

    /**
     * 游戏类型
     */
    fun gameType(): String
}
