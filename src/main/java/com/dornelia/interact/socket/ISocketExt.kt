/*
 * Extension helpers on ISocket link socket commands to LiveData, lifecycles and Java callers.
 * Observers decode incoming strings with Json and post them to LiveData, bind a callback to a
 * LifecycleOwner, or move it off the main thread. Senders either encode a payload or run the send
 * inside the owner's lifecycleScope through netLaunch. The Java senders report failures through
 * its state callback, which also toasts any info message and posts vmCallLoginOut on a 403 code.
 */
package com.dornelia.interact.socket

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.doOnDestroyed
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ISocket的扩展方法，方便使用
 */

inline fun <reified T : Any> ISocket.addLiveObserver(cmd: Int, liveData: MutableLiveData<T>) =
    addObserver(cmd) {
        // A payload that Json.fromJson cannot turn into T gives null and is skipped, so the
        // LiveData keeps its last value.
        Json.fromJson<T>(it)?.let { data ->
            liveData.smartPost(data)
        }
        // The observer returns null for every message, so it hands back no BaseResp.
        null
    }

inline fun <reified T> ISocket.addLiveListObserver(cmd: Int, liveData: MutableLiveData<List<T>>) =
    addObserver(cmd) {
        // Each message posts the whole decoded list, replacing the previous one.
        liveData.smartPost(Json.fromJsonArray<T>(it))
        null
    }

/**
 * 注册监听，需要的时候就主动订阅
 */
fun ISocket.addLifecycleObserver(owner: LifecycleOwner, cmd: Int, callback: suspend (String) -> BaseResp?) {
    addObserver(cmd, callback)
    // The cmd is unregistered once the owner is destroyed, so the registration lasts only as long
    // as that owner.
    owner.lifecycle.doOnDestroyed {
        removeObserver(cmd)
    }
}

suspend inline fun ISocket.sendToJson(cmd: Int, any: Any?) {
    // Text goes out unchanged instead of through Json.toJson.
    if (any is CharSequence) {
        // 发字符串
        sendNotify(cmd, any.toString())
    } else {
        sendNotify(cmd, Json.toJson(any))
    }
}

/**
 * java版：加onFailCallback
 */
fun ISocket.sendNotifyForJava(
    owner: LifecycleOwner,
    cmd: Int,
    st: String,
    onFailCallback: (code: Int, msg: String?) -> Unit
) {
    owner.lifecycleScope.netLaunch("长连接Notify Java版", state = { netStateData ->
        when (netStateData.netState) {
            NetState.EMPTY, NetState.FAIL -> {
                // When the state carries no info, the caller still gets code 501 and a default
                // message.
                val code = netStateData.info?.code ?: 501
                val msg = netStateData.info?.msg ?: "请求失败"
                onFailCallback(code, msg)
            }
            else -> {
            }
        }

        netStateData.info?.let {
            if (AppUtil.instance.isDebug) {
                "${it.msg}，${netStateData.tag}，${it.code}，${it.netCode}".toastAndLogDebug()
            } else {
                it.msg.toast()
            }
            // A 403 in either the code or the netCode posts vmCallLoginOut.
            if (it.code == 403 || it.netCode == 403) {
                vmCallLoginOut.smartPost(Unit)
            }
        }
    }) {
        // If the send fails, netLaunch reports it through the state lambda above.
        sendNotify(cmd, st)
    }
}

/**
 * java版：加onFailCallback和onSuccessCallback
 */
fun ISocket.sendResultForJava(
    owner: LifecycleOwner, cmd: Int, st: String,
    onFailCallback: (code: Int, msg: String?) -> Unit,
    onSuccessCallback: (res: String?) -> Unit
) {
    owner.lifecycleScope.netLaunch("长连接Result Java版", state = { netStateData ->
        when (netStateData.netState) {
            NetState.EMPTY, NetState.FAIL -> {
                val code = netStateData.info?.code ?: 501
                val msg = netStateData.info?.msg ?: "请求失败"
                onFailCallback(code, msg)
            }
            else -> {
            }
        }

        netStateData.info?.let {
            if (AppUtil.instance.isDebug) {
                "${it.msg}，${netStateData.tag}，${it.code}，${it.netCode}".toastAndLogDebug()
            } else {
                it.msg.toast()
            }
            if (it.code == 403 || it.netCode == 403) {
                vmCallLoginOut.smartPost(Unit)
            }
        }
    }) {
        val res = sendResult(cmd, st)
        // The result callback always runs on the main dispatcher, after sendResult returns.
        withContext(Dispatchers.Main.immediate) {
            onSuccessCallback(res)
        }
    }
}

fun ISocket.isConnected(): Boolean {
    // A null status counts as not connected.
    return this.status.value?.status == 2
}

fun ISocket.StatusRes.isConnected(): Boolean {
    return this.status == 2
}

fun ISocket.isDisconnect(): Boolean {
    // A null status value also counts as disconnected, so before any status exists both checks
    // give false and true.
    return this.status.value?.status == 0 || status.value == null
}

fun ISocket.StatusRes.isDisconnect(): Boolean {
    return this.status == 0
}

/**
 * Java版添加监听，回调在子线程
 */
fun ISocket.addObserverForJava(cmd:Int, callback: (String) -> BaseResp?) = addObserver(cmd) { baseResp ->
    if (Looper.getMainLooper() != Looper.myLooper()) {
        callback(baseResp)
    } else {
        withContext(Dispatchers.IO) {
            callback(baseResp)
        }
    }
}
