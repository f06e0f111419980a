/*
 * Fetches the praise detail entries for a target user and game and posts them to detailData, each
 * paired with the IM user info for that entry's toUId. Non-200 codes, and a null or empty list,
 * are thrown as BaseNetException, so nothing is posted in those cases.
 */
package com.plugin.game.kts.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.plugin.game.kts.api.GameKtApiService
import com.plugin.game.kts.bean.FriendGamePraiseDetailBean
import com.plugin.game.kts.bean.req.FriendGamePraiseDetailReq
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.UiState
import com.dornelia.interact.im.IIMInteract

class FriendGamePraiseDetailVM : BaseViewModel() {

    private val _detailData = MutableLiveData<List<FriendGamePraiseDetailBean>>()
    val detailData: LiveData<List<FriendGamePraiseDetailBean>> = _detailData

    fun loadPraiseDetail(targetUId: Long, gameId: String) {
        launchLiveData("互评详情", UiState.INIT) {
            val resp = GameKtApiService.getFriendGamePraiseDetail(
                FriendGamePraiseDetailReq(
                    targetUId, gameId
                )
            )
            if (resp.code == 200) {
                // An empty list is treated the same as a missing one, as a -998 "no data" error.
                if (resp.data == null || resp.data!!.isEmpty()) {
                    throw BaseNetException(0, -998, "无数据")
                }
                _detailData.smartPost(resp.data!!.map {
                    // getUserInfo is forced non-null here, so if any entry's toUId has no user
                    // info, the whole mapping throws and no list is posted.
                    FriendGamePraiseDetailBean(it, IIMInteract.getUserInfo(it.toUId)!!)
                })
            } else {
                throw BaseNetException(resp.code, msg = resp.realMessage)
            }
        }
    }

}
