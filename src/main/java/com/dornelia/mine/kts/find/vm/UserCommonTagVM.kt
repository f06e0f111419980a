/*
 * Loads the user common tag list and keeps it in a companion-level cache shared by every instance.
 * When the cache is filled, loadTag posts from it without a request. Otherwise it requests the
 * list under INIT state, caches a non-empty result and posts it.
 */
package com.dornelia.mine.kts.find.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.UiState
import com.dornelia.interact.mine.IUserCommonTagVM
import com.dornelia.interact.mine.bean.UserTagResp
import com.dornelia.mine.kts.api.MineApiService

class UserCommonTagVM : BaseViewModel(),IUserCommonTagVM {

    companion object {
        /**
         * Stays null until a 200 response with non-empty data arrives.
         */
        private var labelList: List<UserTagResp>? = null
    }

    private val _userCommonTagList = MutableLiveData<List<UserTagResp>>()
    override val userCommonTagList: LiveData<List<UserTagResp>> = _userCommonTagList

    /**
     * 加载标签
     */
    override fun loadTag() {
        labelList?.let {
            // Posts a copy of each cached item rather than the cached objects, then returns before
            // any request.
            _userCommonTagList.smartPost(it.map { it.copy() })
            return@loadTag
        }
        launchLiveData(
            "用户公共标签",
            UiState.INIT,
        ) {
            MineApiService.getUserCommonTagList().also {
                if (it.code == 200) {
                    // Null or empty data counts as an error, so an empty list is never cached.
                    if (it.data.isNullOrEmpty()) throw BaseNetException(0, -998, "无数据")
                    labelList = it.data!!
                    _userCommonTagList.smartPost(labelList!!.toList())
                    return@launchLiveData
                } else throw BaseNetException(it.code, msg = it.realMessage)
            }
        }
    }
}
