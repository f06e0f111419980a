/*
 * Keeps the local message database in step with the server and reports list changes through
 * MsgManagerImpl.msgListChangedData, which list screens observe. syncMsgs posts once before and
 * once after a coroutine that stores unpushed messages, pages through unread ones and applies read
 * times. The other calls load friend rooms, or hide unread and deleted conversations through
 * IMsgManager.
 */
package com.dornelia.im.chat.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.formatBaseTypeResp
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.home.data.resp.FriendRoomInfoResp
import com.dornelia.im.chat.home.data.resp.HomeUnreadUnPushMsgResp
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.im.chat.manager.MsgListForceInfo
import com.dornelia.im.chat.manager.MsgManagerImpl
import com.dornelia.im.room.ImDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 消息列表 vm：同步服务端消息到本地库、清除未读、删除会话、好友房间
 */
abstract class AbsChatVM : BaseViewModel() {

    private val _friendRooms = MutableLiveData<List<FriendRoomInfoResp>>()
    /**
     * Read-only view of the rooms; only loadFriendRooms posts to it.
     */
    val friendRooms: LiveData<List<FriendRoomInfoResp>> = _friendRooms

    /**
     * 拉取未推送的消息，再按最后一条 msgId 继续拉未读消息直到没有新的，然后同步对方已读位置，
     * 最后让列表整体刷新。[onEnd] 无论成败都会回调（用于结束下拉刷新）
     */
    fun syncMsgs(onEnd: (() -> Unit)? = null) {
        // 先按本地库刷新一次，联网失败时列表也有内容
        MsgManagerImpl.msgListChangedData.smartPost(MsgListForceInfo)
        val defFun = createDefLoadingFun()
        launch("同步消息", { nsd ->
            defFun(nsd)
            // The default loading handler sees every state, and onEnd runs for each state other
            // than LOADING.
            if (nsd.netState != NetState.LOADING) onEnd?.invoke()
        }) {
            val api = ImApiServiceManager.apiService
            var resp: HomeUnreadUnPushMsgResp? = api.getUnPushData().formatBaseTypeResp()
            // Database writes run on the IO dispatcher.
            withContext(Dispatchers.IO) { MsgManagerImpl.isInsertDbWithMsg(resp) }
            while (resp != null && resp.msgList.isNotEmpty()) {
                // The next page starts from the highest msgId of the last one; for example, a page
                // with ids 10, 14 and 12 asks for 14.
                val next = api.getUnreadData(resp.msgList.maxOf { it.msgId }).data
                // 返回与上一页相同的数据时停止
                if (next == null || next.isEmpty() || next == resp) break
                withContext(Dispatchers.IO) { MsgManagerImpl.isInsertDbWithMsg(next) }
                resp = next
            }
            val uIds = withContext(Dispatchers.IO) {
                ImDatabase.instance.homeImDao.getAllContactInfoList().map { it.targetUId }
            }
            // With no contacts, the read-time request is skipped.
            if (uIds.isNotEmpty()) {
                val readTimes = api.getTargetReadTimeList(uIds).data
                if (!readTimes.isNullOrEmpty()) {
                    withContext(Dispatchers.IO) { ImDatabase.instance.msgInfoDao.updateUnreadStateByReadTimes(readTimes) }
                }
            }
            // The second post makes the lists reread the database after all writes.
            MsgManagerImpl.msgListChangedData.smartPost(MsgListForceInfo)
        }
    }

    /**
     * 好友所在的房间
     */
    fun loadFriendRooms() {
        launchDef("好友房间") {
            // A null response becomes an empty list.
            _friendRooms.smartPost(ImApiServiceManager.apiService.getFriendsRooms().data ?: emptyList())
        }
    }

    /**
     * 清除未读；[withSystem] 时系统消息也标为已读
     */
    fun hideUnreadMsgs(withSystem: Boolean) {
        IMsgManager.hideUnreadMsgs(true)
        if (withSystem) {
            // Clearing unread is immediate; only the system read state waits on a coroutine.
            launchDef("系统消息已读") {
                IMsgManager.updateSystemUnreadState()
            }
        }
    }

    /**
     * 删除会话（本地隐藏，新消息到达时重新出现）
     */
    fun deleteMsg(targetUId: Long) {
        IMsgManager.hideTargetMsgs(targetUId)
    }
}
