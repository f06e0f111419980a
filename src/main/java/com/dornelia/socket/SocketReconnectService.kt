/*
 * Runs a singleton reconnect loop for the socket: each attempt checks the network and socket
 * status, then schedules the next check after a delay that grows as the cube of the attempt
 * number. `onExceptionDisconnect` starts or restarts the loop, `end` cancels it, and `connectRun`
 * reschedules itself through `next` until the status value 2 is seen. The object's `init` block
 * registers, on the main thread, observers for socket status, network availability and app
 * visibility. A status of 2 stops the loop, while a restored network or a visible app restarts it
 * at the shortest delay.
 */
package com.dornelia.socket

import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion
import com.dornelia.base.ext.global.isAvailableNetwork
import com.dornelia.base.ext.global.onNetworkStatusChanged
import com.dornelia.base.ext.global.postMain
import com.dornelia.base.ext.global.postMainDelayed
import com.dornelia.base.ext.global.removeGlobalRunnable
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.socket.ISocket
import com.dornelia.interact.socket.ISocketInteract

object SocketReconnectService {
    /**
     * Zero means no loop is running; above zero it is the number of the attempt most recently
     * scheduled, and `isReconnecting` reads it as the running flag.
     */
    private var reconnectCount = 0
    /**
     * Time when `connectRun` last called connect, or first saw status 1; 0 means no time has been
     * recorded yet.
     */
    private var connectingStartMillis: Long = 0

    fun isReconnecting(): Boolean = reconnectCount > 0

    /**
     * Resetting before scheduling means every call restarts the sequence at a one-second delay,
     * whatever attempt was pending.
     */
    fun onExceptionDisconnect() {
        end()
        next()
    }

    private fun next() {
        // The count is incremented first, so the delays run 1 s, 8 s, 27 s, 64 s for attempts 1,
        // 2, 3 and 4.
        val time = (reconnectCount + 1).also { reconnectCount = it }
        // 重连间隔按次数的立方增长（秒）
        postMainDelayed((time * time * time) * 1000L, connectRun)
    }

    internal fun end() {
        // Removing the pending runnable keeps at most one scheduled attempt when `end` is followed
        // by `next`.
        removeGlobalRunnable(connectRun)
        connectingStartMillis = 0
        reconnectCount = 0
    }

    private val connectRun = Runnable {
        "断线重连：$reconnectCount".toastAndLogDebug()

        var loop = true
        // Without a network no connect is made, but the loop still schedules the next, longer
        // delay.
        if (isAvailableNetwork()) {
            // A null status value falls through to the `else` branch.
            val status = SocketProxy._status.value?.status
            when (status) {
                2 -> {
                    end()
                    loop = false
                }
                0 -> {
                    SocketProxy.connect()
                    connectingStartMillis = System.currentTimeMillis()
                }
                1 -> {
                    // 连接中超过10秒则重新发起连接
                    if (connectingStartMillis == 0L) {
                        connectingStartMillis = System.currentTimeMillis()
                    } else if ((System.currentTimeMillis() - connectingStartMillis) > 10000) {
                        SocketProxy.connect()
                        connectingStartMillis = System.currentTimeMillis()
                    }
                }
                else -> {
                    // In non-debug builds an unknown or null status is ignored and the loop keeps
                    // going.
                    if (AppUtil.instance.isDebug) {
                        throw IllegalArgumentException("未知Socket状态", null)
                    }
                }

            }

        }
        if (loop) next()
    }

    init {
        // 注册监听，须在主线程进行
        if (Looper.myLooper() == Looper.getMainLooper()) run {

            /**
             * Socket状态监听，只处理注册之后的新值
             */
            val status = ISocketInteract.globalSocket.status
            // Comparing against this version makes `onChanged` skip the value the status already
            // held when the observer was added.
            val statusInitialVersion = status.getCurrentVersion()
            val statusObserver = object : Observer<ISocket.StatusRes> {
                override fun onChanged(value: ISocket.StatusRes) {
                    if (status.getCurrentVersion() > statusInitialVersion) {
                        if (value.status == 2) {
                            // 取消当前的重连定时
                            end()

                        }
                    }
                }
            }
            status.observeForever(statusObserver)

            /**
             * 网络状态监听，只处理注册之后的新值
             */
            val networkStatus = onNetworkStatusChanged
            var networkStatusInitialVersion = networkStatus.getCurrentVersion()
            networkStatus.observeForever(object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (networkStatus.getCurrentVersion() > networkStatusInitialVersion) {
                        // If the network returns mid-loop, the sequence restarts at 1 s instead of
                        // waiting out a long delay such as 64 s.
                        if (value && isReconnecting()) {
                            /*
                           这里没有限制是否连接WebSocket的场景，
                           因此如果在多网的情况下，如有任意一个或多个网络能使APP的背景网络可用，即作该环节的判断成立
                         */
                            onExceptionDisconnect()
                        }
                    }
                }
            })

            /**
             * AppUI可见监听
             */
            val appVisibleChangedObserver = ActivityStackManager.appVisibleChangedObserver
            // This observer has no version filter, but it only acts while a loop is running,
            // restarting it at 1 s when the UI becomes visible.
            appVisibleChangedObserver.observeForever { isVisible ->
                if (isVisible && isReconnecting()) {
                    // 结束当前任务并执行下一个
                    onExceptionDisconnect()
                }
            }
        } else {
            // Posted copy of the registration above, with the same version filters and restart
            // rules.
            postMain {

                /**
                 * Socket状态监听，只处理注册之后的新值
                 */
                val status = ISocketInteract.globalSocket.status
                val statusInitialVersion = status.getCurrentVersion()
                status.observeForever(object : Observer<ISocket.StatusRes> {
                    override fun onChanged(value: ISocket.StatusRes) {
                        if (status.getCurrentVersion() > statusInitialVersion) {
                            if (value.status == 2) {
                                // 取消当前的重连定时
                                end()
                            }
                        }
                    }
                })

                /**
                 * 网络状态监听，只处理注册之后的新值
                 */
                val networkStatus = onNetworkStatusChanged
                var networkStatusInitialVersion = networkStatus.getCurrentVersion()
                networkStatus.observeForever(object : Observer<Boolean> {
                    override fun onChanged(value: Boolean) {
                        if (networkStatus.getCurrentVersion() > networkStatusInitialVersion) {
                            if (value && isReconnecting()) {
                                /*
                           这里没有限制是否连接WebSocket的场景，
                           因此如果在多网的情况下，如有任意一个或多个网络能使APP的背景网络可用，即作该环节的判断成立
                         */
                                onExceptionDisconnect()
                            }
                        }
                    }
                })

                /**
                 * AppUI可见监听
                 */
                val appVisibleChangedObserver = ActivityStackManager.appVisibleChangedObserver
                appVisibleChangedObserver.observeForever { isVisible ->
                    if (isVisible && isReconnecting()) {
                        // 结束当前任务并执行下一个
                        onExceptionDisconnect()
                    }
                }
            }
        }
    }
}
