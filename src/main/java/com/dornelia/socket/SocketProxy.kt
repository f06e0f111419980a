/*
 * Bridges one NettySocketImpl connection to the app: it connects or disconnects as the login state
 * changes, runs a login call whose success posts status 2, and routes every incoming text frame.
 * Incoming frames are parsed into BaseSocketData, offered to the interceptors, then dispatched by
 * cmd to callbacks registered through addObserver; msgType 2 frames get the callback result sent
 * back as a response. Outgoing sends pass through innerSend, which first waits in doOnConnect
 * until _status reaches 2, while sendResult matches a request msgId to its reply through
 * RespSocketRespIntercept. The main-thread LiveData _status is the shared state that drives these
 * waits.
 */
package com.dornelia.socket

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.currentVersion
import com.common.script.utils.DomainUtil
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ext.global.toJson
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.NetState
import com.dornelia.base.vm.netLaunch
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.interact.login.isUserLogin
import com.dornelia.interact.socket.ISocket
import com.dornelia.interact.socket.ISocketInteract
import com.dornelia.socket.api.DefSocketApiService
import com.dornelia.socket.data.BaseSocketData
import com.dornelia.socket.data.resp.GlobalMsgResp
import com.dornelia.socket.intercept.HeartbeatSocketRespIntercept
import com.dornelia.socket.intercept.RespSocketRespIntercept
import com.dornelia.socket.intercept.SocketDebugIntercept
import com.dornelia.socket.intercept.SocketRespIntercept
import java.net.ConnectException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.*

object SocketProxy: ISocket {
    private const val TAG = "GlobalSocket"

