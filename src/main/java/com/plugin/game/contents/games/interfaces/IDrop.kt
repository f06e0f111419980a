/*
 * Contract for adding a drop item, throwing the items, then collecting them back.
 */
package com.plugin.game.contents.games.interfaces

import com.plugin.game.beans.DropItem

interface IDrop {

    /**
     * 添加一个道具
     */
    fun setDropItem(item: DropItem)

    /**
     * 投掷道具
     */
    fun drop()

    /**
     * 回收道具
     */
    fun clear()

}
