/*
 * Drives the Tencent IM SDK from one process-wide object: it logs in and out, creates, joins and
 * dismisses groups, loads history and sends text. All steps are coordinated through
 * IChatSingleVM.chatLoginState. Group operations check that state first and run at once when
 * logged in; otherwise they start or await a login and attach a one-shot observer that makes the
 * SDK call on the next state change. Incoming, sent and historical messages all end up as lists
 * posted to IChatSingleVM.groupMessageRes, with incoming ones arriving through one listener
 * registered at login.
 */
package com.dornelia.tim.vm.tencent

import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.tim.data.ChatLoginState
import com.dornelia.tim.data.GroupMessageRes
import com.dornelia.tim.utils.ImSignatureUtil
import com.dornelia.tim.vm.IChatSingleVM
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 腾讯聊天单例，实现类
 */
@Suppress("SameParameterValue")
object TencentChatSingleVM : IChatSingleVM {

    /**
     * Starts an SDK login only from an unset or logged-out state; success and in-progress states
     * are left alone, so repeated calls never start a second login. While a logout is in progress
     * it defers itself until the state changes.
     */
    override fun login(userId: String, nickName: String) {
        val chatLoginState = IChatSingleVM.chatLoginState
        val currentState = chatLoginState.value
        when (currentState) {
            ChatLoginState.STATE_SUCCESS -> {
                // 已登录，不处理
            }

            ChatLoginState.STATE_LOGIN_ING -> {
                // 登录中，不处理
            }

            ChatLoginState.STATE_OUT_ING -> {
                // 等待登出状态变化后再登录
                chatLoginState.observeForever(object : Observer<ChatLoginState> {
                    // Captured when the anonymous observer is built, before observeForever replays
                    // the current value, so that replay has the same version and is ignored; only
                    // a later transition triggers the retry.
                    val oldVersion = chatLoginState.getCurrentVersion()
                    override fun onChanged(t: ChatLoginState?) {
                        val newVersion = chatLoginState.getCurrentVersion()
                        if (newVersion > oldVersion) {
                            // Re-enters login with the new state; if the logout ended in
                            // STATE_NONE this reaches the else branch and starts a fresh login.
                            login(userId = userId, nickName = nickName)
                            chatLoginState.removeObserver(this)
                        }
                    }
                })
            }

            else -> {
                // This branch covers STATE_NONE and a null value alike. LOGIN_ING is posted before
                // the SDK call, so concurrent login or group requests see a login in progress and
                // wait instead of starting another.
                chatLoginState.smartPost(ChatLoginState.STATE_LOGIN_ING)
                V2TIMManager.getInstance().login(userId, ImSignatureUtil.genTestUserSig(userId),
                    object : V2TIMCallback {
                        override fun onSuccess() {
                            // The state becomes success before the nickname is set, and
                            // setNickName's outcome is ignored, so a failed nickname update does
                            // not affect login.
                            chatLoginState.smartPost(ChatLoginState.STATE_SUCCESS)
                            // 设置昵称
                            setNickName(nickName)
                        }

                        override fun onError(code: Int, desc: String) {
                            "聊天登录失败：${code}，${desc}".toastAndLogDebug("TencentChat")
                            // Failure returns the state to NONE, which observers waiting on the
                            // login receive as a failure.
                            chatLoginState.smartPost(ChatLoginState.STATE_NONE)
                        }
                    })
                // Removing before adding keeps msgListener from being registered twice across
                // repeated logins.
                V2TIMManager.getInstance().removeSimpleMsgListener(msgListener)
                V2TIMManager.getInstance().addSimpleMsgListener(msgListener)
            }
        }
    }

