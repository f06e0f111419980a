/*
 * Sends text chat messages through a view model: the message is saved locally first, then posted
 * to the socket API inside a nested launch. On success, the local record gets the server's message
 * id and send time through preMsgSuccess. The inner launch's error callback marks the record
 * failed on a FAIL state, shows the error info, and posts a logout event on 403. resend repeats
 * only the network half, reusing the bean's existing local msgId.
 */
package com.dornelia.im.chat.detail.vm.sends

import androidx.lifecycle.viewModelScope
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.NetStateData
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.manager.IMsgManager

class TextSends(vm: BaseViewModel) : AbsMsgSends<String>(vm) {

    override fun sendAndUpload(targetUId: Long, sendData: String) {
        val req =
            ChatMsgReq(sendData, 1, targetUId)

        vm.viewModelScope.netLaunch("发送消息#pre", false, createDefLoadingFun()) {
            // Saving before the request gives both the error callback and the success path the
            // same local id to update.
            val msgId: Long = IMsgManager.preSaveMsg(req)//先保存数据库

            vm.launch("发送消息", { nsd: NetStateData ->
                if (nsd.netState == NetState.FAIL) {
                    IMsgManager.preMsgFail(msgId)
                }
                val info = nsd.info
                if (info != null) {
                    if (AppUtil.instance.isDebug) {
                        "${info.msg}，${nsd.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
                    } else {
                        info.msg.toast()
                    }
                    // A 403 in either the body code or the network code triggers the logout event.
                    if (info.code == 403 || info.netCode == 403) {
                        vmCallLoginOut.smartPost(Unit)
                    }
                }
            }) {
                val resp = ImApiServiceManager.socketApiService.sendMsg(req)
                // A body code other than 200 becomes a BaseNetException, so preMsgSuccess is never
                // reached.
                if (resp.code != 200) {
                    throw BaseNetException(resp.code, msg = resp.realMessage)
                }
                // A 200 reply with null data is also raised as an error, with code 0 and net code
                // -998.
                val data = resp.data ?: throw BaseNetException(0, -998, "无数据")
                IMsgManager.preMsgSuccess(msgId, data.msgId, data.sendTime)
            }
        }

    }

    /**
     * There is no preSaveMsg here, so the bean must already have a local record under its msgId.
     */
    override fun resend(bean: ChatMessageBean<String>) {
        vm.viewModelScope.netLaunch("发送消息#pre", false, createDefLoadingFun()) {
            val msgId: Long = bean.msgId

            vm.launch("发送消息", { nsd: NetStateData ->
                if (nsd.netState == NetState.FAIL) {
                    IMsgManager.preMsgFail(msgId)
                }
                val info = nsd.info
                if (info != null) {
                    if (AppUtil.instance.isDebug) {
                        "${info.msg}，${nsd.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
                    } else {
                        info.msg.toast()
                    }
                    if (info.code == 403 || info.netCode == 403) {
                        vmCallLoginOut.smartPost(Unit)
                    }
                }
            }) {
                // The request is rebuilt from the bean's content and toUid, with the same second
                // argument 1 as a new send.
                val req =
                    ChatMsgReq(bean.content, 1, bean.toUid)
                val resp = ImApiServiceManager.socketApiService.sendMsg(req)
                if (resp.code != 200) {
                    throw BaseNetException(resp.code, msg = resp.realMessage)
                }
                val data = resp.data ?: throw BaseNetException(0, -998, "无数据")
                IMsgManager.preMsgSuccess(msgId, data.msgId, data.sendTime)
            }
        }

    }

}
