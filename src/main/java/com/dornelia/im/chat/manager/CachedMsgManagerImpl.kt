/*
 * Keeps an in-memory copy of the chat home list, user info and user config on top of
 * MsgManagerImpl, and forwards every other call to it. The copies are filled only by observers
 * that init registers on the delegate's msgListChangedData, userUpdate and userConfigUpdate, and
 * the list and config copies are emptied when login state turns false. Each message-list event is
 * applied to the cache first and then re-posted on this object's own msgListChangedData. Lookups
 * of user info and config fall back to the delegate when the key is absent.
 */
package com.dornelia.im.chat.manager

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.home.data.HomeMsgListData
import com.dornelia.im.chat.home.data.resp.UserConfigResp
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp
import com.dornelia.interact.login.ILoginInteract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * As an object it is created on first access, so the observers in init are registered at that
 * moment.
 */
internal object CachedMsgManagerImpl : IMsgManager {
    private val delegate = MsgManagerImpl
    /**
     * Keyed by targetUId, so a later entry for the same target replaces the earlier one.
     */
    private val allMsgLists = ConcurrentHashMap<Long, HomeMsgListData>()
    private val allUserLists = ConcurrentHashMap<Long, SimpleUserInfoResp>()
    private val allUserConfigLists = ConcurrentHashMap<Long, UserConfigResp>()
    /**
     * Events are re-posted here only after the cache has changed, so a listener that reads
     * allMsgListDatas sees the new state. For MsgListForceInfo the post waits until the IO reload
     * has finished.
     */
    override val msgListChangedData = MutableLiveData<MsgListNotifyInfo>()

