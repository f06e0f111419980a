package com.dornelia.im.chat.detail

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.common.script.kts.ext.loadUrl
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.ui.lazyVM
import com.dornelia.base.utils.voice.AdapterVoicePlayUtil
import com.dornelia.im.R
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatGiftBean
import com.dornelia.im.chat.detail.data.chat.ChatImageBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatRiskBean
import com.dornelia.im.chat.detail.data.chat.ChatSystemBean
import com.dornelia.im.chat.detail.data.chat.ChatTextBean
import com.dornelia.im.chat.detail.data.chat.ChatVoiceBean
import com.dornelia.im.chat.detail.vm.ChatMessageDetailVM
import com.dornelia.im.databinding.ItemChatDefaultBinding
import com.dornelia.im.databinding.ItemChatInGiftBinding
import com.dornelia.im.databinding.ItemChatInImageBinding
import com.dornelia.im.databinding.ItemChatInRoomBinding
import com.dornelia.im.databinding.ItemChatInTextBinding
import com.dornelia.im.databinding.ItemChatInVoiceBinding
import com.dornelia.im.databinding.ItemChatOutGiftBinding
import com.dornelia.im.databinding.ItemChatOutImageBinding
import com.dornelia.im.databinding.ItemChatOutRiskBinding
import com.dornelia.im.databinding.ItemChatOutRoomBinding
import com.dornelia.im.databinding.ItemChatOutTextBinding
import com.dornelia.im.databinding.ItemChatOutVoiceBinding
import com.dornelia.im.databinding.ItemChatSystemBinding
import com.dornelia.im.databinding.ItemChatTimeBinding
import com.dornelia.interact.login.loginUserAvatar

/**
 * Registers one item type per message kind on the shared adapter. Incoming and outgoing items
 * share a type code; the In/Out listener decides which layout a message gets. Types that are not
 * registered fall back to the default item.
 */
class ChatMessageDetailAdapterHelper(ui: IUIContext) : IUIContext by ui {

    var targetUId: Long = 0

    val adapter = BaseAdapter.createMulti<ChatMessageBean<*>>()

    internal val vm by lazyVM<ChatMessageDetailVM>()
    private val player by UILazyDelegate(this) { AdapterVoicePlayUtil(this) }

    init {
        // Incoming avatars read friendInfo.value at bind time, so every row is rebound once it
        // arrives or changes.
        vm.friendInfo.observe(this) {
            adapter.notifyDataSetChanged()
        }
        //时间消息
        addSystemTypeMultipleItem<ItemChatTimeBinding, Any?>(-10) { _, _, _, _ ->
        }
        //文本消息
        addInTypeMultipleItem<ItemChatInTextBinding, ChatTextBean>(1) { _, _, vb, bean ->
            setInCommonData(vb.ivHeader, bean)
            vb.tvMsg.text = bean.content.content
        }
        addOutTypeMultipleItem<ItemChatOutTextBinding, ChatTextBean>(1) { _, _, vb, bean ->
            setOutCommonData(bean, vb.ivHeader, vb.tvReadStatus)
            vb.tvMsg.text = bean.content.content
        }
        //礼物消息
        addInTypeMultipleItem<ItemChatInGiftBinding, ChatGiftBean>(2) { _, _, vb, bean ->
            setInCommonData(vb.ivHeader, bean)
            vb.ivGiftIcon.loadUrl(bean.content.iconPath)
            vb.tvGiftNumber.text = "x${bean.content.giftNum}"
        }
        addOutTypeMultipleItem<ItemChatOutGiftBinding, ChatGiftBean>(2) { _, _, vb, bean ->
            setOutCommonData(bean, vb.ivHeader, vb.tvReadStatus)
            vb.ivGiftIcon.loadUrl(bean.content.iconPath)
            vb.tvGiftNumber.text = "x${bean.content.giftNum}"
        }
        //图片消息
        addInTypeMultipleItem<ItemChatInImageBinding, ChatImageBean>(4) { _, _, vb, bean ->
            setInCommonData(vb.ivHeader, bean)
            vb.ivPicture.loadUrl(bean.content.imagePath)
        }
        addOutTypeMultipleItem<ItemChatOutImageBinding, ChatImageBean>(4) { _, _, vb, bean ->
            setOutCommonData(bean, vb.ivHeader, vb.tvReadStatus)
            vb.ivPicture.loadUrl(bean.content.imagePath)
        }
        //语音消息
        addInTypeMultipleItem<ItemChatInVoiceBinding, ChatVoiceBean>(5) { _, holder, vb, bean ->
            setInCommonData(vb.ivHeader, bean)
            vb.tvTime.text = "${bean.content.duration}\""
            // Incoming and outgoing voice items build the same path. For msgId 42 this gives
            // "<externalCacheDir>/audio/42.mp3", so both branches must change together.
            val path = "${context.externalCacheDir}/audio/${bean.msgId}.mp3"
            // The holder's current adapter position is passed so the player can tie this icon to
            // its row.
            player.registerWhenChild(vb.ivIcon, path, holder.bindingAdapterPosition)
        }
        addOutTypeMultipleItem<ItemChatOutVoiceBinding, ChatVoiceBean>(5) { _, holder, vb, bean ->
            setOutCommonData(bean, vb.ivHeader, vb.tvReadStatus)
            vb.tvTime.text = "${bean.content.duration}\""
            val path = "${context.externalCacheDir}/audio/${bean.msgId}.mp3"
            player.registerWhenChild(vb.ivIcon, path, holder.bindingAdapterPosition)
        }
        //游戏邀请
        addInTypeMultipleItem<ItemChatInRoomBinding, AbsChatRoomBean>(7) { _, holder, vb, bean ->
            setInCommonData(vb.ivHeader, bean)
            vb.tvTag.text = bean.content.gameName
            vb.ivIcon.loadUrl(bean.content.gamePicture)
            setCommonInJoinRoom(vb.tvRoomStatus, bean, holder)
        }
        addOutTypeMultipleItem<ItemChatOutRoomBinding, AbsChatRoomBean>(7) { _, holder, vb, bean ->
            setOutCommonData(bean, vb.ivHeader, vb.tvReadStatus)
            vb.tvTag.text = bean.content.gameName
            vb.ivIcon.loadUrl(bean.content.gamePicture)
            setCommonOutJoinRoom(bean, holder)
        }
        //语音房邀请
        addInTypeMultipleItem<ItemChatInRoomBinding, AbsChatRoomBean>(8) { _, holder, vb, bean ->
            setInCommonData(vb.ivHeader, bean)
            vb.tvTag.text = bean.content.gameName
            vb.ivIcon.loadUrl(bean.content.gamePicture)
            setCommonInJoinRoom(vb.tvRoomStatus, bean, holder)
        }
        addOutTypeMultipleItem<ItemChatOutRoomBinding, AbsChatRoomBean>(8) { _, holder, vb, bean ->
            setOutCommonData(bean, vb.ivHeader, vb.tvReadStatus)
            vb.tvTag.text = bean.content.gameName
            vb.ivIcon.loadUrl(bean.content.gamePicture)
            setCommonOutJoinRoom(bean, holder)
        }
        // Only an outgoing layout is registered for type 9.
        addOutTypeMultipleItem<ItemChatOutRiskBinding, ChatRiskBean>(9) { _, _, vb, bean ->
            setOutCommonData(bean, vb.ivHeader, vb.tvReadStatus)
            vb.ivPicture.loadUrl(bean.content.icon)
        }
        //系统消息
        addSystemTypeMultipleItem<ItemChatSystemBinding, ChatSystemBean>(10) { _, holder, vb, bean ->
            vb.ivIcon.loadUrl(bean.content.jumpIcon)
            vb.tvMsg.text = bean.content.tip
            // The listener is rebuilt on every bind so it holds the current bean and holder, and
            // it ignores taps within 300 ms.
            holder.itemView.setOnClickListener(
                SystemMessageClickListener.create(
                    holder.itemView,
                    300,
                    holder,
                    true,
                    bean,
                    ui,
                    this
                )
            )
        }
        //未知类型消息
        adapter.addDefaultMultipleItem<ItemChatDefaultBinding>()
    }

