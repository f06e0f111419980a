/*
 * Runs network requests in coroutines on the main dispatcher and reports each one's progress to a
 * state callback as NetStateData. The order is LOADING first, then SUCCESS, or EMPTY or FAIL from
 * an exception handler. The format helpers unwrap responses and throw BaseNetException for a
 * non-200 code, or with netCode -998 for missing or empty data. transformException turns any other
 * throwable into a BaseNetException, so the handler deals with one type. createDefLoadingFun
 * builds default callbacks that toast the message of any state carrying info and post a logout
 * signal on 403.
 */
package com.dornelia.base.vm

import android.os.Looper
import com.google.gson.JsonSyntaxException
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.base.bean.PageResp
import com.dornelia.base.ext.global.isAvailableNetwork
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.logE
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.utils.AppUtil
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.json.JSONException
import retrofit2.HttpException

private const val TAG = "NetDataLog"

/**
 * 协程异常统一的处理
 */
/**
 * 参数3:数据的处理
 */
fun CoroutineScope.netLaunch(
    tag: String,
    state: (NetStateData) -> Unit,
    block: suspend CoroutineScope.() -> Unit
) = netLaunch(tag, true, state, block)


/**
 * Returns the launched Job, and the first overload calls this one with checkNetwork true. An
 * exception from the network check or from block skips the SUCCESS call and reaches the handler
 * instead.
 */
fun CoroutineScope.netLaunch(
    tag: String,
    checkNetwork: Boolean,
    state: (NetStateData) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Catches the coroutine's uncaught exceptions, so block need not catch anything itself.
    // CancellationException never reaches a CoroutineExceptionHandler, so a cancelled request
    // reports no final state.
    val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            var ctxName : String? = null
            if (AppUtil.instance.isDebug) {
                ctxName = context[CoroutineName]?.name
                // -998 is the empty-data code thrown by the format helpers below, so it is logged
                // as a plain line instead of a stack trace.
                if (exception is BaseNetException && exception.netCode == -998) {
                    //空数据不打印异常
                    "ctxName:$ctxName，空数据".log("NetDataLog")
                } else {
                    exception.printStackTrace()
                    "ctxName:$ctxName，异常：$exception".logE("NetDataLog")
                }
            }
            // The callback is always invoked on the main thread, directly when already there and
            // otherwise through postMain.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    val netE = transformException(exception)
                    // Example: an empty list from formatBaseTypeRespList gives netCode -998 and an
                    // EMPTY state with null info, while an HttpException with code 404 gives
                    // netCode 404 and FAIL.
                    if (netE.netCode == -998) {
                        state(NetStateData(NetState.EMPTY, tag, null))
                    } else {
                        state(NetStateData(NetState.FAIL, tag, netE))
                    }
                } catch (t: Throwable) {
                    // An exception thrown by the state callback itself is rethrown only in debug
                    // builds; release builds swallow it.
                    if (AppUtil.instance.isDebug)
                        throw IllegalArgumentException("接口回调多次崩溃", t)//断点这里看堆栈异常信息
                }
            } else {
                postMain(Runnable {
                    try {
                        val netE = transformException(exception)
                        if (netE.netCode == -998) {
                            state(NetStateData(NetState.EMPTY, tag, null))
                        } else {
                            state(NetStateData(NetState.FAIL, tag, netE))
                        }
                    } catch (t: Throwable) {
                        if (AppUtil.instance.isDebug)
                            throw IllegalArgumentException("接口回调多次崩溃", t)//断点这里看堆栈异常信息
                    }
                })
            }
        }
    }
    // Dispatchers.Main puts the LOADING and SUCCESS callbacks on the main thread, and
    // CoroutineName(tag) is what the handler reads back for its log.
    return launch(Dispatchers.Main  + handler + CoroutineName(tag)) {
        state(NetStateData(NetState.LOADING, tag, null))
        // This ConnectException maps to netCode -999, so the caller sees LOADING followed by FAIL.
        if(checkNetwork && !isAvailableNetwork()){//检测网络
            throw ConnectException("网络链接不可用")
        }
        block()
        state(NetStateData(NetState.SUCCESS, tag, null))
    }
}

/**
 * 创建一个默认的通用处理方法，可以处理错误数据(仅会处理一种消息，如只有fail的时候会返回数据)
 */
