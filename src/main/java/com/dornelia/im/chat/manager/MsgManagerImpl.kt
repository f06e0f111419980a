/*
 * Keeps the local Room message store, socket pushes and the IM HTTP API in step, and publishes the
 * changes to the home list and to the open chat through LiveData. Socket observers registered in
 * init store pushed messages, read receipts and config changes, then call
 * notifyMsgDetailAndListChangedToUI. That method posts a detail update to the one registered chat
 * screen when its target matches, and a refreshed row to msgListChangedData. User and config rows
 * are read from the database and fetched through requestUserInfo/requestConfigInfo when missing or
 * stale; the fetches also post to userUpdate and userConfigUpdate. Every public suspend method
 * checks for the main looper and, if on it, moves its work to Dispatchers.IO.
 */
package com.dornelia.im.chat.manager

import android.os.Looper
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.ext.global.toSafeLong
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.home.data.HomeMsgListData
import com.dornelia.im.chat.home.data.req.UserConfigReq
import com.dornelia.im.chat.home.data.req.UserReq
import com.dornelia.im.chat.home.data.resp.AbsMsgInfoResp
import com.dornelia.im.chat.home.data.resp.HomeUnreadUnPushMsgResp
import com.dornelia.im.chat.home.data.resp.MsgInfoResp
import com.dornelia.im.chat.home.data.resp.UserConfigResp
import com.dornelia.im.chat.system.data.adapter.SystemMsgInfoResp
import com.dornelia.im.ext.toTab
import com.dornelia.im.room.ImDatabase
import com.dornelia.im.room.data.tabs.MsgInfoTab
import com.dornelia.im.room.data.tabs.MsgUserConfigTab
import com.dornelia.im.room.data.tabs.UserTab
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.interact.login.getLoginUserUId
import com.dornelia.interact.login.observeLoginState
import com.dornelia.interact.socket.ISocketInteract
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A process-wide singleton: the socket observers and the login observer in init are registered
 * once, when the object is first accessed.
 */
internal object MsgManagerImpl : IMsgManager {

    private const val TAG = "MsgManagerImpl"
    private var shouldLoadUnread: Boolean = false
    /**
     * The only chat screen receiving detail updates. registerMsg replaces it and
     * removeMsgChangedObserver clears it, so opening a second chat stops updates to the first.
     */
    internal var singleMsgLiveData: SingleMsgObserverInfo? = null//聊天页
    /**
     * MainScope brings a SupervisorJob and the main dispatcher, so a failing launch is printed and
     * toasted by the handler below without cancelling its sibling jobs; every launch in this
     * object passes Dispatchers.IO.
     */
    internal val msgScope =
        MainScope() + CoroutineName(TAG) + CoroutineExceptionHandler { context, throwable ->
            //定制错误处理逻辑
            throwable.printStackTrace()
            "消息总线报错：${throwable.message}:${throwable.javaClass.simpleName}".toastAndLogDebug()
        }
    internal val db = ImDatabase.instance
    private val socket = ISocketInteract.globalSocket
    /**
     * Receives both MsgListUpdateInfo, a re-read home row, and MsgListDeleteInfo from
     * hideTargetMsgs.
     */
    override val msgListChangedData: MutableLiveData<MsgListNotifyInfo> = MutableLiveData()//主界面消息列表主动监听
    override val userUpdate: MutableLiveData<List<SimpleUserInfoResp>> = MutableLiveData()
    override val userConfigUpdate: MutableLiveData<List<UserConfigResp>> = MutableLiveData()

