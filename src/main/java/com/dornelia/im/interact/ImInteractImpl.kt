package com.dornelia.im.interact

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dornelia.base.ext.obs.observerAllWhenActive
import com.dornelia.base.fragment.opt.FragmentItem
import com.dornelia.base.ui.IUIContext
import com.dornelia.im.chat.detail.ChatMessageDetailActivity
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.im.chat.detail.vm.ChatMessageDetailVM
import com.dornelia.im.chat.home.HomeChatFragment
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.im.chat.manager.MsgManagerImpl
import com.dornelia.im.vm.SimpleUserInfoVM
import com.dornelia.interact.im.IIMInteract
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ImInteractImpl : IIMInteract {
    override fun getImFragment(): Fragment {
        return FragmentItem.createFragment(HomeChatFragment::class.java,null)
    }

    override fun registerUnreadCountCallback(owner: LifecycleOwner, callback: (Int) -> Unit) {
        IMsgManager.msgListChangedData.observerAllWhenActive(owner, true) { _, it ->
            callback(IMsgManager.currentAllUnreadCount)
        }
        callback(IMsgManager.currentAllUnreadCount)
    }

    override fun startMsgDetailActivity(ui: IUIContext, targetUId: Long) {
        ChatMessageDetailActivity.start(ui,targetUId)
    }


    override fun updateBlackState(targetUId: Long, blackState: Short) {
        MsgManagerImpl.msgScope.launch(Dispatchers.IO) {
            IMsgManager.updateBlackState(targetUId,blackState)
        }
    }

    override fun getSimpleUserInfoVM(ui: IUIContext): SimpleUserInfoVM {
        return ViewModelProvider(ui as ViewModelStoreOwner)[SimpleUserInfoVM::class.java]
    }

    override suspend fun getUserInfo(targetUId: Long): SimpleUserInfoResp? {
        return IMsgManager.getUserInfo(targetUId)
    }

    override fun updateUserInfo(userInfo: SimpleUserInfoResp) {
        IMsgManager.updateUserInfo(userInfo)
    }

    override fun sendRoomInvalid(ui: IUIContext,targetUId: Long, roomId: String) {
        ViewModelProvider(ui as ViewModelStoreOwner)[ChatMessageDetailVM::class.java].sendRoomInvitation(targetUId,roomId)
    }

    override fun sendGameInvalid(
        ui: IUIContext,
        targetUId: Long,
        roomId: String,
        gameCoverUrl: String,
        gameName: String
    ) {
        ViewModelProvider(ui as ViewModelStoreOwner)[ChatMessageDetailVM::class.java].sendGameInvitation(targetUId,
            ChatGameBean(
                roomId,
                0,
                0,
                gameName,
                gameCoverUrl
            ))
    }
}
