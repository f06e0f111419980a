/*
 * Defines the message manager's contract. A flat allMsgListDatas list feeds default getters that
 * derive the system entry, the friend and stranger lists (each sorted newest first by last send
 * time) and the unread totals. LiveData streams report list, detail, user and config changes, and
 * suspend calls handle user lookups, read state, pending sends, blacklist and content updates. The
 * companion object delegates every member to CachedMsgManagerImpl, so calls written as
 * IMsgManager.x reach that object.
 */
package com.dornelia.im.chat.manager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.home.data.HomeMsgListData
import com.dornelia.im.chat.home.data.resp.UserConfigResp
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

interface IMsgManager {

    val allMsgListDatas: List<HomeMsgListData>

    // msgType: 1 = friend, 0 = stranger, -1 = system
    val currentSystemMsg: HomeMsgListData?
        get() = allMsgListDatas.firstOrNull { it.msgType.toInt() == -1 }

    /**
     * Each read filters and sorts afresh and returns a new list, so a caller that reads it
     * repeatedly pays for the work each time.
     */
    val currentFriendMsgLists: List<HomeMsgListData>
        get() = allMsgListDatas.filter { it.msgType.toInt() == 1 }
            .sortedByDescending { it.lastMsgResp.sendTime }

    val currentStrangerMsgLists: List<HomeMsgListData>
        get() = allMsgListDatas.filter { it.msgType.toInt() == 0 }
            .sortedByDescending { it.lastMsgResp.sendTime }

    /**
     * Only stranger entries (msgType 0) count here, and an empty list sums to 0.
     */
    val currentStrangerUnreadCount: Int
        get() {
            return allMsgListDatas.filter { it.msgType.toInt() == 0 }
                .sumOf { it.unreadCount }
        }

    /**
     * Counts every entry whatever its msgType, so system and friend unread are included.
     */
    val currentAllUnreadCount: Int
        get() {
            return allMsgListDatas.sumOf { it.unreadCount }
        }

    /**
     * 监听消息列表数据
     */
    val msgListChangedData: LiveData<MsgListNotifyInfo>

    suspend fun getUserInfo(targetUId: Long): SimpleUserInfoResp

    suspend fun getUserConfigInfo(targetUId: Long): UserConfigResp

    val userUpdate: LiveData<List<SimpleUserInfoResp>>

    val userConfigUpdate: LiveData<List<UserConfigResp>>

    fun registerMsgChangedLiveData(
        owner: LifecycleOwner,
        targetUId: Long,
    ): LiveData<MsgDetailNotifyInfo>?

    fun registerSystemMsgChangedLiveData(
        owner: LifecycleOwner,
    ): LiveData<MsgDetailNotifyInfo>?

    fun hideUnreadMsgs(isAllHide: Boolean)

    fun hideTargetMsgs(targetUId: Long)

    fun updateUserInfo(userInfo: SimpleUserInfoResp)

    fun reInit()

    suspend fun updateTarget2MyRead(targetUId: Long)

    /**
     * Returns a Long, and preMsgSuccess and preMsgFail both take a Long named preMsgId.
     */
    suspend fun preSaveMsg(req: ChatMsgReq): Long

    fun preMsgSuccess(preMsgId: Long, newMsgId: Long, newSendTime: Long)

    fun preMsgFail(preMsgId: Long)

    suspend fun updateSystemUnreadState()

    /**
     * 黑名单变更时调用
     */
    suspend fun updateBlackState(targetUId: Long, blackState: Short)

    /**
     * 更新消息内容
     */
    suspend fun updateMsgContent(msgId: Long, content: String)

    companion object : IMsgManager by CachedMsgManagerImpl
}