    init {
        //注册Socket消息回调监听
        //新消息推送
        socket.addObserver(6) { json ->
            val resp = Json.fromJson(json, MsgInfoResp::class.java)
                ?: return@addObserver BaseResp.codeErrorResp("解析失败")
            val tab = resp.toMsgTab()
            db.msgInfoDao.insert(listOf(tab))
            db.nativeOperationDao.delete(tab.targetUId)
            notifyMsgDetailAndListChangedToUI(resp.getTargetUId(), false, MsgDetailUpdateInfo(listOf(resp)))
            BaseResp.successResp
        }
        //系统消息推送
        socket.addObserver(18) { json ->
            val resp = Json.fromJson(json, SystemMsgInfoResp::class.java)
                ?: return@addObserver BaseResp.codeErrorResp("解析失败")
            db.systemInfoDao.insert(listOf(resp.toSysTab()))
            db.nativeOperationDao.delete(-99999L)
            notifyMsgDetailAndListChangedToUI(-99999L, true, MsgDetailUpdateInfo(listOf(resp)))
            BaseResp.successResp
        }
        socket.addObserver(5) { null }
        //用户配置推送
        socket.addObserver(7) { json ->
            val targetUId = json.toSafeLong()
            if (targetUId <= 0L) {
                "配置推送解析失败".toastAndLogDebug(json)
                return@addObserver null
            }
            val oldConfig = IMsgManager.getUserConfigInfo(targetUId)
            val newConfig = requestConfigInfo(longArrayOf(targetUId)).getOrNull(0)
            if (newConfig != null && oldConfig.msgType != newConfig.msgType) {
                notifyMsgDetailAndListChangedToUI(targetUId, false, null)
            }
            null
        }
        //已读推送
        socket.addObserver(8) { json ->
            val targetUId = json.toSafeLong()
            if (targetUId <= 0L) {
                "已读推送解析失败".toastAndLogDebug(json)
                return@addObserver null
            }
            // Unread rows are fetched before they are marked. The same rows are then sent to the
            // UI with readState = 1, without a second query.
            val unreadList = db.msgInfoDao.getMy2TargetUnreadDatasByUId(targetUId)
            // An empty list means nothing is written and nothing is posted.
            if (unreadList.isNotEmpty()) {
                db.msgInfoDao.updateMy2TargetUnreadStateByUId(targetUId)
                val newData = unreadList.map { it.copy(readState = 1).toResp() }
                notifyMsgDetailAndListChangedToUI(targetUId, false, MsgDetailUpdateInfo(newData))
            }
            null
        }

        // observeForever must be called on the main thread, hence the Looper check below that runs
        // this block directly or posts it to main. reInit runs for the current login state and
        // again on each later change.
        val registerAndLogic: () -> Unit = {
            //监听登录状态
            observeLoginState { _, _ ->
                if (ILoginInteract.isLogin()) {
                    reInit()
                } else {
                    shouldLoadUnread = true
                }
            }
            if (ILoginInteract.isLogin()) {
                reInit()
            } else {
                shouldLoadUnread = true
            }
            ISocketInteract.globalSocket.status.observeForever { }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            registerAndLogic.invoke()
        } else {
            postMain {
                registerAndLogic.invoke()
            }
        }
    }

    /**
     * Blocks the calling thread, main included, until the queries in internalGetAllMsgListDatas
     * finish; the background refresh that it starts is not awaited.
     */
    override val allMsgListDatas: List<HomeMsgListData>
        get() = runBlocking(Dispatchers.IO) {
            internalGetAllMsgListDatas()
        }

    /**
     * Detail posts go only to the registered chat whose targetUId matches, and only when detailMsg
     * is non-null. List posts need a home row; without one the method returns before any refresh.
     * For contacts, user info and config are each re-fetched when never updated or cached more
     * than 864,000,000 ms ago, and the row is posted again when the fetch returns data. A non-200
     * response throws out of this method.
     */
    internal suspend fun notifyMsgDetailAndListChangedToUI(
        targetUId: Long,
        isSystem: Boolean,
        detailMsg: MsgDetailNotifyInfo?
    ) {
        val singleMsgLiveData = singleMsgLiveData
        if (singleMsgLiveData != null && targetUId == singleMsgLiveData.targetUId && detailMsg != null) {
            singleMsgLiveData.ld.smartPost(detailMsg)
        }
        val homeImDao = db.homeImDao
        val data = (if (isSystem) homeImDao.getSystemInfo() else homeImDao.getContactInfo(targetUId))
            ?: return
        msgListChangedData.smartPost(MsgListUpdateInfo(data))
        // The system row has no user or config to refresh.
        if (isSystem) return
        val uIds = longArrayOf(data.targetUId)
        val current = System.currentTimeMillis()
        //缓存超过10天或从未更新时重新请求
        if (data.userUpdateTime <= 0L || current - data.userCacheTime > 86400000 * 10L) {
            if (requestUserInfo(uIds).getOrNull(0) != null) {
                sendMsgListUpdate(targetUId)
            }
        }
        if (data.configUpdateTime <= 0L || current - data.configCacheTime > 86400000 * 10L) {
            if (requestConfigInfo(uIds).getOrNull(0) != null) {
                sendMsgListUpdate(targetUId)
            }
        }
    }

