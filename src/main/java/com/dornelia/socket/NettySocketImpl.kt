/*
 * Netty client for the long connection, run on one shared daemon NIO thread. connect posts
 * CONNECTING, then builds a pipeline that frames input by lines and converts UTF-8 text both ways.
 * The pipeline ends in MessageHandler, which forwards connect, message, idle and close events to
 * the constructor callbacks. channel holds only the newest attempt. onLost compares against it, so
 * late failures or closes of older channels are ignored, and only the current one posts DISCONNECT
 * and may ask for a reconnect.
 */
package com.dornelia.socket

import com.dornelia.base.ext.global.postMain
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.interact.login.isUserLogin
import com.dornelia.interact.socket.ISocket
import io.netty.bootstrap.Bootstrap
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.LineBasedFrameDecoder
import io.netty.handler.codec.string.StringDecoder
import io.netty.handler.codec.string.StringEncoder
import io.netty.handler.timeout.IdleStateEvent
import io.netty.handler.timeout.IdleStateHandler
import io.netty.util.concurrent.DefaultThreadFactory
import java.net.ConnectException

/**
 * 长连接的传输层：TCP，每条消息是一行JSON文本，以"\n"结尾
 *
 * @param onConnected 连接成功（之后由SocketProxy发送长连接登录）
 * @param onMessage   收到一行消息
 * @param onHeartbeat 写空闲[HEARTBEAT_SECONDS]秒，需要发送心跳
 *
 * 状态写入SocketProxy._status：连接中1，断开0；登录成功的2由SocketProxy发出。
 * 非主动断开（连接失败、服务端断开）且仍登录时交给SocketReconnectService重连。
 */
class NettySocketImpl(
    private val onConnected: () -> Unit,
    private val onMessage: (String) -> Unit,
    private val onHeartbeat: () -> Unit,
) {

    companion object {
        /**
         * This is a writer-idle time, since IdleStateHandler is given 0, HEARTBEAT_SECONDS, 0. The
         * event fires only after 10 seconds with nothing written, so ordinary sends also postpone
         * the heartbeat.
         */
        private const val HEARTBEAT_SECONDS = 10
        /**
         * 1 shl 20 is 1048576. An incoming line longer than this without a newline makes the line
         * decoder raise an error, and exceptionCaught answers it by closing the channel.
         */
        private const val MAX_LINE_LENGTH = 1 shl 20
        /**
         * One event loop thread is shared by every instance. It is a daemon thread, so it does not
         * keep the process alive.
         */
        private val group = NioEventLoopGroup(1, DefaultThreadFactory("GlobalSocket", true))
    }

    /**
     * 当前连接，主动断开后为null；旧连接的断开据此忽略
     */
    @Volatile
    private var channel: Channel? = null

    fun connect(host: String, port: Int) {
        // Posted before the bootstrap runs, so observers see CONNECTING even when the connect
        // fails at once.
        SocketProxy._status.smartPost(ISocket.StatusRes(ISocket.CONNECTING, null))
        // CONNECT_TIMEOUT_MILLIS makes a connect that has not finished within 10 seconds fail the
        // future, which the listener below turns into onLost.
        val future = Bootstrap().group(group)
            .channel(NioSocketChannel::class.java)
            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 10_000)
            .handler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    // Inbound bytes pass the line decoder and then the string decoder, so
                    // MessageHandler gets one String per line without its ending. Outbound Strings
                    // pass StringEncoder and then IdleStateHandler, which records every write.
                    ch.pipeline().addLast(
                        IdleStateHandler(0, HEARTBEAT_SECONDS, 0),
                        LineBasedFrameDecoder(MAX_LINE_LENGTH),
                        StringDecoder(Charsets.UTF_8),
                        StringEncoder(Charsets.UTF_8),
                        MessageHandler()
                    )
                }
            })
            .connect(host, port)
        // Stored before the listener is added, so onLost's identity check matches this attempt.
        channel = future.channel()
        // Only failure is handled here; success is reported through channelActive instead.
        future.addListener {
            if (!it.isSuccess) {
                onLost(future.channel(), it.cause())
            }
        }
    }

    fun send(msg: String) {
        // The field is read once, so a concurrent disConnect cannot clear it between the check and
        // the write. Before connect, or after a loss, this throws ConnectException.
        val ch = channel ?: throw ConnectException("长连接未连接")
        // Each message is framed by the newline appended here, so a msg containing its own newline
        // would be read as two messages.
        ch.writeAndFlush(msg + "\n")
    }

    fun disConnect() {
        val ch = channel
        // Cleared before close, so the channelInactive that close triggers fails the identity
        // check in onLost. As a result no reconnect is requested.
        channel = null
        ch?.close()
        // DISCONNECT is posted even when there was no connection to close.
        SocketProxy._status.smartPost(ISocket.StatusRes(ISocket.DISCONNECT, null))
    }

    private fun onLost(ch: Channel, e: Throwable?) {
        // After disConnect or a newer connect, an old channel's late failure or close returns
        // here, without posting status or asking for a reconnect.
        if (ch != channel) return
        // Clearing the field makes the rest of onLost run at most once per channel, even if both
        // the connect listener and channelInactive report it.
        channel = null
        SocketProxy._status.smartPost(ISocket.StatusRes(ISocket.DISCONNECT, e))
        // The reconnect decision moves to the main thread. isUserLogin is read there when the
        // block runs, so a logout in between skips the reconnect.
        postMain {
            if (isUserLogin) SocketReconnectService.onExceptionDisconnect()
        }
    }

    private inner class MessageHandler : SimpleChannelInboundHandler<String>() {

        override fun channelActive(ctx: ChannelHandlerContext) {
            // Runs on the event loop thread once TCP is up, so onConnected runs on that thread
            // too.
            onConnected()
        }

        override fun channelRead0(ctx: ChannelHandlerContext, msg: String) {
            onMessage(msg)
        }

        override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
            // Only idle events produce a heartbeat; any other user event stops here.
            if (evt is IdleStateEvent) onHeartbeat()
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            // Covers server-side closes and the close made in exceptionCaught. A close made by
            // disConnect is filtered out in onLost.
            onLost(ctx.channel(), ConnectException("长连接已断开"))
        }

        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            // The cause is not passed on. Closing leads to channelInactive, which reports the loss
            // with its own ConnectException instead.
            ctx.close()
        }
    }
}
