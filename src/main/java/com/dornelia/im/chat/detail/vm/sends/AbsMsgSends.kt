/*
 * Defines the sealed base for message senders, each bound to a view model whose scope runs the
 * sends. Subclasses implement sending and resending, and can route them through launchSendMsg.
 * That method first obtains a local pre-message id, then runs the real send in a nested launch. It
 * reports success or failure to IMsgManager under that same id.
 */
package com.dornelia.im.chat.detail.vm.sends

import androidx.lifecycle.viewModelScope
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.resp.SendMsgResp
import com.dornelia.im.chat.manager.IMsgManager
import kotlinx.coroutines.CoroutineScope

sealed class AbsMsgSends<T>(protected val vm: BaseViewModel) {

    abstract fun sendAndUpload(targetUId: Long, sendData: T)

    abstract fun resend(bean: ChatMessageBean<T>)

    /**
     * Obtains a local pre-message id first, then sends the message and reports
     * success or failure for that pre-message.
     */
    protected fun launchSendMsg(tag: String,
                                getPreMsgId: suspend CoroutineScope.() -> Long,
                                getRealMsgId: suspend CoroutineScope.(Long) -> SendMsgResp
    ) {
        vm.viewModelScope.netLaunch(tag + "#pre",false,createDefLoadingFun()) {
            val preMsgId = getPreMsgId(this)
            // The error callback captures preMsgId, so a FAIL state marks exactly that local
            // message as failed.
            vm.launch(tag, {
                if (it.netState == NetState.FAIL) {
                    IMsgManager.preMsgFail(preMsgId)
                }
                it.info?.run {
                    if (AppUtil.getInstance().isDebug) {
                        "$msg，${it.tag}，$code，$netCode".toastAndLogDebug()
                    } else {
                        msg.toast()
                    }
                    // A 403 in either the body code or the network code posts to vmCallLoginOut.
                    if (code == 403 || netCode == 403) {
                        vmCallLoginOut.smartPost(Unit)
                    }
                }
            }) {
                val resp = getRealMsgId(preMsgId)
                // Reached only if getRealMsgId returns without throwing; it pairs the local id
                // with the server's msgId and sendTime.
                IMsgManager.preMsgSuccess(preMsgId, resp.msgId, resp.sendTime)
            }
        }
    }
}
