/*
 * Matches server responses to suspended callers by message id. getResp stores a callback under the
 * id, starts the send and suspends. When isIntercept sees a response with that id, it removes the
 * callback and resumes the caller with the body.
 */
package com.dornelia.socket.intercept

import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.json.Json
import com.dornelia.base.utils.AppUtil
import com.dornelia.socket.data.BaseSocketData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

internal object RespSocketRespIntercept: SocketRespIntercept {

    /**
     * Entries leave the map on reply or on cancellation, so each id resumes its caller at most
     * once.
     */
    internal val waitRespMap = ConcurrentHashMap<Long, /*id*/(String) -> Unit>()

    override fun isIntercept(resp: BaseSocketData): Boolean {
        if (resp.msgType == BaseSocketData.TYPE_RESPONSE){
            val call = waitRespMap.remove(resp.msgId)
            // A response with no waiting caller throws in debug builds and is consumed quietly in
            // release builds.
            if (call == null){
                val itStr = "未知的返回值或返回值已移除${Json.toJson(resp)}"
                if (AppUtil.instance.isDebug) {
                    throw IllegalArgumentException(itStr, null)
                }
            } else {
                call.invoke(resp.body)
            }
            return true
        }
        return false
    }

    suspend fun getResp(msgId: Long, sendJob: Deferred<Unit>): String {
        try {
            return withTimeout(60000L) {
                suspendCancellableCoroutine<String> { cont ->
                    waitRespMap[msgId] = { data -> cont.resume(data) }
                    // The send starts only after the callback is stored, so a fast reply still
                    // finds its waiter.
                    sendJob.start()

                    cont.invokeOnCancellation { waitRespMap.remove(msgId) }
                }
            }
        } catch (e: TimeoutCancellationException){
            "协程等待超时，请检查".toastAndLogDebug()
            // After 60 seconds the cancellation handler removes the entry, and the caller receives
            // a TimeoutException.
            throw TimeoutException("协程超时主动抛出：${e.message}")
        }
    }
}
