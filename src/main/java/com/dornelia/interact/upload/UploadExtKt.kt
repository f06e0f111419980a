/*
 * Wraps the coroutine voice upload in plain callbacks for Java callers. The ui must also be a
 * LifecycleOwner, since the upload runs in its lifecycle scope. Each progress value from a channel
 * is forwarded, and then the awaited URL goes to the success callback.
 */
@file:JvmName("UploadExtKt")

package com.dornelia.interact.upload

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import kotlinx.coroutines.channels.Channel

/**
 * 用户的语音上传，供java层调用
 */
fun IUpload.uploadUserVoiceWithJava(
    ui: IUIContext,
    filePath: String,
    onFailCallback: ((msg: String) -> Unit)? = null,
    onProgressCallback: ((process: Int) -> Unit)? = null,
    onSuccessCallback: (url: String) -> Unit

) {
    (ui as LifecycleOwner).lifecycleScope.netLaunch(
        tag = "上传",
        state = {
            when (it.netState) {
                // EMPTY is handled like FAIL, so an empty result also reaches the fail callback.
                NetState.EMPTY,
                NetState.FAIL,
                -> {
                    // Falls back to a fixed message when the state carries no info.
                    onFailCallback?.invoke(it.info?.msg ?: "请求失败")
                }
                else -> {}
            }
            it.info?.let { info ->
                if (AppUtil.getInstance().isDebug) {
                    "${info.msg}，${it.tag}，${info.code}，${info.netCode}".toastAndLogDebug()
                } else {
                    // Any state carrying info is toasted; debug builds also show the tag and both
                    // codes.
                    info.msg.toast()
                }

                // Either a business code or a network code of 403 posts the logout event.
                if (info.code == 403 || info.netCode == 403) {
                    //退出登录
                    vmCallLoginOut.smartPost(Unit)
                }
            }

        },
        block = {
            val propresschannel = Channel<Int>()
            val deferred = uploadUserVoiceAsync(this, filePath, propresschannel)
            for (i in propresschannel) {
                // The loop ends only once the upload side closes the channel, so success runs
                // after the last progress value.
                onProgressCallback?.invoke(i)
            }
            onSuccessCallback(deferred.await())
        }
    )
}
