/*
 * Implements the game-room chat contract by forwarding each call. SDK start and stop go to
 * TencentChatManager. Group create, dismiss and join go to IChatSingleVM with the caller's
 * callbacks passed through unchanged. The chat window is a new GameTimeChatDialog. observerMsg
 * reads the same groupMessageRes stream as the dialog, so both see the same batches.
 */
package com.dornelia.tim.interact

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.dornelia.base.dialog.BaseDialog
import com.dornelia.base.ext.obs.observerAllWhenActive
import com.dornelia.base.ui.IUIContext
import com.dornelia.interact.tim.IChatGameRoom
import com.dornelia.tim.dialog.GameTimeChatDialog
import com.dornelia.tim.tencent.TencentChatManager
import com.dornelia.tim.vm.IChatSingleVM

/**
 * 游戏房间内的文字群聊（腾讯 IM 群组）
 */
internal object ChatGameRoomImpl : IChatGameRoom {

    override fun initIM() {
        TencentChatManager.init()
    }

    override fun unitIM() {
        TencentChatManager.unInit()
    }

    override fun createGroup(
        userId: String, nickName: String, groupId: String,
        successCallback: () -> Unit, failCallback: (code: Int, msg: String) -> Unit
    ) {
        IChatSingleVM.createGroup(userId, nickName, groupId, successCallback, failCallback)
    }

    override fun dismissGroup(
        userId: String, nickName: String, groupId: String,
        successCallback: () -> Unit, failCallback: (code: Int, msg: String) -> Unit
    ) {
        IChatSingleVM.dismissGroup(userId, nickName, groupId, successCallback, failCallback)
    }

    override fun joinGroup(
        userId: String, nickName: String, groupId: String,
        successCallback: () -> Unit, failCallback: (code: Int, msg: String) -> Unit
    ) {
        IChatSingleVM.joinGroup(userId, nickName, groupId, successCallback, failCallback)
    }

    override fun getNewDialog(activity: FragmentActivity, userId: String, groupId: String, themeStyle: Int): BaseDialog {
        // Builds a new dialog on every call, with the activity wrapped as its UI context.
        return GameTimeChatDialog(IUIContext.createWithActivity(activity), groupId, themeStyle)
    }

    /**
     * 只回调注册之后收到的群消息，每批取该群最后一条：(昵称, 内容)
     */
    override fun observerMsg(owner: LifecycleOwner, groupId: String, onLastMsgCallback: (code: String, msg: String) -> Unit) {
        // The callback's first argument receives the sender's nickName and the second the text, so
        // the parameter named code carries a nickname. Example: observed for g1, the batch [[a in
        // g1, b in g2], [c in g1]] calls back once with c, and a batch with no g1 message calls
        // nothing.
        IChatSingleVM.groupMessageRes.observerAllWhenActive(owner, true) { _, all ->
            all.flatten().lastOrNull { it.groupId == groupId }?.let { onLastMsgCallback(it.nickName, it.text) }
        }
    }
}
