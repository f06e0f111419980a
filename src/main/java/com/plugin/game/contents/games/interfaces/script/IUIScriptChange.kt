/*
 * Callbacks from script and role selection to the UI: entering the game directly, the no-script
 * case and its prompt clicks, match results, a series switch, accepting the chosen role, and quick
 * matching with a timer. In onSeriesChange only the series is required; script and character may
 * be null.
 */
package com.plugin.game.contents.games.interfaces.script

import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter

interface IUIScriptChange {

    /**
     * 直接进入游戏
     */
    fun enterGame()

    /**
     * 无剧本
     */
    fun onEmptySeries()

    /**
     * 无剧本弹窗点击事件
     * from:AddScript  OutRoom  CancelPrepare
     */
    fun notice(from: String, msg: String)

    /**
     * 直接开始匹配结果
     */
    fun onPrepare(prepare: Boolean, error: Boolean)

    /**
     * 切换角色
     */
    fun onSeriesChange(series: Series, script: SeriesScript?, character: SeriesScriptCharacter?)

    /**
     * 是否同意选择当前角色
     */
    fun switchChose(accept: Boolean)

    /**
     * 快速匹配
     */
    fun quickFind(timer: Int)

}
