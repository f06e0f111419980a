/*
 * Declares the chat contract for login, logout, group messages, group create, join and dismiss,
 * and history loading. Callers use it without holding an instance: IChatSingleVM.login(...) goes
 * to the companion, which forwards every member to the TencentChatSingleVM object. The companion
 * also holds LiveData fields for login state, logout completion and group messages. Every caller
 * in the process shares these same fields. Group operations take success and failure callbacks.
 */
package com.dornelia.tim.vm

import androidx.lifecycle.MutableLiveData
import com.dornelia.tim.data.ChatLoginState
import com.dornelia.tim.data.GroupMessageRes
import com.dornelia.tim.vm.tencent.TencentChatSingleVM

interface IChatSingleVM {


    /**
     * The delegate expression is evaluated once, when the companion is initialised. The private
     * holder keeps the concrete type out of the public interface.
     */
    companion object : IChatSingleVM by InnerInstance.instance {
        val chatLoginState = MutableLiveData<ChatLoginState>()
        val loginOutEnd = MutableLiveData<Unit>()

        /**
         * Each value is a whole list of group messages, not a single message.
         */
        val groupMessageRes = MutableLiveData<List<GroupMessageRes>>()
    }
    /**
     * 登录
     */
    fun login(userId: String, nickName: String)


    /**
     * 登出
     */
    fun loginOut()


    /**
     * 发送消息
     *
     * @param groupId 群id
     * @param msg 消息
     */
    fun sendGroupMsg(groupId: String,  msg: String)

    /**
     * 创建群
     *
     * @param userId 群主userId
     * @param nickName 群主昵称
     * @param groupId 群id
     */
    fun createGroup(
        userId: String,
        nickName: String,
        groupId: String,
        successCallback: () -> Unit,
        failCallback: (code: Int, desc: String) -> Unit
    )

    /**
     * 加入群
     *
     * @param userId 用户id
     * @param nickName 用户昵称
     * @param groupId 群id
     */
    fun joinGroup(
        userId: String,
        nickName: String,
        groupId: String,
        successCallback: () -> Unit,
        failCallback: (code: Int, desc: String) -> Unit
    )


    /**
     * 退群
     *
     * @param userId 用户id
     * @param nickName 用户昵称
     * @param groupId 群id
     */
    fun dismissGroup(
        userId: String,
        nickName: String,
        groupId: String, successCallback: () -> Unit, failCallback: (code: Int, desc: String) -> Unit
    )


    /**
     * 获取聊天室群内消息历史
     *
     * @param groupId 群id
     * @param msgCount 获取的数量
     */
    fun loadGroupHistory(groupId: String,  msgCount: Int)
    /**
     * Only the companion's delegation reads this holder.
     */
    private object InnerInstance {
        val instance: TencentChatSingleVM = TencentChatSingleVM
    }
}
