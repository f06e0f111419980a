/*
 * Defines the socket message envelope and its factories. Requests and notifies draw fresh ids from
 * one shared counter, while a response copies the id and cmd of the request it answers, so replies
 * can be matched to their callers.
 */
package com.dornelia.socket.data

import java.util.concurrent.atomic.AtomicLong

/**
 * @param msgId Long   消息id，每轮通信id需保持一致
 * @param msgType Int  消息类型，例如心跳，发送和响应等
 * @param cmd Int      请求返回指令
 * @param body String  传递的json数据
 */
class BaseSocketData(
    val msgId: Long = 0,
    val msgType: Int = 0,
    val cmd: Int = 0,
    val body: String = "",
) {

    companion object {

        //心跳包
        const val TYPE_HEARTBEAT = 1

        //服务器主动推送
        const val TYPE_NOTIFY = 3

        //服务器响应
        const val TYPE_RESPONSE = 4

        //客户端主动请求，添加id，与服务端交互进行使用
        const val TYPE_REQUEST = 2

        /**
         * Thread-safe counter shared across the process; incrementAndGet runs before use, so the
         * first id is 1.
         */
        private val msgIdIncrement = AtomicLong()

        fun newRequest(cmd: Int, body: String) = BaseSocketData(
            msgIdIncrement.incrementAndGet(),
            TYPE_REQUEST,
            cmd,
            body
        )

        fun newNotify(cmd: Int, body: String) = BaseSocketData(
            msgIdIncrement.incrementAndGet(),
            TYPE_NOTIFY,
            cmd,
            body
        )

        fun newResponse(reqData: BaseSocketData, body: String) = BaseSocketData(
            reqData.msgId,
            TYPE_RESPONSE,
            reqData.cmd,
            body
        )

        /**
         * A heartbeat is a bare JSON string holding only msgType, not a full envelope.
         */
        fun newHeartbeatString() = """{"msgType":$TYPE_HEARTBEAT}"""

    }

}
