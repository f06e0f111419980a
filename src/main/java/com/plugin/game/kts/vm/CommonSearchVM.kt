/*
 * Runs a keyword search for a room and users page by page and publishes results through three
 * LiveData streams. Each call goes through launch, whose body fetches and validates the response
 * and whose state block handles failures. A first page posts the whole response and its room, and
 * every page posts its user list. An empty or failed first page posts an empty response instead,
 * and each failure shows its message, with a 403 also signalling logout.
 */
package com.plugin.game.kts.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.plugin.game.kts.api.GameKtApiService
import com.plugin.game.kts.bean.req.CommonSearchReq
import com.plugin.game.kts.bean.resp.CommonSearchResp
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.page.MyPage
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.UiNetStateData
import com.dornelia.base.vm.vmCallLoginOut

class CommonSearchVM : BaseViewModel() {

    /**
     * Only written for first pages: with real data on success, or with an empty response on EMPTY
     * or FAIL so observers clear old results.
     */
    private val _firstPageResult = MutableLiveData<CommonSearchResp>()
    val firstPageResult: LiveData<CommonSearchResp> = _firstPageResult


    private val _searchRoomResp = MutableLiveData<CommonSearchResp.CommonSearchRoomResp>()
    val searchRoomResp: LiveData<CommonSearchResp.CommonSearchRoomResp> = _searchRoomResp

    /**
     * Posted for every page, including later ones, so it holds only the users of the page just
     * loaded.
     */
    private val _searchUserResp = MutableLiveData<List<CommonSearchResp.CommonSearchUserResp>>()
    val searchUserResp: LiveData<List<CommonSearchResp.CommonSearchUserResp>> = _searchUserResp

    fun loadSearch(keyword: String, page: MyPage) {
        // Taken from the page before launching so the loading state sent with each network state
        // matches the page that was asked for.
        val state = page.toUiState()
        launch("搜索", state = {
            when (it.netState) {
                NetState.EMPTY, NetState.FAIL -> {
                    if (page.isFirstPage) _firstPageResult.smartPost(CommonSearchResp())
                }
                else -> {}
            }
            _defLoadingState.smartPost(UiNetStateData(state, it))
            it.info?.let { info ->
                if (AppUtil.getInstance().isDebug) {
                    toastAndLogDebug(info.msg + "，" + it.tag + "，" + info.code + "，" + info.netCode)
                } else {
                    toast(info.msg)
                }
                // A 403 in either the business code or the network code posts the logout event
                // after the message is shown.
                if (info.code == 403 || info.netCode == 403) {
                    vmCallLoginOut.smartPost(Unit)


                }
            }

        }) {
            val resp = GameKtApiService.searchRoomAndUserData(
                CommonSearchReq(
                    page = page,
                    keyword = keyword
                )
            )
            if (resp.code == 200) {
                val data = resp.data
                // first page needs a room or users, later pages need users
                if (data == null || (if (page.isFirstPage) data.roomDTO.roomId.isEmpty() && data.userList.isEmpty() else data.userList.isEmpty())) {
                    // No data is raised as an error so that state handles it like any
                    // other failure and can clear the first page.
                    throw BaseNetException(0, -998, "无数据")
                }
                // The room is set only on the first page. For example, page two with three users
                // updates only searchUserResp.
                if (page.isFirstPage) {
                    _firstPageResult.smartPost(data)
                    _searchRoomResp.smartPost(data.roomDTO)
                }
                _searchUserResp.smartPost(data.userList)
            } else {
                // A non-200 code becomes an exception so the state block above shows its message
                // and clears the first page.
                throw BaseNetException(resp.code, msg = resp.realMessage)
            }
        }
    }

}
