/*
 * Handles the room query. A non-null result shows a toast saying a room already exists. A null
 * result or a failure starts matching in GameMateActivity with the stored type.
 */
package com.plugin.game.kts.fragments

import com.common.script.utils.ResUtil
import com.plugin.game.R
import com.plugin.game.contents.mate.GameMateActivity
import com.dornelia.base.ext.global.toast
import com.dornelia.interact.game.bean.QueryRoomData
import com.service.access.interfaces.DataCallBack

/**
 * 询问是否存在有效的房间的回调 有房间则不进行匹配
 */
class QueryRoomCallback(private val homeFragment: HomeKtFragment, private val type: String) : DataCallBack<QueryRoomData> {
    override fun onSuccess(t: QueryRoomData?) {
        // A null payload is treated as a failure, so matching still starts.
        if (t == null) {
            onFailed(0, "")
            return
        }
        ResUtil.getString(R.string.login_game_room_has).toast()
    }

    override fun onFailed(code: Int, msg: String) {
        // context!! throws if the fragment is no longer attached when the callback runs.
        GameMateActivity.Companion.startMating(homeFragment.context!!, type)
    }
}
