package com.dornelia.interact.im

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dornelia.base.ui.IUIContext
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

/**
 * 消息(IM) 解耦类
 */
interface IIMInteract {

    /**
     * 获取 消息 页面
     */
    fun getImFragment(): Fragment

    /**
     * 注册 未读总数 回调，注册时立即回调一次
     */
    fun registerUnreadCountCallback(owner: LifecycleOwner, callback: (Int) -> Unit)

    /**
     * 打开与 targetUId 的聊天页
     */
    fun startMsgDetailActivity(ui: IUIContext, targetUId: Long)

    /**
     * 更新 黑名单 状态
     */
    fun updateBlackState(targetUId: Long, blackState: Short)

    /**
     * 获取 用户基本信息 vm
     */
    fun getSimpleUserInfoVM(ui: IUIContext): ISimpleUserInfoVM

    /**
     * 获取用户基本信息
     */
    suspend fun getUserInfo(targetUId: Long): SimpleUserInfoResp?

    /**
     * 更新缓存的用户基本信息
     */
    fun updateUserInfo(userInfo: SimpleUserInfoResp)

    /**
     * 发送 房间 邀请
     */
    fun sendRoomInvalid(ui: IUIContext, targetUId: Long, roomId: String)

    /**
     * 发送 游戏 邀请
     */
    fun sendGameInvalid(
        ui: IUIContext,
        targetUId: Long,
        roomId: String,
        gameCoverUrl: String,
        gameName: String
    )

    /**
     * The implementation is looked up by class name and created on first use of the companion. If
     * that class is absent, this access throws.
     */
    companion object : IIMInteract by Class.forName("com.dornelia.im.interact.ImInteractImpl")
        .newInstance() as IIMInteract
}
