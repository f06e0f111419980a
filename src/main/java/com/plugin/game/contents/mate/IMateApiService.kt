/*
 * Sends commands through the socket and parses each reply into BaseResp. The suspend sendMsg turns
 * the request into JSON first, while mateStart sends its raw string under command 10. Both throw
 * NullPointerException when parsing returns null. The lifecycle sendMsg runs the suspend call
 * inside netLaunch with the default loading function, then hands the result to the callback on the
 * main dispatcher.
 */
package com.plugin.game.contents.mate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope

import com.dornelia.base.bean.BaseResp
import com.dornelia.base.json.Json
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.interact.socket.AbsSocketApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object IMateApiService : AbsSocketApiService() {
    /**
     * 发送指令并解析响应
     */
    suspend fun sendMsg(cmd: Int, req: Any?): BaseResp {
        val socket = socket
        val data = Json.toJson(req)
        val message = socket.sendResult(cmd, data)
        return Json.fromJson(message, BaseResp::class.java)
            ?: throw NullPointerException("数据为空：$message")
    }

    suspend fun mateStart(req: String?): BaseResp {
        val socket = socket
        val data = req
        // A null request is sent as an empty string.
        val message = socket.sendResult(10, data ?: "")
        return Json.fromJson(message, BaseResp::class.java)
            ?: throw NullPointerException("数据为空：$message")
    }

    fun sendMsg(
        lifecycle: Lifecycle, cmd: Int, req: Any, call: (BaseResp) -> Unit
    ) {
        lifecycle.coroutineScope.netLaunch("prepare", createDefLoadingFun()) {
            val data = sendMsg(cmd, req)
            // The callback is launched in the same lifecycle scope, so it will not run once that
            // scope is cancelled.
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                call(data)
            }
        }
    }
}