    /**
     * Marks system messages read, then reloads the list, which also starts the user/config
     * refresh; the returned list is discarded.
     */
    override fun reInit() {
        msgScope.launch(Dispatchers.IO) {
            updateSystemUnreadState()
            internalGetAllMsgListDatas()
        }
    }

    /**
     * Returns the contact rows with the system row, if any, appended last. The refresh launched
     * below runs on its own: runCatching swallows its failures, and only ids whose stored update
     * time advanced get a list post. maxCacheMillis is 10*24*60*60*1000 = 864,000,000, which fits
     * in Int.
     */
    internal fun internalGetAllMsgListDatas(): List<HomeMsgListData> {
        val allMsgListDatas = db.homeImDao.getAllContactInfoList()
        val systemInfo = db.homeImDao.getSystemInfo()
        if (allMsgListDatas.isNotEmpty()) {
            //全局监听 - 刷新本地消息的用户配置信息和用户信息
            msgScope.launch(Dispatchers.IO) {
                kotlin.runCatching {
                    //10天刷新一次
                    val maxCacheMillis = 10 * 24 * 60 * 60 * 1000
                    val updateUIds = ArraySet<Long>()
                    // ArraySet keeps an id that changed in both user and config data down to a
                    // single post.
                    checkUserAndConfigUpdate(allMsgListDatas, maxCacheMillis, updateUIds)
                    updateUIds.forEach { pushUId ->
                        sendMsgListUpdate(pushUId)
                    }
                }
            }
        }
        return if (systemInfo != null) (allMsgListDatas + systemInfo) else allMsgListDatas
    }

    /**
     * Each half filters rows whose cache age exceeds maxCacheMillis, fetches them, and compares
     * the re-read table rows with the old snapshot. Example: stored userUpdateTime 100 and fetched
     * updateTime 150 adds the id; equal times add nothing. An empty filter costs no request,
     * because the request helpers return early on empty arrays.
     */
    private suspend fun checkUserAndConfigUpdate(
        oldContacts: List<HomeMsgListData>,
        maxCacheMillis: Int,
        updateUIds: ArraySet<Long>
    ) {
        //针对所有的用户信息检查刷新缓存时长
        val currentHasUserList = System.currentTimeMillis()
        val userList = oldContacts.filter {
            currentHasUserList - it.userCacheTime > maxCacheMillis
        }
        val uIds = userList.map { it.targetUId }.toLongArray()
        val newUserList = requestUserInfo(uIds)
        newUserList.forEach {
            //寻找到更新的数据了
            val oldTableData = userList.find { tableData -> tableData.targetUId == it.uId }
            if (oldTableData != null && oldTableData.userUpdateTime < it.updateTime) {
                updateUIds.add(oldTableData.targetUId)
            }
        }
        val configList = oldContacts.filter {
            currentHasUserList - it.configCacheTime > maxCacheMillis
        }
        val configUIds = configList.map { it.targetUId }.toLongArray()
        val newUserConfigList = requestConfigInfo(configUIds)
        newUserConfigList.forEach {
            //寻找到更新的数据了
            val oldTableData =
                configList.find { tableData -> tableData.targetUId == it.targetUId }
            if (oldTableData != null && oldTableData.configUpdateTime < it.updateTime) {
                updateUIds.add(oldTableData.targetUId)
            }
        }
    }

