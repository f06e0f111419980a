/*
 * Builds the multi-type adapter for a chat conversation by registering one row binder per message
 * type code and direction in `init`, plus a time row, system rows and a fallback for unknown
 * codes. Bound rows call back into the shared helpers here for avatars, read and send status, room
 * or game invitation labels and click handlers. Incoming rows take the friend's avatar from
 * `vm.friendInfo`, and every voice row shares one `player`. `reInitAndBind` switches the
 * conversation by storing the new `targetUId` and clearing the list, and `targetUId` is later read
 * by system message clicks.
 */
package com.dornelia.im.chat.detail

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.common.script.kts.ext.loadUrlDefaultScriptImg
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.ext.global.dp
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.lazyVM
import com.dornelia.base.ext.view.loadUrl
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.voice.AdapterVoicePlayUtil
import com.dornelia.base.utils.voice.AnimationDrawableListenerImpl
import com.dornelia.im.R
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatVoiceBean
import com.dornelia.im.chat.detail.vm.ChatMessageDetailVM
import com.dornelia.im.databinding.ImAdapterChatMessageDetailInEmojiBinding
import com.dornelia.im.databinding.ImAdapterChatMessageDetailInGameBinding
import com.dornelia.im.databinding.ImAdapterChatMessageDetailInPictureBinding
import com.dornelia.im.databinding.ImAdapterChatMessageDetailInRoomBinding
import com.dornelia.im.databinding.ImAdapterChatMessageDetailInVoiceBinding
import com.dornelia.im.databinding.ImAdapterChatMessageDetailOutEmojiBinding
import com.dornelia.im.databinding.ImAdapterChatMessageDetailOutTextBinding
import com.dornelia.interact.login.loginUserAvatar

class ChatMessageDetailAdapterHelper(ui: IUIContext) : IUIContext by ui {

    /**
     * Stays 0 until `reInitAndBind` runs, and is passed to the praise dialog opened from system
     * message clicks.
     */
    var targetUId: Long = 0

    /**
     * Rows go to the binder registered for their type code, and codes with no binder fall through
     * to the default item added at the end of `init`.
     */
    val adapter = BaseAdapter.createMulti<ChatMessageBean<*>>()

    internal val vm by lazyVM<ChatMessageDetailVM>()
    /**
     * One instance built through `UILazyDelegate` and shared by every voice row this helper binds.
     */
    internal val player by UILazyDelegate(this) { AdapterVoicePlayUtil(this) }

