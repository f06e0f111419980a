/*
 * Callbacks that a room view implements for room info changes, selection, the friend-wait timer
 * and series choice, tagged by seriesType.
 */
package com.plugin.game.contents.games.view.scripts

import com.plugin.game.beans.Series
import com.plugin.game.beans.SeriesScript
import com.plugin.game.beans.SeriesScriptCharacter

interface IRoomScript {
    val seriesType: Int

    fun onInfoChange()

    fun onSelect(reload: Boolean? = false)

    fun waitFindFriend(timer: Int)

    fun onSeries(series: Series, script: SeriesScript, character: SeriesScriptCharacter)
}
