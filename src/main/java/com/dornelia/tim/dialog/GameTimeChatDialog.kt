/*
 * Shows one group's chat in a bottom sheet and sends new messages to it. On create it wires up the
 * list, the buttons and an observer of IChatSingleVM.groupMessageRes, then asks for the group's
 * history. Each batch from the VM is narrowed to this group and to messages not yet shown, then
 * appended. The view follows new rows only when the reader was already at the bottom; otherwise it
 * shows the unread tip, which a tap or scrolling to the end hides.
 */
package com.dornelia.tim.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.dialog.BaseViewBindingDialog
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.interact.tim.IChatGameRoom
import com.dornelia.tim.data.GroupMessageRes
import com.dornelia.tim.databinding.ImAdapterImPopBinding
import com.dornelia.tim.databinding.TimDialogGameTimeChatBinding
import com.dornelia.tim.vm.IChatSingleVM

/**
 * 游戏房间聊天弹窗：群消息列表 + 输入发送
 */
class GameTimeChatDialog(
    ui: IUIContext,
    private val groupId: String,
    private val themeStyle: Int,
) : BaseViewBindingDialog<TimDialogGameTimeChatBinding>(ui) {

    /**
     * Binds each row from nickName and text; adapter.list also serves as the record of which
     * msgIds are already shown.
     */
    private val adapter = BaseAdapter.createListVb<ImAdapterImPopBinding, GroupMessageRes> { _, holder, bean ->
        holder.vb.tvNickName.text = bean.nickName
        holder.vb.tvMsg.text = bean.text
    }

    override fun onCreate() {
        window.setGravity(Gravity.BOTTOM)
        // Full width and only as tall as its content, pinned to the bottom by the gravity above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // 黑色主题深底，黄色主题浅黄底
        vb.root.buildShape().setSolidColorInt(
            if (themeStyle == IChatGameRoom.THEME_STYLE_BLACK) 0xE6222222.toInt() else 0xFFFFF3D0.toInt()
        )
        vb.rvList.layoutManager = LinearLayoutManager(context)
        vb.rvList.adapter = adapter
        vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once nothing lies below, so reaching the end by
                // hand clears the unread tip.
                if (!recyclerView.canScrollVertically(1)) vb.tvUnread.isVisible = false
            }
        })
        vb.ivClose.setOnFastClickListener { dismiss() }
        vb.tvUnread.setOnFastClickListener { scrollToLast() }
        vb.tvSend.setOnFastClickListener {
            // A null or whitespace-only input becomes an empty string and is refused with a toast,
            // so nothing blank is sent.
            val text = vb.etMsg.text?.toString()?.trim().orEmpty()
            if (text.isEmpty()) {
                "请输入内容".toast()
                return@setOnFastClickListener
            }
            IChatSingleVM.sendGroupMsg(groupId, text)
            // The field is cleared as soon as the send is requested; the dialog adds no row
            // itself, since rows come only from the observer below.
            vb.etMsg.setText("")
        }
        observerAllWhenActiveThis(IChatSingleVM.groupMessageRes, true) { _, all ->
            val old = adapter.list.map { it.msgId }.toSet()
            // Example: rows m1 and m2 are shown and the batch is [[m2, m3], [m3, x4 of another
            // group]]; add becomes [m3], because m2 is already shown, x4 belongs to another group
            // and distinctBy drops the second m3.
            val add = all.flatten().filter { it.groupId == groupId && it.msgId !in old }.distinctBy { it.msgId }
            if (add.isEmpty()) return@observerAllWhenActiveThis
            // Measured before the insert, so it tells whether the reader was at the end of what
            // was already shown.
            val atBottom = !vb.rvList.canScrollVertically(1)
            adapter.notifyListItemRangeInserted(add)
            if (atBottom) scrollToLast() else vb.tvUnread.isVisible = true
        }
        // Issued after the observer is registered, so anything this request publishes to
        // groupMessageRes reaches that observer.
        IChatSingleVM.loadGroupHistory(groupId, 50)
    }

    private fun scrollToLast() {
        vb.tvUnread.isVisible = false
        // The guard avoids scrolling to position -1 when the list is empty.
        if (adapter.list.isNotEmpty()) vb.rvList.scrollToPosition(adapter.itemCount - 1)
    }
}
