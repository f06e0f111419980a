/*
 * Callbacks for a room's preparation page: role changes, loaded info, back key, clearing state,
 * and restoring an audience member to player, where onSelect's nullable reload flag defaults to
 * false.
 */
package com.plugin.game.contents.games.interfaces.base

interface IHallPrepare {

    /**
     * 监听房间内角色变动时，准备监听(建房者，玩家，观众)
     */
    fun onStatusChange()

    /**
     * 准备信息加载完成后
     */
    fun onInfoLoad()

    /**
     * 当前页面返回键
     */
    fun hallBack()

    /**
     * 是否是删除状态
     */
    fun clearStatus ()

    /**
     * 观众恢复玩家
     */
    fun onSelect(reload: Boolean? = false)
}
