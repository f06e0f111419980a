package com.dornelia.interact.socket

import androidx.lifecycle.LiveData
import com.dornelia.base.bean.BaseResp
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface ISocket {

    companion object {
        /**
         * 连接状态
         */
        const val CONNECTED = 2
        /**
         * Connection state values run from 0 to 2.
         */
        const val CONNECTING = 1
        const val DISCONNECT = 0

        /**
         * 10001 sits far above the business cmd range below, so it cannot collide with them.
         */
        const val CMD_SEND_LOGIN = 10001 //发送登陆事件的cmd

        /**
         * removeObserver takes only a cmd, so every cmd value here must stay unique.
         */
        const val CMD_TELL_TARGET_READ = 1 //通知对方已读
        const val CMD_UPDATE_BLACK = 2 //更新黑名单
        const val CMD_SEND_CHAT_MSG = 3 //发送聊单聊消息
        const val CMD_PUSH_BLACK = 5 //黑名单推送
        const val CMD_PUSH_CHAT_MSG = 6 //推送聊天消息
        const val CMD_PUSH_USER_CONFIG = 7//推送用户新配置
        const val CMD_PUSH_READ = 8 //对方已读
        const val CMD_SEND_MATE_S = 10 //请求接单
        const val CMD_SEND_MATE_E = 11 //后台发送接单通知

        const val CMD_SEND_MATE_RS = 12 //请求再来一单
        const val CMD_SEND_MATE_JOIN = 13 //参与抢单
        const val CMD_SEND_MATE_RM = 14 //移除抢单
        const val CMD_PLAYER_PREPARE_SEND = 16  //后台->前台 推送选手个人准备过程
        const val CMD_PLAYER_PREPARE_ACCEPT = 17 //选手准备完成,告知后台


        //聊天系统消息 用于结束操作 6 合约到期
        const val CMD_PUSH_CHAT_SYSTEM_MSG = 18

        //全局推送消息
        const val CMD_PUSH_GLOBAL_TIP = 19

        /* socket 推送状态改变*/
        const val CMD_GAME_CHANGE = 20 //游戏-> 准备={},选角={},游戏中={},结束={},踢人={}
        /** 退出登录 */
        const val CMD_PUSH_LOGIN_OUT = 21

        const val CMD_PLAYER_CHANGE = 22 //选手状态改变 -> 被选中={},被禁={},其他
        /**
         * Value 23; the trailing comment lists its sub-states.
         */
        const val CMD_PLAYER_CHANGE_N =
            23 //选手状态改变 -> ##接受被旁观={},被取消旁观={},重连={},接受执行操作={},取消执行操作={},邀请旁观={},被踢={}(与其他类型一样,交给业务方处理)

        const val CMD_GAME_CREATE = 24 //游戏-> 创建游戏(协议:创建游戏), status 正在游戏中


        const val CMD_QY_END_ASK = 25//强制关闭房间

        //全局推送类型
        const val GLOBAL_TYPE_GAME_INVITATION = 1 //游戏邀请
        /**
         * GLOBAL_TYPE_* values are a separate numbering for addGlobalMsgObserver's type and may
         * reuse cmd numbers.
         */
        const val GLOBAL_TYPE_ROOM_INVITATION = 2//房间信息

    }

    /**
     * 连接状态
     */
    @Retention(AnnotationRetention.SOURCE)
    private annotation class StatusDef

    class StatusRes(val status: Int, val e: Throwable?)

    val status: LiveData<StatusRes>

    /**
     * 添加 通用 监听器
     */
    fun addObserver(cmd: Int, callback: suspend (msg: String) -> BaseResp?)

    /**
     * 添加 全局 监听器
     */
    fun addGlobalMsgObserver(type: Int, callback: suspend (data: String) -> Unit)

    /**
     * Takes no callback, so nothing else identifies what gets removed for this cmd.
     */
    fun removeObserver(cmd: Int)

    /**
     * 带返回的发送
     * 一次性接口可使用
     */
    suspend fun sendResult(cmd: Int, st: String): String

    /**
     * 不带返回的发送
     * 最好实现 返回的类似  sendResult(), 让socket 内部实现 类似的监听
     * 部分状态需要 onChanged 监听第一个返回的结果
     */
    suspend fun sendNotify(cmd: Int, st: String)


}
