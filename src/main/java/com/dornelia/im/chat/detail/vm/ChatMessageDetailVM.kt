/*
 * Backs a one-to-one chat detail screen. Send actions go to a SendsManager built with this view
 * model, and resends are routed by content type. Friend profile and config are fetched together
 * and posted as a pair through friendInfo, and refetched whenever IMsgManager reports an update
 * for the watched user. Read state, block state and quick messages are server calls made inside
 * launchDef, and local state changes only after a 200 response.
 */
package com.dornelia.im.chat.detail.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.base.ext.obs.observerAllWhenActiveCanCancel
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.im.api.ImApiService
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.detail.data.chat.AbsChatMessageBean
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatVoiceBean
import com.dornelia.im.chat.detail.vm.sends.SendsManager
import com.dornelia.im.chat.home.data.resp.UserConfigResp
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

class ChatMessageDetailVM : BaseViewModel() {

    private val _friendInfo = MutableLiveData<Pair<SimpleUserInfoResp, UserConfigResp>>()
    val friendInfo: LiveData<Pair<SimpleUserInfoResp, UserConfigResp>> = _friendInfo
    /**
     * Each message type has its own sender inside this manager, which is given this view model.
     */
    private val sendsManager = SendsManager(this)

    fun sendMessage(targetUId: Long, text: String) {
        sendsManager.textSends.sendAndUpload(targetUId, text)
    }

    fun sendRoomInvitation(targetUId: Long, roomId: String) {
        // A new invitation starts with zero for both numeric fields of ChatRoomBean.
        sendsManager.roomSends.sendAndUpload(targetUId, ChatRoomBean(roomId, 0, 0))
    }

    fun sendGameInvitation(targetUId: Long, bean: ChatGameBean) {
        sendsManager.gameSends.sendAndUpload(targetUId, bean)
    }

    fun sendPicture(targetUId: Long, imagePaths: List<String>) {
        sendsManager.pictureSends.sendAndUpload(targetUId, imagePaths)
    }

    fun sendVoice(targetUId: Long, voicePath: String, time: Int) {
        sendsManager.voiceSends.sendAndUpload(targetUId, ChatVoiceBean(voicePath, time))
    }

    /**
     * 重发消息
     */
    fun <T> resendData(bean: ChatMessageBean<T>) {
        if (bean.isMySend && bean.msgId <= 0) {// 只重发自己发送且未成功的消息
            sendsManager.getMsgSends<T>(bean.contentType).resend(bean)
        } else {
            val error = "错误的消息被重发了：$bean"
            // Outside debug builds an invalid resend is dropped with no effect.
            if (AppUtil.instance.isDebug) {
                throw IllegalArgumentException(error, null)
            }
        }
    }

    /** 订阅用户信息及配置的更新, 返回取消订阅的函数 */
    fun observeUserConfig(owner: LifecycleOwner, uId: Long): () -> Unit {
        // Each update event carries batches of changes. Flattening them and taking the last entry
        // that matches uId means one refetch per event, however many entries concern this user.
        val cancelObs1 = IMsgManager.userConfigUpdate.observerAllWhenActiveCanCancel(owner, true) { _, confgList->
            confgList.flatten().lastOrNull { it.toUId == uId }?.also { getUserAndConfigInfo(uId) }
        }
        val cancelObs2 = IMsgManager.userUpdate.observerAllWhenActiveCanCancel(owner, true) { _, confgList->
            confgList.flatten().lastOrNull { it.uId == uId }?.also { getUserAndConfigInfo(uId) }
        }
        // Loads once right away, so the screen does not wait for the first update event.
        getUserAndConfigInfo(uId)
        // The caller invokes this returned function to remove both observers.
        return {
            cancelObs1()
            cancelObs2()
        }
    }

    private fun getUserAndConfigInfo(uId: Long) {
        launchDef("聊天详情") {
            val resp = IMsgManager.getUserInfo(uId)
            // The two requests run one after the other, so friendInfo only ever receives both
            // values together.
            val resp1 = IMsgManager.getUserConfigInfo(uId)
            _friendInfo.smartPost(resp to resp1)
        }
    }

    /** 告诉对方已读, 接口请求成功后更新本地状态 */
    fun tellTargetRead(uId: Long) {
        launchDef("告诉对方已读") {
            val resp = ImApiServiceManager.socketApiService.updateReadState(uId)
            // Local read state changes only after the server accepts the request. Otherwise the
            // response code and message are raised as a BaseNetException inside launchDef.
            if (resp.code == 200) {
                IMsgManager.updateTarget2MyRead(uId)
            } else throw BaseNetException(resp.code, msg = resp.realMessage)
        }
    }

    /**获取进入详情时的房间状态，自动更新存储中的房间状态 */
    fun checkOldRoomState(list: List<AbsChatMessageBean<AbsChatRoomBean>>) {
        if (list.isEmpty()) return
        launchDef("获取历史房间状态") {
            if (list.size == 1) {
                getCurrentRoomState(list[0], null)
            } else {
                // Every message except the newest is marked with status 3 and no network call. For
                // three messages, indices 0 and 1 are rewritten and index 2 is queried live.
                list.subList(0, list.lastIndex).forEach {
                    IMsgManager.updateMsgContent(it.msgId, Json.toJson(it.content.copyByStatus(3)))
                }
                getCurrentRoomState(list.last(), null)
            }
        }
    }

    fun getCurrentRoomState(bean: AbsChatMessageBean<out AbsChatRoomBean>, onStatusResultCallback: ((Short) -> Unit)?) {
        launchDef("获取当前房间状态") {
            val status = IGameInteract.getRoomStatus(bean.content.roomId)
            // Storage is written only when the status has changed, but the callback receives the
            // status either way.
            if (status != bean.content.roomStatus) {
                IMsgManager.updateMsgContent(bean.msgId, Json.toJson(bean.content.copyByStatus(status)))
            }
            onStatusResultCallback?.invoke(status)
        }
    }

    /** 更新拉黑状态, 成功后回调 */
    fun updateBlackState(uId: Long, blackState: Short, onSuccess: () -> Unit) {
        launchDef("更新拉黑状态") {
            val resp = ImApiServiceManager.socketApiService.updateBlackState(uId, blackState)
            if (resp.code == 200) {
                // The local block state and onSuccess run only after a 200 response.
                IMsgManager.updateBlackState(uId, blackState)
                onSuccess.invoke()
            } else throw BaseNetException(resp.code, msg = resp.realMessage)
        }
    }

    fun updateMsgContent(msgId: Long, content: String) {
        launchDef("更新消息内容") {
            IMsgManager.updateMsgContent(msgId, content)
        }
    }

    /** 快捷消息 */
    fun loadQuickMsg(successCallback: ((List<String>) -> Unit)) {
        launchDef("快捷消息") {
            val resp: BaseTypeResp<List<String>> = ImApiService.getQuickMsg()
            if (resp.code == 200) {
                val dataList = resp.data
                // A 200 response with null or empty data becomes an error with code -998, so
                // successCallback never receives an empty list.
                if (dataList.isNullOrEmpty()) {
                    throw BaseNetException(0, -998, "无数据")
                }
                successCallback(dataList)
            } else throw BaseNetException(resp.code, msg = resp.realMessage)
        }
    }

}
