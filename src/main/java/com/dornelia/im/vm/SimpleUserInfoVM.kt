/*
 * Exposes one user's basic info as LiveData: getUserInfo runs IMsgManager.getUserInfo inside
 * launchLiveData with the INIT state and posts the result to _userInfo, which userInfo publishes
 * read-only.
 */
package com.dornelia.im.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.UiState
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.interact.im.ISimpleUserInfoVM
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

class SimpleUserInfoVM : BaseViewModel(), ISimpleUserInfoVM {
    private val _userInfo = MutableLiveData<SimpleUserInfoResp>()
    override val userInfo: LiveData<SimpleUserInfoResp> = _userInfo
    override fun getUserInfo(uId: Long) {
        launchLiveData("获取用户基本信息", UiState.INIT) {
            _userInfo.smartPost(IMsgManager.getUserInfo(uId))
        }
    }
}
