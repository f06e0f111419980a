/*
 * Sends game-invitation chat messages of type 8 and resends failed ones. A new send first
 * pre-saves the request through IMsgManager to get a local message id. It then posts the request
 * over the socket API inside a nested launch. A 200 response with data marks that id successful
 * with the server's id and send time, while a FAIL state marks it failed. Resend skips the
 * pre-save and reuses the bean's existing id, so the same local record is updated. Both paths
 * share showNetError for reporting.
 */
package com.dornelia.im.chat.detail.vm.sends

import androidx.lifecycle.viewModelScope
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.detail.data.resp.SendMsgResp
import com.dornelia.im.chat.manager.IMsgManager

class GameSends(vm: BaseViewModel) : AbsMsgSends<ChatGameBean>(vm) {
    override fun sendAndUpload(targetUId: Long, sendData: ChatGameBean) {
        // message type 8: game invitation
        val req = ChatMsgReq(Json.toJson(sendData), 8, targetUId)
        vm.viewModelScope.netLaunch("游戏邀请#pre", false, createDefLoadingFun()) {
            val msgId = IMsgManager.preSaveMsg(req)
            // The callback receives the launch's net state; only a FAIL state marks the pre-saved
            // message failed, while any state carrying info is reported.
            vm.launch("游戏邀请", { nsd: NetStateData ->
                if (nsd.netState == NetState.FAIL) {
                    IMsgManager.preMsgFail(msgId)
                }
                showNetError(nsd)
            }) {
                val resp = ImApiServiceManager.socketApiService.sendMsg(req)
                // A non-200 code becomes a BaseNetException, which the callback sees as a failure,
                // so the message is marked failed rather than successful.
                if (resp.code != 200) {
                    throw BaseNetException(resp.code, msg = resp.realMessage)
                }
                // A 200 response without data is also a failure, raised with the codes 0 and -998.
                val data = (resp.data ?: throw BaseNetException(0, -998, "无数据")) as SendMsgResp
                IMsgManager.preMsgSuccess(msgId, data.msgId, data.sendTime)
            }
        }
    }

    override fun resend(bean: ChatMessageBean<ChatGameBean>) {
        vm.viewModelScope.netLaunch("游戏邀请#pre", false, createDefLoadingFun()) {
            // There is no pre-save here; the id already on the bean is the one later marked
            // success or failure.
            val msgId = bean.msgId
            vm.launch("游戏邀请", { nsd: NetStateData ->
                if (nsd.netState == NetState.FAIL) {
                    IMsgManager.preMsgFail(msgId)
                }
                showNetError(nsd)
            }) {
                // The request is rebuilt from the stored content and recipient, in the same shape
                // sendAndUpload builds from fresh data.
                val req = ChatMsgReq(Json.toJson(bean.content), 8, bean.toUid)
                val resp = ImApiServiceManager.socketApiService.sendMsg(req)
                if (resp.code != 200) {
                    throw BaseNetException(resp.code, msg = resp.realMessage)
                }
                val data = (resp.data ?: throw BaseNetException(0, -998, "无数据")) as SendMsgResp
                IMsgManager.preMsgSuccess(msgId, data.msgId, data.sendTime)
            }
        }
    }

    /**
     * Shows the request error, with details in debug builds, and signals a logout on 403.
     */
    private fun showNetError(nsd: NetStateData) {
        // A state without info shows nothing and cannot trigger the logout signal.
        val info = nsd.info ?: return
        if (AppUtil.instance.isDebug) {
            "${info.msg}，${nsd.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
        } else {
            info.msg.toast()
        }
        // A 403 in either the business code or the network code posts the logout signal.
        if (info.code == 403 || info.netCode == 403) {
            vmCallLoginOut.smartPost(Unit)
        }
    }
}
