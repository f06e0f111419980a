/*
 * Fetches the find-people list for one or two labels and publishes it through findFriend. The
 * request runs inside launchLiveData, under INIT or REFRESH state depending on isInit. A non-200
 * code or missing data is thrown as BaseNetException instead of being posted.
 */
package com.dornelia.mine.kts.find.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.UiState
import com.dornelia.mine.kts.api.MineApiService
import com.dornelia.mine.kts.find.bean.resp.FindFriendResp

/**
 * @Description 找人首页VM
 **/
class FindFriendDetailVM : BaseViewModel() {

    private val _findFriend = MutableLiveData<FindFriendResp>()
    val findFriend: LiveData<FindFriendResp> = _findFriend

    fun loadFindFriendList(firstLabel: String, secondLabel: String?, isInit: Boolean) {
        launchLiveData(
            "找人列表",
            (if (isInit) UiState.INIT else UiState.REFRESH),
        ) {
            // A null secondLabel is dropped, so the request sends [firstLabel] alone; otherwise it
            // sends both, in that order.
            MineApiService.getFindFriendList(listOfNotNull(firstLabel, secondLabel)).also {
                if (it.code == 200) {
                    it.data?.let {
                        _findFriend.smartPost(it)
                    } ?: throw BaseNetException(0, -998, "无数据")
                } else throw BaseNetException(it.code, msg = it.realMessage)
            }
        }
    }

}