    /**
     * 设置昵称
     */
    internal fun setNickName(nickName: String) {
        // Both callbacks are empty, so the result of this call is neither reported nor retried.
        V2TIMManager.getInstance()
            .setSelfInfo(V2TIMUserFullInfo().apply {
                setNickname(nickName)
            }, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }

    /**
     * Posts OUT_ING first, so a login requested meanwhile waits for the logout to settle. SDK
     * success and failure are handled the same way: loginOutEnd fires first, then the state
     * returns to NONE.
     */
    override fun loginOut() {
        IChatSingleVM.chatLoginState.smartPost(ChatLoginState.STATE_OUT_ING)
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                IChatSingleVM.loginOutEnd.smartPost(Unit)
                IChatSingleVM.chatLoginState.smartPost(ChatLoginState.STATE_NONE)
            }

            override fun onError(code: Int, desc: String) {
                "聊天登出失败：${code}，${desc}".toastAndLogDebug("TencentChat")
                IChatSingleVM.loginOutEnd.smartPost(Unit)
                IChatSingleVM.chatLoginState.smartPost(ChatLoginState.STATE_NONE)
            }
        })
        // 一秒后仍处于登出中则重置状态
        postMainDelayed(1000) {
            // The reset applies only while the state is still OUT_ING, so a state already moved on
            // by a callback or a new login is left untouched. A callback arriving after the reset
            // still posts loginOutEnd and NONE again.
            if (IChatSingleVM.chatLoginState.value == ChatLoginState.STATE_OUT_ING) {
                IChatSingleVM.chatLoginState.smartPost(ChatLoginState.STATE_NONE)
            }
        }
    }

    /**
     * At SUCCESS or LOGIN_ING the work goes through doOnLogin, which reads the state again; any
     * other state starts a login and attaches a one-shot CreateGroupLoginObserver. failCallback
     * serves as both the group and the login failure handler, so callers get -999 for a failed
     * login and SDK codes otherwise.
     */
    override fun createGroup(
        userId: String, nickName: String, groupId: String,
        successCallback: () -> Unit, failCallback: (code: Int, desc: String) -> Unit
    ) {
        val chatLoginState = IChatSingleVM.chatLoginState
        val currentState = chatLoginState.value
        when (currentState) {
            ChatLoginState.STATE_SUCCESS -> doOnLogin(userId, nickName, onLoginCallback = {
                V2TIMManager.getInstance().createGroup(
                    "Meeting", groupId, groupId,
                    CreateGroupCallback(successCallback, failCallback)
                )
            }, onFailCallback = {
                failCallback(-999, "登录失败")
            })

            ChatLoginState.STATE_LOGIN_ING -> {
                doOnLogin(userId, nickName, onLoginCallback = {
                    V2TIMManager.getInstance()
                        .createGroup(
                            "Meeting",
                            groupId,
                            groupId, CreateGroupCallback(successCallback, failCallback)
                        )
                }, onFailCallback = {
                    failCallback(-999, "登录失败")
                })
            }

            else -> {
                login(userId, nickName)
                // The observer is built after login returns, so its version baseline already
                // includes any state change that login made.
                val obs = CreateGroupLoginObserver(
                    true, chatLoginState, userId, groupId,
                    successCallback,
                    failCallback,
                    failCallback
                )
                chatLoginState.observeForever(obs)
            }
        }
    }

    /**
     * Uses the same three-way dispatch as createGroup, joining groupId with groupId also as the
     * join message; a failed login reaches failCallback as -999.
     */
    override fun joinGroup(
        userId: String, nickName: String, groupId: String,
        successCallback: () -> Unit, failCallback: (code: Int, desc: String) -> Unit
    ) {
        val chatLoginState = IChatSingleVM.chatLoginState
        val currentState = chatLoginState.value
        when (currentState) {
            ChatLoginState.STATE_SUCCESS -> doOnLogin(userId, nickName, onLoginCallback = {
                V2TIMManager.getInstance()
                    .joinGroup(groupId, groupId, JoinGroupCallback(successCallback, failCallback))
            }, onFailCallback = {
                failCallback(-999, "登录失败")
            })

            ChatLoginState.STATE_LOGIN_ING -> {
                doOnLogin(userId, nickName, onLoginCallback = {
                    V2TIMManager.getInstance()
                        .joinGroup(groupId, groupId, JoinGroupCallback(successCallback, failCallback))
                }, onFailCallback = {
                    failCallback(-999, "登录失败")
                })
            }

            else -> {
                login(userId, nickName)
                val obs = JoinGroupLoginObserver(
                    true, chatLoginState, userId, groupId,
                    successCallback,
                    failCallback,
                    failCallback
                )
                chatLoginState.observeForever(obs)
            }
        }
    }

    /**
     * Runs onLoginCallback immediately when logged in and otherwise waits on a one-shot
     * DoOnLoginObserver; only the else branch starts a login. onFailCallback receives a string,
     * which each caller turns into its own code and description.
     */
    private fun doOnLogin(
        userId: String, nickName: String, onLoginCallback: () -> Unit,
        onFailCallback: (failString: String) -> Unit
    ) {
        val chatLoginState = IChatSingleVM.chatLoginState
        val currentState = chatLoginState.value
        when (currentState) {
            ChatLoginState.STATE_SUCCESS -> {
                onLoginCallback.invoke()
            }

            ChatLoginState.STATE_LOGIN_ING -> {
                // No login call here, because one is already in progress and the observer acts on
                // its outcome.
                chatLoginState.observeForever(
                    DoOnLoginObserver(
                        true,
                        chatLoginState,
                        onLoginCallback,
                        userId,
                        onFailCallback
                    )
                )
            }

            else -> {
                login(userId, nickName)
                val chatLoginStateObserver =
                    DoOnLoginObserver(true, chatLoginState, onLoginCallback, userId, onFailCallback)
                chatLoginState.observeForever(chatLoginStateObserver)
            }
        }
    }

    /**
     * 接收群消息监听
     */
    private val msgListener = object : V2TIMSimpleMsgListener() {

        // Each incoming group text message is posted alone as a one-element list, the same list
        // shape used for history batches.
        override fun onRecvGroupTextMessage(
            msgID: String, groupID: String, sender: V2TIMGroupMemberInfo, text: String
        ) {
            IChatSingleVM.groupMessageRes.smartPost(listOf(
                    GroupMessageRes(
                        groupID, sender.userID, sender.nickName,
                        text, msgID
                    )
                )
            )
        }
    }

    override fun loadGroupHistory(groupId: String, msgCount: Int) {
        V2TIMManager.getMessageManager()
            .getGroupHistoryMessageList(groupId, msgCount, null, object :
                V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>?) {
                    // A message with no textElem is posted with empty text, and a null list posts
                    // an empty list. The list is reversed before posting, so an SDK result of [c,
                    // b, a] is posted as [a, b, c].
                    val msgList = list?.map {
                        GroupMessageRes(
                            it.groupID, it.sender, it.nickName,
                            it.textElem?.text ?: "", it.msgID
                        )
                    }?.reversed() ?: emptyList()
                    IChatSingleVM.groupMessageRes.smartPost(msgList)
                }

                // Failure is only toasted; nothing is posted, so observers keep the previous
                // value.
                override fun onError(code: Int, desc: String) {
                    "群组消息获取失败：${code}，${desc}".toastAndLogDebug("TencentChat")
                }
            })
    }

    override fun sendGroupMsg(groupId: String, msg: String) {
        // 第三个参数为消息优先级
        V2TIMManager.getInstance().sendGroupTextMessage(
            msg, groupId, 2, object :
                V2TIMValueCallback<V2TIMMessage> {
                // On success the sent message is echoed into groupMessageRes as a one-element list
                // built from the message the SDK returns. The log preview is capped at 100
                // characters: a 250-character message logs characters 0–99, while a 40-character
                // one logs all 40.
                override fun onSuccess(message: V2TIMMessage) {
                    "消息发送成功：${msg.substring(0, if (100 > msg.length) msg.length else 100)}".log(
                        "TencentChat"
                    )
                    val msgList = listOf(
                        GroupMessageRes(
                            message.groupID, message.sender, message.nickName,
                            message.textElem?.text ?: "", message.msgID
                        )
                    )
                    IChatSingleVM.groupMessageRes.smartPost(msgList)
                }

                // A failed send is only toasted with the group id; nothing is posted and the
                // caller gets no callback.
                override fun onError(code: Int, desc: String) {
                    "消息发送失败：${code}，${desc} ${groupId}".toastAndLogDebug("TencentChat")
                }
            })
    }

    /**
     * Uses the same three-way dispatch as createGroup, but a failed login reaches failCallback as
     * -2 with "failed", and the SDK result goes through DismissGroupCallback.
     */
    override fun dismissGroup(
        userId: String, nickName: String, groupId: String,
        successCallback: () -> Unit, failCallback: (code: Int, desc: String) -> Unit
    ) {
        val chatLoginState = IChatSingleVM.chatLoginState
        val currentState = chatLoginState.value
        when (currentState) {
            ChatLoginState.STATE_SUCCESS -> doOnLogin(userId, nickName, onLoginCallback = {
                V2TIMManager.getInstance()
                    .dismissGroup(groupId, DismissGroupCallback(successCallback, failCallback))
            }, onFailCallback = {
                failCallback(-2, "failed")
            })

            ChatLoginState.STATE_LOGIN_ING -> doOnLogin(userId, nickName, onLoginCallback = {
                V2TIMManager.getInstance()
                    .dismissGroup(groupId, DismissGroupCallback(successCallback, failCallback))
            }, onFailCallback = {
                failCallback(-2, "failed")
            })

            else -> {
                login(userId, nickName)
                val obs = DismissGroupLoginObserver(
                    true, chatLoginState, userId, groupId,
                    successCallback,
                    failCallback,
                    failCallback
                )
                chatLoginState.observeForever(obs)
            }
        }
    }
}