fun createDefLoadingFun(intercept: (NetStateData) -> Boolean) = { nsd: NetStateData ->
    if (!intercept(nsd)){
        // Runs only when intercept returns false, meaning the caller did not consume the state.
        // States with null info, such as LOADING, SUCCESS and EMPTY from netLaunch, do nothing
        // here.
        nsd.info?.let {
            if (AppUtil.instance.isDebug) {
                "${it.msg}，${nsd.tag}，${it.code}，${it.netCode}".toastAndLogDebug()
            } else {
                it.msg.toast()
            }
            //如果是被踢下线,需要Activity接收时处理相应逻辑
            if (it.code == 403 || it.netCode == 403) {
                // Fires for a 403 in either the server code or the HTTP status that was mapped
                // into netCode.
                vmCallLoginOut.smartPost(Unit)
            }
        }
    }
}

/**
 * 如果[dataEmpty]返回了true，就会抛出 -998 表示数据是空的异常
 */
@Throws(BaseNetException::class)
suspend inline fun <T : Any> BaseTypeResp<T>.formatBaseTypeResp(dataEmpty: (T) -> Boolean = {data-> false}): T {
    // Any code other than 200 throws with the server code and realMessage, and leaves netCode at
    // its default.
    if (code != 200) {
        throw BaseNetException(code, msg = realMessage)
    }
    // dataEmpty lets a caller treat a present but useless payload as empty; the default never
    // does. netLaunch turns this -998 into EMPTY.
    if (data == null || dataEmpty(data!!)) {
        throw BaseNetException(0, -998, "无数据")
    }
    return data!!
}

/**
 * For responses with no payload, where only the code is checked.
 */
@Throws(BaseNetException::class)
suspend inline fun BaseResp.formatBaseResp() {
    if (code != 200) {
        throw BaseNetException(code, msg = realMessage)
    }
}

@Throws(BaseNetException::class)
suspend inline fun <T : Any> BaseTypeResp<List<T>>.formatBaseTypeRespList(): List<T> {
    if (code != 200) {
        throw BaseNetException(code, msg = realMessage)
    }
    // An empty list counts as no data and throws the same -998.
    if (data == null || data!!.isEmpty()) {
        throw BaseNetException(0, -998, "无数据")
    }
    return data!!
}

@Throws(BaseNetException::class)
suspend inline fun <T : Any> BaseTypeResp<PageResp<T>>.formatBaseTypeRespPageList(): List<T> {
    if (code != 200) {
        throw BaseNetException(code, msg = realMessage)
    }
    // Only the page's list is checked and returned.
    if (data == null || data!!.list.isEmpty()) {
        throw BaseNetException(0, -998, "无数据")
    }
    return data!!.list
}


/**
 * 处理网络异常，统一用一个异常对象处理。
 */
internal fun transformException(e: Throwable): BaseNetException = when (e) {
    is BaseNetException -> e
    else -> {
        val httpCode: Int; val msg: String
        // Branch order matters: ConnectException is a subclass of SocketException, so it has to be
        // matched before the SocketException branch.
        when (e) {
            is JSONException, is JsonSyntaxException -> {
                msg = "数据解析异常"; httpCode = -999
            }
            is HttpException -> {
                // Only this branch puts a real HTTP status into netCode; every other branch uses
                // -999.
                httpCode = e.code(); msg = "Http 异常 code:${e.code()} msg:${e.message()}"
            }
            is UnknownHostException -> {
                httpCode = -999; msg = "目标网址不存在"
            }
            is SSLException -> {
                httpCode = -999; msg = "无法连接到目标网址"
            }
            is ConnectException -> {
                httpCode = -999; msg = "网络链接异常"
            }
            is SocketTimeoutException, is TimeoutException -> {
                httpCode = -999; msg = "网络连接超时"
            }
            is SocketException -> {
                httpCode = -999; msg = "请求失败：" + e.message
            }
            else -> {
                msg = "未知异常：" + e.message; httpCode = -999
            }
        }
        // code is 0 and httpCode becomes netCode, and the original throwable is kept as the cause.
        BaseNetException(0, httpCode, msg, e)
    }
}

/**
 * 创建一个默认的通用处理方法，可以处理错误数据(仅会处理一种消息，如只有fail的时候会返回数据)
 */
fun createDefLoadingFun(): (NetStateData) -> Unit = { nsd: NetStateData ->
    nsd.info?.let {
        // Same as the intercepting overload without the intercept step, so every state that
        // carries info is shown.
        if (AppUtil.instance.isDebug) {
            "${it.msg}，${nsd.tag}，${it.code}，${it.netCode}".toastAndLogDebug()
        } else {
            it.msg.toast()
        }
        //如果是被踢下线,需要Activity接收时处理相应逻辑
        if (it.code == 403 || it.netCode == 403) {
            vmCallLoginOut.smartPost(Unit)
        }
    }
}
