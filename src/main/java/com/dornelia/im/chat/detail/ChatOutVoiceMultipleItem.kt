/*
 * Binds a voice message the current user sent. After the helper fills avatar and read status, a
 * click listener built from the holder, helper and bean is set on the whole row. The helper's
 * player then links the voice icon and its animation to the message's voice URL, and the duration
 * label is filled. The icon's drawable must be an AnimationDrawable, or its cast throws.
 */
package com.dornelia.im.chat.detail

import android.graphics.drawable.AnimationDrawable
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.utils.voice.AnimationDrawableListenerImpl
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatVoiceBean
import com.dornelia.im.databinding.ImAdapterChatMessageDetailOutVoiceBinding

class ChatOutVoiceMultipleItem(
    private val contentType: Short,
    private val helper: ChatMessageDetailAdapterHelper
) : BaseMultiItemAdapter.OnMultipleListListener {

    @Suppress("UNCHECKED_CAST")
    override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean {
        val baseBean = bean as ChatMessageBean<*>
        return baseBean.contentType == contentType && baseBean.isMySend
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {
        val binding = holder.vb as ImAdapterChatMessageDetailOutVoiceBinding
        val baseBean = bean as ChatMessageBean<*>
        helper.setOutCommonData(baseBean, binding.rivIcon, binding.tvReadStatus)
        // Debounced click (300 ms) handled by the helper's fast-click listener
        holder.itemView.setOnClickListener(
            VoicePlayClickListenerB(
                holder.itemView,
                300L,
                holder,
                true,
                helper,
                baseBean
            )
        )
        // This runs on every bind, so a recycled icon is always passed with the current message's
        // URL and a fresh listener wrapping that icon's AnimationDrawable.
        helper.player.bindAnim(
            binding.ivVoice, (baseBean.content as ChatVoiceBean).voiceUrl,
            AnimationDrawableListenerImpl(binding.ivVoice.drawable as AnimationDrawable)
        )
        // The duration is followed by a literal double quote, so a voiceTime of 12 displays as
        // 12".
        binding.tvVoiceTime.text = "${(baseBean.content as ChatVoiceBean).voiceTime}\""
    }

    override fun getViewBindingClass(): Class<*> {
        return ImAdapterChatMessageDetailOutVoiceBinding::class.java
    }
}
