/*
 * Loads one page of game scripts for an invitation, picking the hot list or the user's own list by
 * isMyScript, and posts that page's items to scriptList. The launch tag joins scriptType and
 * isMyScript, and the loading state comes from the page.
 */
package com.plugin.game.kts.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.plugin.game.kts.api.GameKtApiService
import com.plugin.game.kts.bean.req.ImGameInvitationMyScriptReq
import com.plugin.game.kts.bean.resp.ImGameInvitationScriptResp
import com.dornelia.base.bean.PageResp
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.page.MyPage
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel

class ImGameInvitationVM : BaseViewModel() {

    private val _scriptList = MutableLiveData<List<ImGameInvitationScriptResp>>()  //剧本列表
    val scriptList: LiveData<List<ImGameInvitationScriptResp>> = _scriptList


    fun loadScriptData(scriptType: Int, isMyScript: Boolean, page: MyPage) {
        launchLiveData(
            "im游戏剧本列表" + scriptType + "," + isMyScript,
            page.toUiState()
        ) {
            // The hot list takes page number and size as separate arguments, while the user's list
            // wraps the whole page and the script type in a request object.
            val resp = if (!isMyScript) {
                //热门  已有
                GameKtApiService.getHotSeriesList(scriptType, page.pageNum, page.pageSize)
            } else {
                //我的
                GameKtApiService.getMySeriesList(
                    ImGameInvitationMyScriptReq(
                        page,
                        scriptType
                    )
                )
            }
            if (resp.code != 200) throw BaseNetException(resp.code, msg = resp.realMessage)
            val data: PageResp<ImGameInvitationScriptResp>? = resp.data
            // A null page or an empty list is thrown rather than posted, so scriptList keeps its
            // last value.
            if (data == null || data.list.isEmpty()) throw BaseNetException(0, -998, "无数据")
            _scriptList.smartPost(data.list)
        }
    }
}
