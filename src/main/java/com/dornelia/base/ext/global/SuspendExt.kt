/*
 * Coroutine helpers that pick the IO or main dispatcher, launch or async on IO with optional extra
 * context, and turn a timeout into a plain exception.
 */
package com.dornelia.base.ext.global

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext

/**
 * 在IO线程中正常运行协程，若已在子线程中运行，则直接运行
 */
suspend inline fun <T> withContextIO(crossinline block: suspend () -> T): T {
    // Any thread other than the main one, including one without a looper where myLooper() is null,
    // runs the block in place with no dispatcher switch.
    return if (Looper.myLooper() != Looper.getMainLooper()) {
        block()
    } else {
        withContext(Dispatchers.IO) { block() }
    }
}

/**
 * 在main线程中正常运行协程
 */
suspend inline fun <T> withContextMain(crossinline block: suspend () -> T): T {
    // Main.immediate runs at once when already on the main thread instead of posting a new
    // dispatch.
    return withContext(Dispatchers.Main.immediate) { block() }
}

/**
 * addContext is added after IO, so a dispatcher inside it replaces IO; asyncWithIo builds its
 * context the same way.
 */
fun CoroutineScope.launchWithIo(
    addContext: CoroutineContext? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(
    context = if (addContext != null) Dispatchers.IO + addContext else Dispatchers.IO,
    start = start,
    block = block
)

fun <T> CoroutineScope.asyncWithIo(
    addContext: CoroutineContext? = null,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> = async(
    context = if (addContext != null) Dispatchers.IO + addContext else Dispatchers.IO,
    start = start,
    block = block
)

suspend fun <T> withTimeoutThrow(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    return try {
        withTimeout(timeMillis, block)
    } catch (e: TimeoutCancellationException) {
        "协程等待超时，请检查".toastAndLogDebug()
        // TimeoutException is not a CancellationException, so callers see an ordinary failure
        // rather than cancellation.
        throw TimeoutException("协程超时主动抛出：${e.message}")
    }
}