    init {
        // observeForever must be called on the main thread. When init runs on another thread, the
        // same registration is posted to the main thread, and no events reach the caches until
        // that post runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 初始化也在主线程
            delegate.msgListChangedData.observeForever {
                if (it is MsgListForceInfo) {
                    delegate.msgScope.launch(Dispatchers.IO) {
                        // The map is cleared before the reload completes, so a reader on another
                        // thread during the reload can get an empty or partly filled list.
                        allMsgLists.clear()
                        // 数据库操作会有延迟，异步获取，得到数据后再赋值给全局配置
                        delegate.internalGetAllMsgListDatas().forEach { data ->
                            allMsgLists[data.targetUId] = data
                        }
                        msgListChangedData.smartPost(it)
                    }
                } else if (it is MsgListUpdateInfo) {
                    // 直接更新缓存中消息列表数据并通知更新
                    allMsgLists[it.data.targetUId] = it.data
                    msgListChangedData.smartPost(it)
                } else if (it is MsgListDeleteInfo) {
                    allMsgLists.remove(it.targetUId)
                    msgListChangedData.smartPost(it)
                }
            }
            // Each entry in a batch overwrites the cached user with the same uId. Entries are
            // never removed from this map, including on logout.
            delegate.userUpdate.observeForever {
                it.forEach { update ->
                    allUserLists[update.uId] = update
                }
            }
            // Keyed by toUId, the user that the config applies to.
            delegate.userConfigUpdate.observeForever {
                it.forEach { update ->
                    allUserConfigLists[update.toUId] = update
                }
            }
            val loginStateLiveData = ILoginInteract.getLoginStateLiveData()
            // LiveData hands its current value to a new observer right away. Capturing the version
            // before registering lets onChanged skip that replayed value and act only on changes
            // made after registration.
            val loginVersion = loginStateLiveData.getCurrentVersion()
            loginStateLiveData
                .observeForever(object : Observer<Boolean> {
                    override fun onChanged(t: Boolean) {
                        // 只处理注册之后的新状态
                        if (loginStateLiveData.getCurrentVersion() > loginVersion) {
                            // Only a false value clears the maps. A true value leaves them as they
                            // are.
                            if (!t) {
                                // 如果本次登录不成功或者登出都是清空数据
                                allMsgLists.clear()
                                allUserConfigLists.clear()
                            }
                        }
                    }
                })
            // Handles a user who is already logged out at registration time, since the version
            // check above ignores that replayed state.
            if (!ILoginInteract.isLogin()) {
                allMsgLists.clear()
                allUserConfigLists.clear()
            }
        } else {
            // 非主线程时切到主线程注册
            postMain {
                delegate.msgListChangedData.observeForever {
                    if (it is MsgListForceInfo) {
                        delegate.msgScope.launch(Dispatchers.IO) {
                            allMsgLists.clear()
                            // 数据库操作会有延迟，异步获取，得到数据后再赋值给全局配置
                            delegate.internalGetAllMsgListDatas().forEach { data ->
                                allMsgLists[data.targetUId] = data
                            }
                            msgListChangedData.smartPost(it)
                        }
                    } else if (it is MsgListUpdateInfo) {
                        allMsgLists[it.data.targetUId] = it.data
                        msgListChangedData.smartPost(it)
                    } else if (it is MsgListDeleteInfo) {
                        allMsgLists.remove(it.targetUId)
                        msgListChangedData.smartPost(it)
                    }
                }
                delegate.userUpdate.observeForever {
                    it.forEach { update ->
                        allUserLists[update.uId] = update
                    }
                }
                delegate.userConfigUpdate.observeForever {
                    it.forEach { update ->
                        allUserConfigLists[update.toUId] = update
                    }
                }
                val loginStateLiveData = ILoginInteract.getLoginStateLiveData()
                val loginVersion = loginStateLiveData.getCurrentVersion()
                loginStateLiveData
                    .observeForever(object : Observer<Boolean> {
                        override fun onChanged(t: Boolean) {
                            // 只处理注册之后的新状态
                            if (loginStateLiveData.getCurrentVersion() > loginVersion) {
                                if (!t) {
                                    // 如果本次登录不成功或者登出都是清空数据
                                    allMsgLists.clear()
                                    allUserConfigLists.clear()
                                }
                            }
                        }
                    })

                if (!ILoginInteract.isLogin()) {
                    allMsgLists.clear()
                    allUserConfigLists.clear()
                }
            }
        }
    }

    /**
     * Returns the delegate's own LiveData, so observers here get the same batches that fill
     * allUserLists.
     */
    override val userUpdate get() = delegate.userUpdate

    override val userConfigUpdate get() = delegate.userConfigUpdate

    // Returns a snapshot copy in ConcurrentHashMap iteration order, with no sort applied. The copy is taken in one
    // toArray, which a clear on another thread cannot break (toList reads the size first, then iterates).
    override val allMsgListDatas: List<HomeMsgListData> get() = ArrayList(allMsgLists.values)

    override fun reInit() {
        return delegate.reInit()
    }

    override fun registerMsgChangedLiveData(
        owner: LifecycleOwner,
        targetUId: Long
    ): LiveData<MsgDetailNotifyInfo>? {
        return delegate.registerMsgChangedLiveData(owner, targetUId)
    }

    override fun registerSystemMsgChangedLiveData(owner: LifecycleOwner): LiveData<MsgDetailNotifyInfo>? {
        return delegate.registerSystemMsgChangedLiveData(owner)
    }

    override fun hideTargetMsgs(targetUId: Long) {
        return delegate.hideTargetMsgs(targetUId)
    }

    override fun hideUnreadMsgs(isAllHide: Boolean) {
        return delegate.hideUnreadMsgs(isAllHide)
    }

    override suspend fun preSaveMsg(req: ChatMsgReq): Long {
        return delegate.preSaveMsg(req)
    }

    override fun preMsgFail(preMsgId: Long) {
        return delegate.preMsgFail(preMsgId)
    }

    override fun preMsgSuccess(preMsgId: Long, newMsgId: Long, newSendTime: Long) {
        return delegate.preMsgSuccess(preMsgId, newMsgId, newSendTime)
    }

    override suspend fun getUserInfo(targetUId: Long): SimpleUserInfoResp {
        // On a miss, the delegate's result is returned but this method does not store it; only
        // userUpdate batches fill the cache. For example, if uId 42 is absent, every call goes to
        // the delegate until a batch carrying uId 42 arrives.
        return allUserLists[targetUId] ?: delegate.getUserInfo(targetUId)
    }

    override fun updateUserInfo(userInfo: SimpleUserInfoResp) {
        return delegate.updateUserInfo(userInfo)
    }

    override suspend fun getUserConfigInfo(targetUId: Long): UserConfigResp {
        // Uses the same lookup as getUserInfo, keyed by the toUId values stored from
        // userConfigUpdate.
        return allUserConfigLists[targetUId] ?: delegate.getUserConfigInfo(targetUId)
    }

    override suspend fun updateTarget2MyRead(targetUId: Long) {
        return delegate.updateTarget2MyRead(targetUId)
    }

    override suspend fun updateSystemUnreadState() {
        return delegate.updateSystemUnreadState()
    }

    override suspend fun updateMsgContent(msgId: Long, content: String) {
        return delegate.updateMsgContent(msgId, content)
    }

    override suspend fun updateBlackState(targetUId: Long, blackState: Short) {
        return delegate.updateBlackState(targetUId, blackState)
    }


}
