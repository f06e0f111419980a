/*
 * Sends room-invitation chat messages with type code 7 on behalf of a view model. A new send
 * serializes the room data to JSON and saves a pending local message first. It then posts the
 * request through the socket API and, on success, updates that pending record with the server's
 * message id and send time, or marks it failed if the request fails. Resend skips the local save
 * and reuses the stored message's id. Both paths share the same error handling, which shows a
 * toast and posts a logout signal on 403.
 */
package com.dornelia.im.chat.detail.vm.sends

import androidx.lifecycle.viewModelScope
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.formatBaseTypeResp
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatRoomBean
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.manager.IMsgManager

class RoomSends(vm: BaseViewModel) : AbsMsgSends<ChatRoomBean>(vm) {

    override fun sendAndUpload(targetUId: Long, sendData: ChatRoomBean) {
        // Type 7 is the same code that SendsManager.getMsgSends maps to RoomSends.
        val req = ChatMsgReq(Json.toJson(sendData), 7, targetUId)

        vm.viewModelScope.netLaunch(
            "房间邀请#pre",
            false,
            createDefLoadingFun()
        ) {
            //先插入本地数据库
            val preMsgId = IMsgManager.preSaveMsg(req)
            // The preMsgId from the local pre-save is captured by both the state handler and the
            // request block, so either outcome updates the same local record.
            vm.launch(
                "房间邀请",
                state = {
                    if (it.netState == NetState.FAIL) {
                        // Only the FAIL state marks the record failed; success is recorded inside
                        // the request block once the response has been parsed.
                        IMsgManager.preMsgFail(preMsgId)
                    }
                    // 提示错误信息，403 时通知退出登录
                    val info = it.info
                    if (info != null) {
                        // Debug builds show and log the message, tag, business code and network
                        // code, while other builds show only the message text.
                        if (AppUtil.getInstance().isDebug) {
                            "${info.msg}，${it.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
                        } else {
                            info.msg.toast()
                        }
                        // A 403 in either the business code or the network code posts the logout
                        // event.
                        if (info.code == 403 || info.netCode == 403) {
                            vmCallLoginOut.smartPost(Unit)
                        }
                    }
                },
            ) {
                val msgResp = ImApiServiceManager.socketApiService.sendMsg(req).formatBaseTypeResp()
                // The pending local id is replaced by the server's msgId and sendTime.
                IMsgManager.preMsgSuccess(preMsgId, msgResp.msgId, msgResp.sendTime)
            }
        }

    }

    override fun resend(bean: ChatMessageBean<ChatRoomBean>) {
        vm.viewModelScope.netLaunch(
            "房间邀请#pre",
            false,
            createDefLoadingFun()
        ) {
            // The existing message id serves as the pending id, so resending does not insert a new
            // local record.
            val preMsgId = bean.msgId
            vm.launch(
                "房间邀请",
                state = {
                    if (it.netState == NetState.FAIL) {
                        IMsgManager.preMsgFail(preMsgId)
                    }
                    // 提示错误信息，403 时通知退出登录
                    val info = it.info
                    if (info != null) {
                        if (AppUtil.getInstance().isDebug) {
                            "${info.msg}，${it.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
                        } else {
                            info.msg.toast()
                        }
                        if (info.code == 403 || info.netCode == 403) {
                            vmCallLoginOut.smartPost(Unit)
                        }
                    }
                },
            ) {
                // The request is rebuilt from the stored content and recipient, again with type 7.
                val req = ChatMsgReq(Json.toJson(bean.content), 7, bean.toUid)
                val msgResp = ImApiServiceManager.socketApiService.sendMsg(req).formatBaseTypeResp()
                IMsgManager.preMsgSuccess(preMsgId, msgResp.msgId, msgResp.sendTime)
            }
        }
    }
}
