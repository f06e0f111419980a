/*
 * Given a match type, sends a room query through ScriptDrameConn and leaves QueryRoomCallback to
 * decide whether to start matching.
 */
package com.plugin.game.kts.fragments

import com.plugin.game.net.ScriptDrameConn

/**
 * 请求联网确定当前是否存在可用房间，不存在则开启匹配
 */
class QueryRoomStarter(private val homeFragment: HomeKtFragment) : (String) -> Unit {
    override fun invoke(type: String) {
        ScriptDrameConn.queryRoomData(QueryRoomCallback(homeFragment, type))
    }
}
