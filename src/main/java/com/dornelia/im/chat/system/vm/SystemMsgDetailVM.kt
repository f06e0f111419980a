package com.dornelia.im.chat.system.vm

import com.dornelia.base.vm.BaseViewModel
import com.dornelia.im.chat.manager.IMsgManager
import kotlinx.coroutines.delay

class SystemMsgDetailVM : BaseViewModel() {

    fun updateReadState() {
        launchDef("更新系统未读状态") {
            delay(1000)
            IMsgManager.updateSystemUnreadState()
        }
    }

}
