/*
 * Drives one conversation list from IMsgManager's cached lists. init wires the RecyclerView, the
 * clear button, a refresh on every msgListChangedData change and an online-status poll; refresh
 * then replaces the whole adapter list. In home mode the list is friend rows plus the system row
 * and one merged stranger row, sorted newest first; otherwise it is the stranger list as
 * IMsgManager holds it. Row taps route by targetUId to the system, stranger or chat screen, and
 * delete goes through the view model.
 */
package com.dornelia.im.chat.home

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ext.global.toSuggestDateDesc
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.im.chat.detail.ChatMessageDetailActivity
import com.dornelia.im.chat.home.data.HomeMsgListData
import com.dornelia.im.chat.home.vm.AbsChatVM
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.im.chat.manager.UserOnlineStatusManager
import com.dornelia.im.chat.stranger.StrangerChatListActivity
import com.dornelia.im.chat.system.SystemMessageDetailActivity
import com.dornelia.im.databinding.ImFragHomChatAdapterBinding
import com.dornelia.im.room.data.tabs.SystemInfoTab
import kotlinx.collections.immutable.toImmutableList

/**
 * 会话列表：[isHome] 为消息首页（好友会话 + 系统消息 + 陌生人合并入口），否则为陌生人会话列表。
 * 数据来自 IMsgManager 的缓存，列表变化时整体刷新；在线状态轮询真实用户。
 */
class ChatListUiHelper(
    private val ui: IUIContext,
    private val vm: AbsChatVM,
    private val isHome: Boolean,
) {

    val adapter: BaseListAdapter<ImFragHomChatAdapterBinding, HomeMsgListData> =
        BaseAdapter.createListVb { _, holder, bean -> bindItem(holder.vb, bean) }

    private var onlineManager: UserOnlineStatusManager? = null

    fun init(clearView: View?, rv: RecyclerView) {
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        clearView?.setOnFastClickListener {
            vm.hideUnreadMsgs(isHome)
        }
        ui.observeThis(IMsgManager.msgListChangedData) { refresh() }
        // The supplier returns the current online entries of rows with a positive targetUId only;
        // other rows are left out of polling.
        val manager = UserOnlineStatusManager(ui, rv) {
            adapter.list.filter { it.targetUId > 0 }.map { it.onlineStateResp }.toImmutableList()
        }
        // Each row takes the first state whose uid matches, and only that row is redrawn; states
        // for users no longer in the list are ignored.
        ui.observeThis(manager.onlineData) { states ->
            adapter.list.forEachIndexed { index, item ->
                states.firstOrNull { it.uid == item.targetUId }?.let {
                    item.onlineStateResp = it
                    adapter.notifyListItemChanged(index)
                }
            }
        }
        onlineManager = manager
        // The list is filled before polling starts, so the first poll sees the current rows.
        refresh()
        manager.startPoll(200L)
    }

    fun refresh() {
        adapter.notifyDataSetChanged(if (isHome) homeList() else IMsgManager.currentStrangerMsgLists)
    }

    private fun homeList(): List<HomeMsgListData> {
        val list = IMsgManager.currentFriendMsgLists.toMutableList()
        IMsgManager.currentSystemMsg?.let { list.add(it) }
        val strangers = IMsgManager.currentStrangerMsgLists
        if (strangers.isNotEmpty()) {
            // All strangers collapse into one row that carries the first stranger's last message
            // and the total stranger unread count.
            list.add(HomeMsgListData.createStrangerListItem(strangers.first().lastMsgResp, IMsgManager.currentStrangerUnreadCount))
        }
        // Example: friends sent at 5 and 9, the system row at 7 and the stranger row at 8 give the
        // order 9, 8, 7, 5.
        return list.sortedByDescending { it.lastMsgResp.sendTime }
    }

    private fun bindItem(vb: ImFragHomChatAdapterBinding, bean: HomeMsgListData) {
        vb.ivIcon.loadUrlDefaultHeaderImg(bean.icon)
        vb.tvNickName.text = bean.nickname ?: bean.targetUId.toString()
        vb.tvMsg.text = bean.lastMsgResp.getListSimpleString()
        vb.tvTime.text = bean.lastMsgResp.sendTime.toSuggestDateDesc()
        vb.tvCount.isVisible = bean.unreadCount > 0
        // The badge is hidden at 0; a count of 99 shows "99" and 120 shows "99+".
        vb.tvCount.text = if (bean.unreadCount > 99) "99+" else bean.unreadCount.toString()
        val online = bean.onlineStateResp.onlineStatus == 1.toShort()
        vb.viewOnlineStatus.isVisible = online
        vb.tvOnlineDesc.isVisible = online && bean.onlineStateResp.onlineStatusDesc.isNotEmpty()
        vb.tvOnlineDesc.text = bean.onlineStateResp.onlineStatusDesc
        // Collapse the row on every bind, since a reused holder may still be expanded from another
        // row.
        vb.root.isExpand = false
        vb.tvDelete.setOnFastClickListener {
            vb.root.isExpand = false
            vm.deleteMsg(bean.targetUId)
        }
        vb.root.getChildAt(0).setOnFastClickListener {
            // Clicks after the UI has lost its context do nothing.
            val context = ui.context ?: return@setOnFastClickListener
            when (bean.targetUId) {
                SystemInfoTab.SYSTEM_UID -> ui.startActivity(Intent(context, SystemMessageDetailActivity::class.java))
                SystemInfoTab.STRANGER_UID -> ui.startActivity(Intent(context, StrangerChatListActivity::class.java))
                else -> ChatMessageDetailActivity.start(ui, bean.targetUId)
            }
        }
    }
}
