/*
 * Sends IM commands over the inherited socket with sendResult, passing a numeric code and a string
 * payload, then parses the JSON reply with Json. If parsing yields null, the method throws a
 * NullPointerException whose message contains the raw reply.
 */
package com.dornelia.im.api

import com.google.gson.reflect.TypeToken
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.base.ext.global.fromJson
import com.dornelia.base.json.Json
import com.dornelia.im.chat.detail.data.req.ChatMsgReq
import com.dornelia.im.chat.detail.data.resp.SendMsgResp
import com.dornelia.im.room.data.req.BlackStateReq
import com.dornelia.interact.socket.AbsSocketApiService

object ImSocketApiService : AbsSocketApiService() {

    @Suppress("UNCHECKED_CAST")
    suspend fun sendMsg(req: ChatMsgReq): BaseTypeResp<SendMsgResp> {
        val json = socket.sendResult(3, Json.toJson(req))
        // Builds the runtime type BaseTypeResp<SendMsgResp> so the generic argument is available
        // to the parser despite erasure. The unchecked cast matches the arguments passed.
        val type = TypeToken.getParameterized(BaseTypeResp::class.java, SendMsgResp::class.java) as TypeToken<BaseTypeResp<SendMsgResp>>
        return Json.fromJson(json, type) ?: throw NullPointerException("数据为空：" + json)
    }

    suspend fun updateReadState(targetUId: Long): BaseResp {
        // The payload is the bare id as text, for example 42 becomes "42", not a JSON object.
        val json = socket.sendResult(1, targetUId.toString())
        return Json.fromJson(json, BaseResp::class.java) ?: throw NullPointerException("数据为空：" + json)
    }

    suspend fun updateBlackState(targetUId: Long, blackState: Short): BaseResp {
        val json = socket.sendResult(2, Json.toJson(BlackStateReq(targetUId, blackState)))
        return Json.fromJson(json, BaseResp::class.java) ?: throw NullPointerException("数据为空：" + json)
    }
}
