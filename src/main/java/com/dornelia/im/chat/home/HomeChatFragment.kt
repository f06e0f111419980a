/*
 * The home message tab: ChatListUiHelper in home mode shows the conversation list, and a header
 * row above it shows friends' rooms from HomeChatVM. Pull-to-refresh reloads the rooms and syncs
 * messages, ending the refresh indicator when the sync finishes. bindData runs the same two loads
 * without a callback.
 */
package com.dornelia.im.chat.home

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.fragment.opt.BaseFragmentItem
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.im.chat.home.data.resp.FriendRoomInfoResp
import com.dornelia.im.chat.home.vm.HomeChatVM
import com.dornelia.im.databinding.ImFragHomChatBinding
import com.dornelia.im.databinding.ImFragHomChatHeaderAdapterBinding
import com.dornelia.im.databinding.ImFragHomChatHeaderBinding
import com.dornelia.interact.game.IGameInteract

/**
 * 消息首页（底部第 3 个 tab）：好友房间 + 会话列表，下拉同步消息
 */
class HomeChatFragment : BaseFragmentItem<ImFragHomChatBinding>() {

    private val vm by UILazyDelegate(this) { ViewModelProvider(this)[HomeChatVM::class.java] }

    /**
     * Built lazily after vm, which it needs for clearing and deleting.
     */
    private val helper by UILazyDelegate(this) { ChatListUiHelper(this, vm, true) }

    private val roomAdapter = BaseAdapter.createListVb<ImFragHomChatHeaderAdapterBinding, FriendRoomInfoResp> { _, holder, bean ->
        holder.vb.civIcon.setIcon(bean.headimgUrl)
        holder.vb.tvNickName.text = bean.nickName
        holder.vb.root.setOnFastClickListener {
            IGameInteract.joinOrOpenRoom(it.context, bean.roomId)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        helper.init(vb.ivClear, vb.rvList)
        // Inflated against rvList for its layout params but not attached, then handed to the list
        // adapter as its header.
        val header = ImFragHomChatHeaderBinding.inflate(LayoutInflater.from(vb.root.context), vb.rvList, false)
        header.rvFriendRoom.layoutManager = LinearLayoutManager(vb.root.context, LinearLayoutManager.HORIZONTAL, false)
        header.rvFriendRoom.adapter = roomAdapter
        // Hidden until friendRooms delivers a non-empty list.
        header.llFriendRoom.isVisible = false
        helper.adapter.setHeaderView(header.root)
        vb.srlRefresh.setOnRefreshListener {
            vm.loadFriendRooms()
            // Only the sync ends the refresh; the room load runs on its own.
            vm.syncMsgs { vb.srlRefresh.finishRefresh() }
        }
        observeThis(vm.friendRooms) {
            header.llFriendRoom.isVisible = it.isNotEmpty()
            roomAdapter.notifyDataSetChanged(it)
        }
    }

    override fun bindData() {
        vm.loadFriendRooms()
        vm.syncMsgs()
    }
}