    init {
        // Incoming rows read the friend's avatar only at bind time, so any change to the friend
        // info rebinds the whole list to reload those avatars.
        vm.friendInfo.observe(this) {
            adapter.notifyDataSetChanged()
        }
        // Type codes and contents follow MsgInfoTab and MsgInfoResp.toTypeBean: 1 text and 2 emoji
        // (String), 4 voice (ChatVoiceBean), 5 pictures (List<String>), 7 room (ChatRoomBean),
        // 8 game (ChatGameBean), 9 gift (String), 10 system (ChatSystemBean), -10 time.
        //时间消息
        adapter.addMultipleItem(ChatSystemTimeMultipleItem(-10))
        //文本消息
        adapter.addMultipleItem(InTextItemListener(1, this))
        // Each type code is registered through both an incoming and an outgoing builder or
        // listener, which is why the same code appears twice in this block.
        addOutTypeMultipleItem<ImAdapterChatMessageDetailOutTextBinding, String>(1) { _, _, vb, bean ->
            setOutCommonData(bean, vb.rivIcon, vb.tvReadStatus)
            vb.tvMsg.text = bean.content
        }
        //表情消息
        addInTypeMultipleItem<ImAdapterChatMessageDetailInEmojiBinding, String>(2) { _, _, vb, bean ->
            setInCommonData(vb.rivIcon, bean)
            vb.ivPicture.loadUrl(bean.content)
        }
        addOutTypeMultipleItem<ImAdapterChatMessageDetailOutEmojiBinding, String>(2) { _, _, vb, bean ->
            setOutCommonData(bean, vb.rivIcon, vb.tvReadStatus)
            vb.ivPicture.loadUrl(bean.content)
        }
        //语音消息
        addInTypeMultipleItem<ImAdapterChatMessageDetailInVoiceBinding, ChatVoiceBean>(4) { _, holder, vb, bean ->
            setInCommonData(vb.rivIcon, bean)
            // A 300 ms throttle with position checking is used, and the listener is replaced on
            // every bind because the holder is recycled across messages.
            holder.itemView.setOnClickListener(VoicePlayClickListenerA(holder.itemView, 300L, holder, true, this, bean))
            // The cast needs the voice layout's ImageView drawable to be an `AnimationDrawable`;
            // any other drawable throws here.
            player.bindAnim(
                vb.ivVoice, bean.content.voiceUrl,
                AnimationDrawableListenerImpl(vb.ivVoice.drawable as AnimationDrawable)
            )
            // The duration gets a trailing double quote, so a `voiceTime` of 12 shows as 12".
            vb.tvVoiceTime.text = "${bean.content.voiceTime}\""
        }
        adapter.addMultipleItem(ChatOutVoiceMultipleItem(4, this))
        //图片消息
        addInTypeMultipleItem<ImAdapterChatMessageDetailInPictureBinding, List<String>>(5) { _, _, vb, bean ->
            setInCommonData(vb.rivIcon, bean)
            // The nested picture adapter is created only the first time a recycled holder is
            // bound, and later binds just push the new URL list into it.
            @Suppress("UNCHECKED_CAST")
            val picRvAdapter = vb.rvPicture.adapter as? BaseListAdapter<*, String>
                ?: ChatPictureAdapter(null, ImageView.ScaleType.CENTER_CROP, 5.dp, this).also {
                    vb.rvPicture.adapter = it
                }
            picRvAdapter.notifyDataSetChanged(bean.content)
            (vb.rvPicture.layoutManager as GridLayoutManager).spanCount = when (bean.content.size) {
                0, 1 -> 1
                2, 3, 4 -> 2
                else -> 3
            }
        }
        adapter.addMultipleItem(ChatOutPictureMultipleItem(5, this))
        //房间邀请
        addInTypeMultipleItem<ImAdapterChatMessageDetailInRoomBinding, ChatRoomBean>(7) { _, holder, vb, bean ->
            setInCommonData(vb.rivIcon, bean)
            // Room and game invitations share the click handler and status label logic in
            // `setCommonInJoinRoom`.
            setCommonInJoinRoom(vb.tvRoomStatus, bean, holder)
        }
        adapter.addMultipleItem(ChatOutRoomMultipleItem(7, this))
        //游戏邀请
        addInTypeMultipleItem<ImAdapterChatMessageDetailInGameBinding, ChatGameBean>(8) { _, holder, vb, bean ->
            setInCommonData(vb.rivIcon, bean)
            vb.ivRoomPicture.loadUrlDefaultScriptImg(bean.content.gameCoverUrl)
            vb.tvGameName.text = bean.content.gameName
            setCommonInJoinRoom(vb.tvRoomStatus, bean, holder)
        }
        adapter.addMultipleItem(ChatOutGameMultipleItem(8, this))
        adapter.addMultipleItem(ChatOutGiftMultipleItem(9, this))
        //系统消息
        adapter.addMultipleItem(ChatSystemMessageListener(10, ui, this))
        //未知类型消息
        adapter.addDefaultMultipleItem(UnsupportedItemListener())
    }

    /**
     * Runs a system message's action (its jump, or the praise dialog) as a tap on the row would.
     */
    internal fun handlerBeanData(bean: ChatMessageBean<*>, holder: RecyclerView.ViewHolder, checkPosition: Boolean) {
        // Builds a fresh listener with a 0 ms interval and calls `onClick` at once, so the
        // throttle cannot block it. The bean's content must be a `ChatSystemBean`, because the
        // listener casts it.
        SystemMessageClickListener.create(holder.itemView, 0, holder, checkPosition, bean, this, this)
            .onClick(holder.itemView)
    }

    private fun setCommonInJoinRoom(
        tvRoomStatus: TextView,
        bean: ChatMessageBean<out AbsChatRoomBean>,
        holder: BaseViewHolder<*>,
    ) {
        holder.itemView.setOnClickListener(
            InJoinRoomFastClick(
                holder.itemView, 300, holder, true, bean, this
            )
        )
        // Acceptance is checked before room status, so an accepted invitation whose room status is
        // 3 still shows the accepted label. After that, status 0 or 4 shows the join label, 1, 2
        // or 5 the missed label, 3 its own label, and any other value the unknown-state label.
        val roomStatus = bean.content.roomStatus
        tvRoomStatus.text = when {
            bean.content.isAcceptInvitation == 1.toShort() -> {
                "已接受"
            }
            roomStatus == 0.toShort() || roomStatus == 4.toShort() -> {
                "马上去！"
            }
            roomStatus == 1.toShort() || roomStatus == 2.toShort() || roomStatus == 5.toShort() -> {
                "遗憾错过！"
            }
            roomStatus == 3.toShort() -> {
                "缘分未到"
            }
            else -> {
                "未知状态"
            }
        }
    }

    /**
     * Uses the same status groups as the invitation label. Any status outside 1, 2, 3 and 5 is
     * shown raw in the toast, for example "其他状态4".
     */
    internal fun toastRoomFailed(status: Short) {
        when {
            status == 1.toShort() || status == 2.toShort() || status == 5.toShort() -> {
                "Ta现在已经有玩伴了".toast()
            }
            status == 3.toShort() -> {
                "房间已经关闭，再约Ta试试吧".toast()
            }
            else -> {
                "其他状态$status".toast()
            }
        }
    }

