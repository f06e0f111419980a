/*
 * Declares group chat for a game room: IM setup and teardown, creating, dismissing and joining a
 * group by id, building a chat dialog and observing the latest message. Group operations report
 * back through either a success callback or a failure callback carrying a code and message.
 */
package com.dornelia.interact.tim

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.dornelia.base.dialog.BaseDialog

interface IChatGameRoom {
    fun initIM()
    fun unitIM()
    fun createGroup(
        userId: String,
        nickName: String,
        groupId: String,
        successCallback: () -> Unit,
        failCallback: (code: Int, msg: String) -> Unit
    )

    fun dismissGroup(
        userId: String,
        nickName: String,
        groupId: String,
        successCallback: () -> Unit,
        failCallback: (code: Int, msg: String) -> Unit
    )

    fun joinGroup(
        userId: String,
        nickName: String,
        groupId: String,
        successCallback: () -> Unit,
        failCallback: (code: Int, msg: String) -> Unit
    )


    /**
     * 获取一个新的对话框，每次必须要新创建
     */
    fun getNewDialog(
        activity: FragmentActivity,
        userId: String,
        groupId: String,
        themeStyle: Int = THEME_STYLE_YELLOW
    ): BaseDialog

    /**
     * 监听最新消息
     */
    fun observerMsg(
        owner: LifecycleOwner,
        groupId: String,
        onLastMsgCallback: (code: String, msg: String) -> Unit
    )

    companion object {
        // Default themeStyle for getNewDialog when the caller passes none.
        const val THEME_STYLE_YELLOW = 1//黄色主题
        const val THEME_STYLE_BLACK = 2//黑色主题
    }
}