    private fun setCommonInJoinRoom(
        tvRoomStatus: TextView,
        bean: ChatMessageBean<out AbsChatRoomBean>,
        holder: BaseViewHolder<*>,
    ) {
        holder.itemView.setOnClickListener(
            JoinRoomClickListener.create(
                holder.itemView, 300, holder, true, bean, this
            )
        )
        val roomStatus = bean.content.roomStatus
        tvRoomStatus.text = when {
            // An accepted invitation wins over any roomStatus, so this check must stay first.
            bean.content.isAcceptInvitation == 1.toShort() -> {
                "已接受"
            }
            // Status groups 1/2/5 and 3 match toastRoomFailed; keep both mappings in sync.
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
     * Uses the same status codes as setCommonInJoinRoom. Any other value is shown raw, e.g.
     * "其他状态7".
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

    private fun setCommonOutJoinRoom(bean: ChatMessageBean<out AbsChatRoomBean>, holder: BaseViewHolder<*>) {
        holder.itemView.setOnClickListener(
            OutJoinRoomClickListener.create(
                holder.itemView, 300, holder, true, bean, this
            )
        )
    }

    private fun setInCommonData(
        ivIcon: ImageView,
        bean: ChatMessageBean<*>
    ) {
        // Null until friendInfo is loaded; the observer in init rebinds the rows when it arrives.
        ivIcon.loadUrlDefaultHeaderImg(vm.friendInfo.value?.first?.headimgUrl)
        InCommonClickListener.create(
            ivIcon, 300, this, bean
        ).let {
            ivIcon.setOnClickListener(it)
        }
    }

    private fun setOutCommonData(
        bean: ChatMessageBean<*>,
        ivIcon: ImageView,
        tvReadStatus: TextView
    ) {
        ivIcon.loadUrlDefaultHeaderImg(loginUserAvatar)

        OutCommonClickListener.create(
            ivIcon, 300, this
        ).let {
            ivIcon.setOnClickListener(it)
        }

        // Read state takes priority over send state, so a read message never shows resend or
        // sending.
        if (bean.readState == 1.toShort()) {
            tvReadStatus.text = "已读"
            tvReadStatus.setTextColor(ContextCompat.getColor(tvReadStatus.context, R.color.c_999))
        } else {
            when (bean.sendState) {
                (-1).toShort() -> {
                    tvReadStatus.text = "重发"
                    tvReadStatus.setTextColor(
                        ContextCompat.getColor(
                            tvReadStatus.context,
                            R.color.c_ffff6365
                        )
                    )
                    ResendClickListener.create(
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
                    // Views are recycled, so a resend listener from an earlier bind is removed
                    // here.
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
     * VB is reified so its binding class can be handed to the listener; the callback is noinline
     * because the listener keeps it.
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
     * targetUId is set before rebinding so rows and click handlers that read helper.targetUId see
     * the new value.
     */
    fun reInitAndBind(targetUId: Long) {
        this.targetUId = targetUId
        adapter.notifyDataSetChanged(null)
    }
}
