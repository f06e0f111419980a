/*
 * Logs in over the socket by sending command 10001 with the login token through SocketProxy, then
 * parsing the reply into a BaseResp.
 */
package com.dornelia.socket.api

import com.dornelia.base.bean.BaseResp
import com.dornelia.base.json.Json
import com.dornelia.interact.login.loginUserToken
import com.dornelia.interact.socket.AbsSocketApiService
import com.dornelia.socket.SocketProxy

object DefSocketApiService: AbsSocketApiService() {


    /**
     * 通过socket登录，返回解析后的结果
     */
    suspend fun login(): BaseResp {
        val s = SocketProxy.loginSend(10001, loginUserToken)
        // A reply that parses to null throws, carrying the raw text.
        return Json.fromJson(s, BaseResp::class.java) ?: throw NullPointerException("数据为空：$s")
    }

}
