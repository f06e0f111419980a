/*
 * Periodically refreshes items whose cacheMillis is older than basePollIntervalMillis, inside the
 * UI's lifecycleScope. Subclasses supply the current items and a suspending refresh; items are
 * stamped with the current time only after the refresh succeeds. The first immediate start
 * registers a lifecycle observer that stops polling on pause and, on resume, restarts it after
 * whatever is left of the interval. Each loop round adds two seconds to the wait, and stopPoll
 * resets that growth.
 */
package com.dornelia.base.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dornelia.base.ext.global.postMainDelayedLifecycle
import com.dornelia.base.ext.global.removeGlobalRunnable
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.ui.IUIContext
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class LifecyclePollCacheManager<BEAN : IPollCacheData>(
    val ui: IUIContext,
    /**
     * 轮询的时间间隔，单位：毫秒
     */
    val basePollIntervalMillis: Long
) {
    protected abstract fun getPollDatas(): ImmutableList<BEAN>

    /**
     * 在协程中刷新数据缓存
     */
    protected abstract suspend fun onShouldRefresh(pollInvalidDatas: List<BEAN>)

    private var job: Job? = null

    /**
     * 轮询是否处于活动状态
     */
    val isStarting get() = job != null

    /**
     * 每轮轮询额外追加的间隔
     */
    private var currentMillisAdd = 0L
    /**
     * Stays zero until the observer is registered, which lets startPoll register it just once.
     * Afterwards it holds the time of the last pause.
     */
    private var invisibleMillis = 0L
    private fun initVisibleChanged() {
        invisibleMillis = System.currentTimeMillis()
        val observer = object : LifecycleEventObserver {
            var init = false
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // addObserver synchronously replays events up to the current state. Ignoring them
                // until init is set keeps registration from stopping or restarting the poll.
                if (!init) return
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        //减去隐藏这段时间
                        val start =
                            basePollIntervalMillis - (System.currentTimeMillis() - invisibleMillis)
                        startPoll(start)
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        stopPoll()
                        invisibleMillis = System.currentTimeMillis()
                    }
                    else -> {}
                }
            }

        }
        ui.lifecycle.addObserver(observer)
        //添加时同步分发的事件不处理
        observer.init = true
    }

    private var startRun: Runnable? = null
    fun startPoll(delayMillis: Long) {
        // Cancels any running loop and any pending delayed start first, so only one of them exists
        // at a time.
        stopPoll()
        if (delayMillis > 0) {
            // The Runnable is created once and kept in startRun, so stopPoll can remove the
            // pending post.
            ui.postMainDelayedLifecycle(delayMillis, startRun ?: Runnable {
                startPoll(0)
            }.apply { startRun = this })
            return
        }
        if (invisibleMillis <= 0L) {
            initVisibleChanged()
        }
        job = ui.lifecycleScope.launch {
            while (isActive) {
                val currentTimeMillis = System.currentTimeMillis()
                val pollDatas = getPollDatas()
                if (pollDatas.isNotEmpty()) {
                    val items = pollDatas.filter {
                        // Items with cacheMillis 0 always pass. With a 30000 ms interval, an item
                        // stamped 31 s ago is refreshed.
                        currentTimeMillis - it.cacheMillis > basePollIntervalMillis
                    }
                    if (items.isNotEmpty()) {
                        try {
                            onShouldRefresh(items)
                            val time = System.currentTimeMillis()
                            // This runs only after onShouldRefresh returns. If the refresh throws,
                            // the items stay stale and are retried in the next round.
                            items.forEach { it.cacheMillis = time }
                        } catch (error: Throwable) {
                            // Cancellation comes from stopPoll or the lifecycle ending, so it is
                            // not reported.
                            if (error !is CancellationException) {
                                "轮询查询报错：$error".toastAndLogDebug()
                                error.printStackTrace()
                            }
                        }
                    }
                }
                //每轮间隔递增2秒
                currentMillisAdd += 2000
                // Example: with a 10000 ms base, the waits grow as 12000, 14000, 16000 ms, and so
                // on.
                delay(basePollIntervalMillis + currentMillisAdd)
            }
        }
    }

    fun stopPoll() {
        job?.cancel()
        job = null
        startRun?.let {
            it.removeGlobalRunnable()
            startRun = null
        }
        currentMillisAdd = 0
    }

}