    /**
     * Requires a home row for targetUId; a missing row makes the !! throw. Callers use it after a
     * fetch to repost the refreshed row.
     */
    private fun sendMsgListUpdate(targetUId: Long) {
        val data = db.homeImDao.getContactInfo(targetUId)
        msgListChangedData.smartPost(MsgListUpdateInfo(data!!))
    }

    /**
     * Drops the previous chat observer first, so at most one is live. If doOnDestroyed yields
     * null, nothing is registered and null is returned, with the previous observer already gone.
     * The LiveData is returned at once; firstDatasCall runs on IO and its list arrives as the
     * first MsgDetailUpdateInfo.
     */
    private inline fun registerMsg(
        owner: LifecycleOwner,
        targetUId: Long,
        crossinline firstDatasCall: () -> List<AbsMsgInfoResp>
    ): LiveData<MsgDetailNotifyInfo>? {
        removeMsgChangedObserver()
        val event = owner.lifecycle.doOnDestroyed {
            removeMsgChangedObserver()
        } ?: return null
        singleMsgLiveData = SingleMsgObserverInfo(targetUId, owner, event)
        msgScope.launch(Dispatchers.IO) {
            singleMsgLiveData?.ld?.smartPost(MsgDetailUpdateInfo(firstDatasCall()))
        }
        return singleMsgLiveData?.ld
    }

    /**
     * Tags the target locally, posts a delete to the list, then re-notifies with no detail, so the
     * list row is re-read after the tag.
     */
    override fun hideTargetMsgs(targetUId: Long) {
        msgScope.launch(Dispatchers.IO) {
            db.nativeOperationDao.addDeleteTag(targetUId)
            msgListChangedData.smartPost(MsgListDeleteInfo(targetUId, System.currentTimeMillis()))
            notifyMsgDetailAndListChangedToUI(targetUId, targetUId == -99999L, null)
        }
    }

    /**
     * Every id from getAllTargetUIds is tagged, and the system id may be among them. Per-target
     * refreshes are posted only when isAllHide is true; otherwise the tags are written without a
     * UI post.
     */
    override fun hideUnreadMsgs(isAllHide: Boolean) {
        msgScope.launch(Dispatchers.IO) {
            val unreadUIds = db.homeImDao.getAllTargetUIds()
            db.nativeOperationDao.addAllUnreadTag(unreadUIds)
            if (isAllHide) {
                unreadUIds
                    .forEach { uId ->
                        notifyMsgDetailAndListChangedToUI(uId, uId == -99999L, null)
                    }
            }
        }
    }

    /**
     * Stores the outgoing message before it is sent and returns its temporary id for preMsgFail or
     * preMsgSuccess. Adding Long.MIN_VALUE to a non-negative nanoTime of 5,000,000,000 gives
     * -9,223,372,031,854,775,808. Both branches insert and notify in the same way; the main-thread
     * branch only moves that work to IO.
     */
    override suspend fun preSaveMsg(req: ChatMsgReq): Long {
        //本地临时消息id（负数）
        val tempLocalId = System.nanoTime() + Long.MIN_VALUE
        //手动保存本地消息记录
        if (Looper.myLooper() == Looper.getMainLooper()) {
            withContext(Dispatchers.IO) {
                val msgInfoTab = MsgInfoTab(
                    tempLocalId, getLoginUserUId(), req.toUId, getLoginUserUId(), req.toUId,
                    req.content, req.contentType, 0, System.currentTimeMillis(), 0, 0
                )
                db.msgInfoDao.insert(listOf(msgInfoTab))
                notifyMsgDetailAndListChangedToUI(
                    msgInfoTab.targetUId,
                    false,
                    MsgDetailUpdateInfo(listOf(msgInfoTab.toResp()))
                )
            }
        } else {
            val msgInfoTab = MsgInfoTab(
                tempLocalId, getLoginUserUId(), req.toUId, getLoginUserUId(), req.toUId,
                req.content, req.contentType, 0, System.currentTimeMillis(), 0, 0
            )
            db.msgInfoDao.insert(listOf(msgInfoTab))
            notifyMsgDetailAndListChangedToUI(
                msgInfoTab.targetUId,
                false,
                MsgDetailUpdateInfo(listOf(msgInfoTab.toResp()))
            )
        }
        return tempLocalId
    }