    /**
     * Callers must pass a bean whose content is an `AbsChatRoomBean`. Because the cast is
     * unchecked, a wrong content type fails only later, where the content is read.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun setCommonOutJoinRoom(bean: ChatMessageBean<*>, holder: BaseViewHolder<*>) {
        holder.itemView.setOnClickListener(
            OutJoinRoomFastClick(
                holder.itemView, 300, holder, true, bean as ChatMessageBean<out AbsChatRoomBean>, this
            )
        )
    }

    internal fun setInCommonData(
        ivIcon: ImageView,
        bean: ChatMessageBean<*>
    ) {
        // This is null until the friend info loads, and the observer in `init` rebinds the rows
        // once it arrives.
        ivIcon.loadUrlDefaultHeaderImg(vm.friendInfo.value?.first?.headimgUrl)
        InCommonDataFastClick(
            ivIcon, 300, this, bean
        ).let {
            ivIcon.setOnClickListener(it)
        }
    }

    internal fun setOutCommonData(
        bean: ChatMessageBean<*>,
        ivIcon: ImageView,
        tvReadStatus: TextView
    ) {
        // Outgoing rows always show the logged-in user's avatar, whichever conversation is open.
        ivIcon.loadUrlDefaultHeaderImg(loginUserAvatar)

        OutCommonDataFastClick(
            ivIcon, 300, this
        ).let {
            ivIcon.setOnClickListener(it)
        }

        // The listener is cleared first because holders are recycled, and only the resend branch
        // sets one again; without this, an old resend handler could stay on a row that no longer
        // needs it.
        tvReadStatus.setOnClickListener(null)
        // A read state of 1 overrides the send state entirely.
        if (bean.readState == 1.toShort()) {
            tvReadStatus.text = "已读"
            tvReadStatus.setTextColor(ContextCompat.getColor(tvReadStatus.context, R.color.c_999))
        } else {
            // A send state of -1 shows the resend label and handler, 0 shows the sending label,
            // and any other value shows the unread label.
            when (bean.sendState) {
                (-1).toShort() -> {
                    tvReadStatus.text = "重发"
                    tvReadStatus.setTextColor(
                        ContextCompat.getColor(
                            tvReadStatus.context,
                            R.color.c_ffff6365
                        )
                    )
                    OutCommonResendFastClick(
                        tvReadStatus, 300, this, bean
                    ).let {
                        tvReadStatus.setOnClickListener(it)
                    }
                }
                0.toShort() -> {
                    tvReadStatus.text = "发送中"
                    tvReadStatus.setTextColor(
                        ContextCompat.getColor(
                            tvReadStatus.context,
                            com.common.script.R.color.c_6463fa
                        )
                    )
                    tvReadStatus.setOnClickListener(null)
                }
                else -> {
                    tvReadStatus.text = "未读"
                    tvReadStatus.setTextColor(
                        ContextCompat.getColor(
                            tvReadStatus.context,
                            com.common.script.R.color.c_6463fa
                        )
                    )
                }
            }
        }
    }

    /**
     * `inline` is needed so the reified `VB` can pass its binding class without the caller naming
     * it. The callback is `noinline` because the created listener stores it.
     */
    private inline fun <reified VB : ViewBinding, T : Any?> addInTypeMultipleItem(
        type: Short,
        noinline onBindListViewHolderCallback: (BaseMultiItemAdapter<ChatMessageBean<*>>, BaseViewHolder<VB>, VB, ChatMessageBean<T>) -> Unit
    ) {
        adapter.addMultipleItem(
            InTypeMultipleItemListener.create(VB::class.java, type, onBindListViewHolderCallback)
        )
    }

    private inline fun <reified VB : ViewBinding, T : Any?> addOutTypeMultipleItem(
        type: Short,
        noinline onBindListViewHolderCallback: (BaseMultiItemAdapter<ChatMessageBean<*>>, BaseViewHolder<VB>, VB, ChatMessageBean<T>) -> Unit
    ) {
        adapter.addMultipleItem(
            OutTypeMultipleItemListener.create(VB::class.java, type, onBindListViewHolderCallback)
        )
    }

    private inline fun <reified VB : ViewBinding, T : Any?> addSystemTypeMultipleItem(
        type: Short,
        noinline onBindListViewHolderCallback: (BaseMultiItemAdapter<ChatMessageBean<*>>, BaseViewHolder<VB>, VB, ChatMessageBean<T>) -> Unit
    ) {
        adapter.addMultipleItem(
            SystemTypeMultipleItemListener.create(VB::class.java, type, onBindListViewHolderCallback)
        )
    }

    /**
     * Order matters: the target must be stored before the list is cleared, so that later binds and
     * clicks use the new conversation.
     */
    fun reInitAndBind(targetUId: Long) {
        this.targetUId = targetUId
        adapter.notifyDataSetChanged(null)
    }
}
