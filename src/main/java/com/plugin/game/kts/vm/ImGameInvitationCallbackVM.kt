/*
 * Holds the script item chosen for a game invitation, and setSelectScriptItemData posts it, null
 * included, to selectedScriptItem for observers.
 */
package com.plugin.game.kts.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.plugin.game.kts.bean.resp.ImGameInvitationScriptResp
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.vm.BaseViewModel

class ImGameInvitationCallbackVM: BaseViewModel()  {
    private val _selectedScriptItem = MutableLiveData<ImGameInvitationScriptResp?>()  //选择游戏剧本
    val selectedScriptItem: LiveData<ImGameInvitationScriptResp?> = _selectedScriptItem

    fun setSelectScriptItemData(item: ImGameInvitationScriptResp?) {
        _selectedScriptItem.smartPost(item)
    }
}