    /**
     * 协程作用域，这里采用主线程因为要在主线程里面处理监听
     */
    private val socketScope = MainScope() + CoroutineName("GlobalSocket") + CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        "长连接总线报错：$e".toastAndLogDebug()
    }

    // Checked in order by any(), so the first interceptor that claims a frame stops it before
    // later interceptors and the cmd routing.
    private val respIntercepts: Array<SocketRespIntercept> = arrayOf(HeartbeatSocketRespIntercept, RespSocketRespIntercept)

    /**
     * socket实现类
     */
    private val singleSocket: NettySocketImpl = NettySocketImpl(
        {
            socketScope.netLaunch("长连接登录", {
                // A FAIL result drops the connection, and any attached info is shown, in full
                // detail only in debug builds.
                if (it.netState == NetState.FAIL) {
                    disConnect()
                }
                it.info?.apply {
                    if (AppUtil.getInstance().isDebug) {
                        "${msg}，${it.tag}，$code，$netCode".toastAndLogDebug()
                    } else {
                        msg.toast()
                    }
                    // Either the business code or the network-level netCode equal to 403 triggers
                    // logout.
                    if (code == 403 || netCode == 403) {
                        vmCallLoginOut.smartPost(Unit)
                    }
                }
            }, {
                val resp = DefSocketApiService.login()
                // Any code other than 200 is thrown as BaseNetException for netLaunch to report
                // above; only success posts status 2, which releases senders waiting in
                // doOnConnect.
                if (resp.code != 200) {
                    throw BaseNetException(resp.code, msg = resp.realMessage)
                }
                _status.smartPost(ISocket.StatusRes(2, null))
            })
        },
        {
            if (AppUtil.getInstance().isDebug) {
                // The false argument marks the frame as incoming; innerSend passes true for
                // outgoing ones.
                SocketDebugIntercept.debugIntercept?.invoke(false, it)
            }
            val resp = Json.fromJson(it, BaseSocketData::class.java)
            // Frames that fail to parse are dropped after a debug log.
            if (resp == null) {
                "长连接收到一个空数据：$it".toastAndLogDebug()
                return@NettySocketImpl
            }
            if (respIntercepts.any { it.isIntercept(resp) }) {
                return@NettySocketImpl
            }
            // msgType 2 expects a reply: the callback result goes back via newResponse built from
            // the incoming frame, and a missing callback or a null result is answered with code
            // -699.
            if (resp.msgType == 2) {
                // If the callback throws, this handler still answers with a codeErrorResp, so the
                // peer gets an error response rather than none.
                val exceptionHandler = CoroutineExceptionHandler { _, e ->
                    e.printStackTrace()
                    "app长连接交互出错：cmd:${resp.cmd},$e".toastAndLogDebug()
                    socketScope.launch (Dispatchers.IO) {
                        val errorResp = BaseResp.codeErrorResp("app报错异常：$e")
                        val toJson = errorResp.toJson()
                        innerSend(Json.toJson(BaseSocketData.newResponse(resp, toJson)), true)
                    }
                }
                socketScope.launch (Dispatchers.IO + exceptionHandler) {
                    val invoke = converts[resp.cmd]?.invoke(resp.body) ?: BaseResp(-699, "app无返回值异常")
                    val toJson = invoke.toJson()
                    innerSend(Json.toJson(BaseSocketData.newResponse(resp, toJson)), true)
                }
            } else {
                // Other message types still run their callback, but the result is only logged and
                // discarded; with no callback nothing happens.
                socketScope.launch (Dispatchers.IO) {
                    val invoke = converts[resp.cmd]?.invoke(resp.body) ?: return@launch
                    val toJson = invoke.toJson()
                    "app返回数据被丢弃：cmd:${resp.cmd},$toJson".toastAndLogDebug()
                }
            }
        },
        {
            // Heartbeats go through innerSend with awaitConnect true, so they also wait for status
            // 2.
            socketScope.launch (Dispatchers.IO) {
                innerSend(BaseSocketData.newHeartbeatString(), true)
            }
        }
    )

    private val connectAddress: Pair<String, Int> =
        DomainUtil.currentDomain.baseUrl.split("//")[1].split(":")[0].removeSuffix("/") to 2182

    // One request callback per cmd, read from IO coroutines, hence the concurrent map.
    private val converts = ConcurrentHashMap<Int, suspend (String) -> BaseResp?>()

    // Keyed by GlobalMsgResp.notifyType, which the cmd 19 observer below dispatches.
    private val globalConverts = ConcurrentHashMap<Int, suspend (String) -> Unit>()

    val _status = MutableLiveData<ISocket.StatusRes>()

    init {
        // LiveData.observeForever must be called on the main thread, so watchLogin is posted there
        // when the object is created elsewhere.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            watchLogin()
        } else {
            postMain(Runnable {
                watchLogin()
            })
        }
        ISocketInteract.globalSocket.apply {
            addObserver(19) {
                // A parse failure answers with codeErrorResp; on success the callback returns
                // null, so a msgType 2 frame is answered with the -699 fallback.
                val resp = Json.fromJson(it, GlobalMsgResp::class.java) ?: return@addObserver BaseResp.codeErrorResp("解析失败")
                globalConverts[resp.notifyType]?.invoke(resp.content)
                null
            }
            addObserver(21) {
                // cmd 21 logs the user out and answers with a success response.
                ILoginInteract.businessCallLoginOut()
                BaseResp.successResp
            }
        }
    }

    private fun watchLogin() {
        val loginLive = ILoginInteract.getLoginStateLiveData()
        // observeForever replays the current value at once; comparing versions ignores that
        // replay, and the explicit isLogin check below handles the starting state instead.
        val version = loginLive.currentVersion
        loginLive.observeForever {
            if (loginLive.currentVersion > version) {
                if (it) connect() else disConnect()
            }
        }
        if (ILoginInteract.isLogin()) {
            connect()
        } else {
            disConnect()
        }
    }

    override val status: LiveData<ISocket.StatusRes>
        get() = _status

    fun connect() {
        // Always disconnects first, so a repeated call restarts the connection and a logged-out
        // user ends up disconnected.
        disConnect()
        if (isUserLogin) {
            connectAddress.let {
                singleSocket.connect(it.first, it.second)
            }
        }
    }

    private fun disConnect() {
        singleSocket.disConnect()
    }

    override suspend fun sendNotify(cmd: Int, st: String) {
        innerSend(Json.toJson(BaseSocketData.newNotify(cmd, st)), true)
    }

    override suspend fun sendResult(cmd: Int, st: String): String {
        return innerSendResult(cmd, st, true)
    }

    // Passes false, skipping the wait for status 2 that sendResult requires.
    internal suspend fun loginSend(cmd: Int, st: String): String {
        return innerSendResult(cmd, st, false)
    }

    private suspend fun innerSendResult(cmd: Int, st: String, awaitConnect: Boolean): String {
        return coroutineScope {
            val socketReq = BaseSocketData.newRequest(cmd, st)
            // LAZY means the send runs only when getResp starts or awaits it; getResp also
            // receives the msgId used to match the reply.
            val send = async(Dispatchers.IO, CoroutineStart.LAZY) { innerSend(Json.toJson(socketReq), awaitConnect) }
            RespSocketRespIntercept.getResp(socketReq.msgId, send)
        }
    }

    private suspend fun innerSend(req: String, awaitConnect: Boolean) {
        if (awaitConnect) {
            doOnConnect()
        }
        // Off the main thread the frame is written directly; on main it moves to IO so the socket
        // write never blocks the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (AppUtil.getInstance().isDebug) {
                SocketDebugIntercept.debugIntercept?.invoke(true, req)
            }
            singleSocket.send(Json.toJson(req))
        } else {
            withContext(Dispatchers.IO) {
                if (AppUtil.getInstance().isDebug) {
                    SocketDebugIntercept.debugIntercept?.invoke(true, req)
                }
                singleSocket.send(Json.toJson(req))
            }
        }
    }

    /**
     * 等待长连接连接成功，最多等待60秒
     */
    private suspend fun doOnConnect() {
        try {
            withTimeout(60_000) {
                // Runs on main because reading _status and calling observeForever must happen
                // there.
                withContext(Dispatchers.Main.immediate) {
                    val status = _status.value?.status
                    // Status 0 starts a connection and 1 only waits; null, before any status is
                    // posted, or any other value throws.
                    if (status != 2) {
                        when (status) {
                            0 -> {
                                connect()
                            }
                            1 -> {

                            }
                            else -> {
                                throw IllegalStateException("未知状态")
                            }
                        }
                        // Resumes on the first status posted after the snapshot: 2 continues the
                        // send, any other value fails it with ConnectException. The observer then
                        // removes itself.
                        suspendCancellableCoroutine<Unit> {
                            val live = _status
                            val version = live.currentVersion
                            //即使是IO调用的。也不会存在在IO线程添加监听，这里第一次进来已经切换过主线程了。要明白，请仔细阅读suspendCancellableCoroutine源码
                            var observer: Observer<ISocket.StatusRes>? = null
                            observer = Observer<ISocket.StatusRes> { t ->
                                if (live.currentVersion > version) {
                                    if (t.status == 2) {
                                        it.resume(Unit)
                                    } else {
                                        "发送失败".toastAndLogDebug()
                                        it.resumeWithException(ConnectException("链接失败，状态码${t.status}：${t.e}"))
                                    }
                                    live.removeObserver(observer!!)
                                }
                            }
                            live.observeForever(observer)
                            // On cancellation, including the 60 s timeout, a reconnect starts and
                            // the observer is removed, always on the main thread.
                            it.invokeOnCancellation {
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    connect()
                                    _status.removeObserver(observer!!)
                                } else {
                                    postMain {
                                        connect()
                                        _status.removeObserver(observer!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            "协程等待超时，请检查".toastAndLogDebug()
            // Turns the timeout into a TimeoutException so callers see a regular failure rather
            // than a cancellation.
            throw TimeoutException("协程超时主动抛出：${e.message}")
        }
    }

    override fun addObserver(cmd: Int, callback: suspend (String) -> BaseResp?) {
        val error = "重复注册socket监听，cmd：$cmd"
        // Duplicate registration throws only in debug builds; release builds replace the earlier
        // callback.
        if (AppUtil.getInstance().isDebug && converts[cmd] != null) {
            throw IllegalArgumentException(error)
        }
        converts[cmd] = callback
    }

    override fun removeObserver(cmd: Int) {
        converts.remove(cmd)
    }

    override fun addGlobalMsgObserver(type: Int, callback: suspend (String) -> Unit) {
        val error = "重复注册socket监听，type：$type"
        // Same duplicate rule as addObserver, keyed by notifyType instead of cmd.
        if (AppUtil.getInstance().isDebug && globalConverts[type] != null) {
            throw IllegalArgumentException(error)
        }
        globalConverts[type] = callback
    }

}
