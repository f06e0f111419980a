/*
 * Implements (String) -> Unit and passes the chosen type to a fresh QueryRoomStarter on every
 * call.
 */
package com.plugin.game.kts.fragments

/**
 * 匹配条件选好后：先查询是否已有房间，没有再按所选的类型开始匹配
 */
class MatingConditionCallback(private val fragment: HomeKtFragment) : (String) -> Unit {
    override fun invoke(type: String) {
        QueryRoomStarter(fragment).invoke(type)
    }
}