    /**
     * Only the send state changes; no UI notification is posted from here.
     */
    override fun preMsgFail(preMsgId: Long) {
        msgScope.launch(Dispatchers.IO) {
            db.msgInfoDao.updateSendStateByMsgId(preMsgId, MsgInfoTab.SEND_STATE_FAIL)
        }
    }

    /**
     * Swaps the temporary id for the server id and send time, then reads the row back under
     * newMsgId. MsgDetailReplaceInfo carries preMsgId so the chat can replace the optimistic
     * entry; if the read finds nothing, nothing is posted.
     */
    override fun preMsgSuccess(preMsgId: Long, newMsgId: Long, newSendTime: Long) {
        msgScope.launch(Dispatchers.IO) {
            db.msgInfoDao.updateNewMsgIdAndSendState(preMsgId, newMsgId, newSendTime)
            val msgSuccess = db.msgInfoDao.getMsgByMsgId(newMsgId)
            if (msgSuccess != null) {
                notifyMsgDetailAndListChangedToUI(
                    msgSuccess.targetUId,
                    false,
                    MsgDetailReplaceInfo(preMsgId, msgSuccess.toResp())
                )
            }
        }
    }

    /**
     * Lookup order: the logged-in user is built from ILoginInteract without the database, others
     * come from userDao, then from the network. Throws RuntimeException when the fetch returns no
     * row for the id, and BaseNetException on a non-200 response.
     */
    override suspend fun getUserInfo(targetUId: Long): SimpleUserInfoResp {
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            //异步操作
            withContext(Dispatchers.IO) {
                // On the IO thread Looper.myLooper() is not the main looper, so this recursive
                // call takes the else branch once.
                getUserInfo(targetUId = targetUId)
            }
        } else {
            if (targetUId == getLoginUserUId()) {
                SimpleUserInfoResp(
                    ILoginInteract.uId,
                    ILoginInteract.getId(),
                    ILoginInteract.nickname,
                    ILoginInteract.avatar,
                    ILoginInteract.getGender(),
                    ILoginInteract.getBirthday(),
                    ILoginInteract.getSignature(),
                    ILoginInteract.getTag(),
                )
            } else {
                val currentUser = db.userDao.getUsersByUId(targetUId)
                if (currentUser != null) {
                    currentUser.toResp()
                } else {
                    val requestUserInfo = requestUserInfo(longArrayOf(targetUId))
                    requestUserInfo.getOrNull(0)?.toResp()
                        ?: throw RuntimeException("找不到用户信息的未知错误：$targetUId")
                }
            }
        }
    }

    /**
     * Only the argument's uId is used: the user is re-fetched and stored, not the passed object. 0
     * and the logged-in uId are ignored.
     */
    override fun updateUserInfo(userInfo: SimpleUserInfoResp) {
        if (userInfo.uId != 0L && userInfo.uId != getLoginUserUId()) {
            msgScope.launch(Dispatchers.IO) {
                //执行用户信息更新
                requestUserInfo(longArrayOf(userInfo.uId))
            }
        }
    }

    /**
     * Same database-then-network order as getUserInfo, without a special case for the logged-in
     * user.
     */
    override suspend fun getUserConfigInfo(targetUId: Long): UserConfigResp {
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            //异步操作
            withContext(Dispatchers.IO) {
                getUserConfigInfo(targetUId = targetUId)
            }
        } else {
            val currentUser =
                db.msgUserConfigDao.getConfigByUId(targetUId)
            if (currentUser != null) {
                currentUser.toResp()
            } else {
                val requestUserInfo = requestConfigInfo(longArrayOf(targetUId))
                requestUserInfo.getOrNull(0)?.toResp()
                    ?: throw RuntimeException("找不到用户配置的未知错误：$targetUId")
            }
        }
    }

    /**
     * Marks the target's messages to me as read and posts read copies built from rows fetched
     * before the update, so no second query is needed.
     */
    override suspend fun updateTarget2MyRead(targetUId: Long) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            withContext(Dispatchers.IO) {
                updateTarget2MyRead(targetUId = targetUId)
            }
        } else {
            //执行已读操作
            val data =
                db.msgInfoDao.getTarget2MyUnreadDatasByUId(targetUId)
            if (data.isNotEmpty()) {
                db.msgInfoDao.updateTarget2MyUnreadStateByUId(targetUId)
                val newData = data.map { it.copy(readState = 1).toResp() }
                notifyMsgDetailAndListChangedToUI(targetUId, false, MsgDetailUpdateInfo(newData))
            }
        }
    }

    /**
     * System counterpart of updateTarget2MyRead, notifying under -99999L with isSystem true.
     */
    override suspend fun updateSystemUnreadState() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            withContext(Dispatchers.IO) {
                updateSystemUnreadState()
            }
        } else {
            //执行已读操作
            val data = db.systemInfoDao.getSystemUnreadDatas()
            if (data.isNotEmpty()) {
                db.systemInfoDao.updateSystemUnreadState()
                val newData = data.map { it.copy(readState = 1).toResp() }
                notifyMsgDetailAndListChangedToUI(-99999L, true, MsgDetailUpdateInfo(newData))
            }
        }
    }

    /**
     * Updates, then re-reads, so the post carries the stored content; an unknown msgId updates
     * nothing and posts nothing.
     */
    override suspend fun updateMsgContent(msgId: Long, content: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            withContext(Dispatchers.IO) {
                updateMsgContent(msgId = msgId, content = content)
            }
        } else {
            db.msgInfoDao.updateContentByMsgId(msgId, content)
            val msgData = db.msgInfoDao.getMsgByMsgId(msgId)
            if (msgData != null) {
                notifyMsgDetailAndListChangedToUI(
                    msgData.targetUId,
                    false,
                    MsgDetailUpdateInfo(listOf(msgData.toResp()))
                )
            }
        }
    }

    /**
     * Posts only to userConfigUpdate; the home list and chat detail are not notified.
     */
    override suspend fun updateBlackState(targetUId: Long, blackState: Short) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            withContext(Dispatchers.IO) {
                updateBlackState(targetUId = targetUId, blackState = blackState)
            }
        } else {
            db.msgUserConfigDao.updateBlackState(targetUId, blackState)
            val msgData = db.msgUserConfigDao.getConfigByUId(targetUId)
            if (msgData != null) {
                userConfigUpdate.smartPost(listOf(msgData.toResp()))
            }
        }
    }

    /**
     * Ids with no stored config are sent as bare UserConfigReq, stored ones as their
     * getUpdateTimeByUIds rows; for uIds [1, 2] with only 2 stored, the body is UserConfigReq(1)
     * plus the row for 2. On 200, returned configs are saved and posted, every requested id gets a
     * new cache time even if nothing came back, and all rows are re-read. Debug builds throw on a
     * row-count mismatch; other codes throw BaseNetException.
     */
    private suspend fun requestConfigInfo(uIds: LongArray): List<MsgUserConfigTab> {
        if (uIds.isEmpty()) return emptyList()
        val dbUidAndCacheList =
            db.msgUserConfigDao.getUpdateTimeByUIds(uIds)
        val dbCacheUIds = dbUidAndCacheList.map { it.toUId }.toSet()

        val resp = ImApiServiceManager.apiService.getUserConfig(
            uIds.filter { !dbCacheUIds.contains(it) }.map { UserConfigReq(it) } + dbUidAndCacheList
        )
        if (resp.code == 200) {
            val newDatas = resp.data
            if (!newDatas.isNullOrEmpty()) {
                db.msgUserConfigDao.insert(newDatas.map { it.toTab() })
                userConfigUpdate.smartPost(newDatas)
            }
            //每次更新完成记得更新数据库
            db.msgUserConfigDao.updateCacheTime(uIds)
            val configByUIds = db.msgUserConfigDao.getConfigByUIds(uIds)
            if (AppUtil.getInstance().isDebug) {
                if (uIds.size != configByUIds.size) {
                    throw IllegalArgumentException("未知错误数据出现不一致")
                }
            }
            return configByUIds
        } else {
            throw BaseNetException(code = resp.code, msg = resp.realMessage)
        }
    }

    /**
     * Mirrors requestConfigInfo for users, with UserReq and userDao; its result feeds getUserInfo
     * and the cache-age checks.
     */
    private suspend fun requestUserInfo(uIds: LongArray): List<UserTab> {
        if (uIds.isEmpty()) return emptyList()
        val dbUidAndCacheList =
            db.userDao.getUpdateTimeByUIds(uIds)
        val dbCacheUIds = dbUidAndCacheList.map { it.uId }.toSet()
        val resp = ImApiServiceManager.apiService.getUser(
            uIds.filter { !dbCacheUIds.contains(it) }.map { UserReq(it) } + dbUidAndCacheList
        )
        if (resp.code == 200) {
            val newDatas = resp.data
            if (!newDatas.isNullOrEmpty()) {
                db.userDao.insert(newDatas.map { it.toTab() })
                userUpdate.smartPost(newDatas)
            }
            //每次更新完成记得更新数据库
            db.userDao.updateCacheTime(uIds)

            //对比数据是否出错
            val usersByUIds = db.userDao.getUsersByUIds(uIds)
            if (AppUtil.getInstance().isDebug) {
                if (uIds.size != usersByUIds.size) {
                    throw IllegalArgumentException("未知错误数据出现不一致")
                }
            }
            return usersByUIds
        } else {
            throw BaseNetException(code = resp.code, msg = resp.realMessage)
        }
    }

    /**
     * Detaches the destroy observer before clearing the reference, so a later destroy of the old
     * owner cannot clear a newer registration.
     */
    private fun removeMsgChangedObserver() {
        singleMsgLiveData?.removeEvent()
        singleMsgLiveData = null
    }

    /**
     * Stores a batch of chat and system messages without notifying the UI. Returns false only for
     * null or empty input, otherwise true even when one of the two lists was empty.
     */
    internal fun isInsertDbWithMsg(data: HomeUnreadUnPushMsgResp?): Boolean {
        if (data == null || data.isEmpty()) return false
        if (data.msgList.isNotEmpty()) {
            //有可用的消息记录再存
            db.msgInfoDao.insert(data.msgList.map { it.toMsgTab() })
        }
        if (data.sysMsgList.isNotEmpty()) {
            //存储在系统消息数据库中
            db.systemInfoDao.insert(data.sysMsgList.map {
                it.toSysTab()
            })
        }
        return true
    }

    /**
     * The first post holds all stored messages for the contact from getMsgsByUId.
     */
    override fun registerMsgChangedLiveData(
        owner: LifecycleOwner,
        targetUId: Long
    ): LiveData<MsgDetailNotifyInfo>? {
        return registerMsg(owner, targetUId) {
            db.msgInfoDao.getMsgsByUId(targetUId).map { it.toResp() }
        }
    }

    /**
     * Registers under -99999L, the id that system notifications are posted with, so they reach
     * this screen.
     */
    override fun registerSystemMsgChangedLiveData(owner: LifecycleOwner): LiveData<MsgDetailNotifyInfo>? {
        return registerMsg(owner, -99999L) {
            db.systemInfoDao.getSystemMsgs().map { it.toResp() }
        }
    }

    /**
     * Per-registration holder: a fresh ld for each chat screen, plus the owner and destroy
     * observer kept so that removeEvent can detach it.
     */
    internal class SingleMsgObserverInfo(
        val targetUId: Long,
        private val owner: LifecycleOwner,
        private val destroyEvent: LifecycleEventObserver
    ) {
        val ld = MutableLiveData<MsgDetailNotifyInfo>()

        fun removeEvent() {
            owner.lifecycle.removeObserver(destroyEvent)
        }
    }
}
