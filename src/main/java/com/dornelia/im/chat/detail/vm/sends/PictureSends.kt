/*
 * Sends picture messages by giving each image path its own launchSendMsg job. The job gets a local
 * message id, uploads the file while passing progress to uploadPictureProgress, writes the
 * returned URL into the local message and sends it through the socket API. New sends pre-save a
 * local message for each path, while resends reuse the bean's existing id. Every path posts to the
 * same progress LiveData.
 */
package com.dornelia.im.chat.detail.vm.sends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.vm.BaseViewModel
import com.dornelia.base.vm.formatBaseTypeResp
import com.dornelia.im.api.ImApiServiceManager
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.interact.upload.IUploadInteract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class PictureSends(vm: BaseViewModel) : AbsMsgSends<List<String>>(vm) {
    private val _uploadPictureProgress = MutableLiveData<Int>()
    val uploadPictureProgress: LiveData<Int> = _uploadPictureProgress

    /**
     * The whole content list is uploaded again, and every path is tied to the same msgId.
     */
    override fun resend(bean: ChatMessageBean<List<String>>) {
        val targetUId = bean.toUid
        @Suppress("UNCHECKED_CAST")
        innerUploadPicture(targetUId, bean.content as List<String>) {
            // 重发时沿用已有的本地消息id
            bean.msgId
        }
    }

    private inline fun innerUploadPicture(
        targetUId: Long,
        imagePaths: List<String>,
        crossinline getPreMsgId: suspend CoroutineScope.(String) -> Long
    ) {
        // There is one launch per path, so three images make three messages, each carrying a
        // one-element URL list.
        imagePaths.forEachIndexed { i, path ->
            launchSendMsg("上传+发送图片:$i", { getPreMsgId(path) }) { preMsgId ->
                //获取发送图片的 通道
                val channel = Channel<Int>()
                val job = IUploadInteract.upload.uploadMsgPictureAsync(this, path, targetUId, channel)
                // Starting at -1 makes the first value always post, and equal repeats are skipped,
                // so 10, 10, 20 posts 10 and 20.
                var record = -1
                // The loop only ends when the channel closes, so the await below runs after the
                // last progress value.
                for (progress in channel) {
                    if (record != progress) {
                        _uploadPictureProgress.smartPost(progress)
                        record = progress
                    }
                }
                val url = job.await()
                val urls = listOf(url)
                //本地消息发送前的更新
                IMsgManager.updateMsgContent(preMsgId, Json.toJson(urls))
                val data = ImApiServiceManager.socketApiService
                    .sendMsg(ChatMsgReq(Json.toJson(urls), 5, targetUId)).formatBaseTypeResp()
                //返回后由 launchSendMsg 更新本地消息，状态为消息发送成功
                data
            }
        }
    }

    override fun sendAndUpload(targetUId: Long, sendData: List<String>) {
        innerUploadPicture(targetUId, sendData) { path ->
            val msg = ChatMsgReq(Json.toJson(listOf(path)), 5, targetUId)
            // The id returned by preSaveMsg becomes preMsgId for the upload step.
            IMsgManager.preSaveMsg(msg)
        }
    }
}
