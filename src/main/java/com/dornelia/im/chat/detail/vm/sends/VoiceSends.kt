/*
 * Sends voice chat messages in three steps: save a pending local message, upload the audio file
 * while reporting progress, then post the message with the uploaded file URL. First sends and
 * resends both go through innerUploadVoice. They differ only in how the pending message id is
 * obtained: a new record from preSaveMsg, or the message's existing msgId. Upload progress is
 * exposed through uploadVoiceProgress. On failure the pending message is marked failed and the
 * error is shown, and a 403 code also posts a logout event.
 */
package com.dornelia.im.chat.detail.vm.sends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatVoiceBean
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.detail.data.resp.SendMsgResp
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.interact.upload.IUploadInteract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class VoiceSends(vm: BaseViewModel) : AbsMsgSends<ChatVoiceBean>(vm) {

    /**
     * Receives upload progress values, posted only when they differ from the previous value.
     */
    private val _uploadVoiceProgress = MutableLiveData<Int>()
    val uploadVoiceProgress: LiveData<Int> = _uploadVoiceProgress

    override fun sendAndUpload(targetUId: Long, sendData: ChatVoiceBean) {
        val voicePath = sendData.voiceUrl
        val time = sendData.voiceTime
        // The lambda runs inside the coroutine, so the pending record is saved with the local
        // voice path before the upload starts.
        innerUploadVoice(targetUId, voicePath, time) {
            IMsgManager.preSaveMsg(
                ChatMsgReq(Json.toJson(sendData), 4, targetUId)
            )
        }
    }

    override fun resend(bean: ChatMessageBean<ChatVoiceBean>) {
        val voicePath = bean.content.voiceUrl
        val time = bean.content.voiceTime
        // Resend reuses the stored message id, so no new pending record is created and the
        // existing one is updated in place.
        innerUploadVoice(bean.toUid, voicePath, time) {
            bean.msgId
        }
    }

    private fun innerUploadVoice(
        targetUId: Long,
        voicePath: String,
        time: Int,
        getPreMsgId: suspend CoroutineScope.() -> Long
    ) {
        vm.viewModelScope.netLaunch("上传+发送语音#pre", false, createDefLoadingFun()) {
            // The id is fetched before the inner launch so the error callback below can mark this
            // same message as failed.
            val preMsgId = getPreMsgId()
            vm.launch("上传+发送语音", {
                // Only a FAIL state marks the pending message failed, while any attached info is
                // still shown.
                if (it.netState == NetState.FAIL) {
                    //标记预存消息失败
                    IMsgManager.preMsgFail(preMsgId)
                }
                it.info?.let { netInfo ->
                    //弹出错误提示
                    if (AppUtil.instance.isDebug) {
                        "${netInfo.msg}，${it.tag}，${netInfo.code}，${netInfo.netCode}".toastAndLogDebug()
                    } else {
                        netInfo.msg.toast()
                    }

                    // Logout is posted when either the response code or the network-level code is
                    // 403.
                    if (netInfo.code == 403 || netInfo.netCode == 403) {
                        vmCallLoginOut.smartPost(Unit)
                    }
                }
            }) {
                val rChannel = Channel<Int>()
                val fileTask = IUploadInteract.upload.uploadMsgVoiceAsync(
                    this,
                    voicePath,
                    targetUId,
                    rChannel
                )

                //已经上传的进度
                var lastProgress = -1
                //监听进度变化
                for (progress in rChannel) {
                    // Consecutive repeats are skipped: for example, 10, 10, 25 posts 10 and then
                    // 25. The loop ends only when the channel is closed, so the await below runs
                    // after progress reporting stops.
                    if (lastProgress != progress) {
                        _uploadVoiceProgress.smartPost(progress)
                        lastProgress = progress
                    }
                }

                //等待结果
                val fileUrl = fileTask.await()
                //这里需要将文件 上传完成后的信息存在本地
                val msgContent = Json.toJson(
                    ChatVoiceBean(fileUrl, time)
                )
                //缓存起来
                IMsgManager.updateMsgContent(preMsgId, msgContent)

                // By this point the pending record holds the uploaded URL instead of the local
                // path.
                val info = ImApiServiceManager.socketApiService.sendMsg(
                    ChatMsgReq(
                        msgContent,
                        4,
                        targetUId
                    )
                )
                // A non-200 code or missing data throws, so preMsgSuccess is never reached for a
                // failed send.
                if (info.code != 200) {
                    throw BaseNetException(
                        info.code,
                        msg = info.realMessage
                    )
                } else if (info.data == null) {
                    throw BaseNetException(0, -998, "无数据")
                }

                //发送完成
                val data = info.data as SendMsgResp
                // Links the pending id to the server's message id and send time.
                IMsgManager.preMsgSuccess(preMsgId, data.msgId, data.sendTime)
            }
        }
    }
}
