/*
 * Binds a game message the current user sent into its own chat row. isThisType accepts only beans
 * of the configured content type that the user sent, and the adapter then inflates the binding
 * class reported by getViewBindingClass and calls onBindListViewHolder. Binding passes avatar,
 * read status and the join-room setup to the shared helper, then fills the cover image and game
 * name from the ChatGameBean content.
 */
package com.dornelia.im.chat.detail

import com.common.script.kts.ext.loadUrlDefaultScriptImg
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatGameBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.databinding.ImAdapterChatMessageDetailOutGameBinding

class ChatOutGameMultipleItem(
    private val contentType: Short,
    private val helper: ChatMessageDetailAdapterHelper
) : BaseMultiItemAdapter.OnMultipleListListener {

    override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean {
        // This cast throws for anything that is not a ChatMessageBean, so every item in the list
        // must be one.
        val baseBean = bean as ChatMessageBean<*>
        return baseBean.contentType == contentType && baseBean.isMySend
    }

    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {
        val binding = holder.vb as ImAdapterChatMessageDetailOutGameBinding
        val baseBean = bean as ChatMessageBean<*>
        helper.setOutCommonData(baseBean, binding.rivIcon, binding.tvReadStatus)
        helper.setCommonOutJoinRoom(baseBean, holder)
        // The content is cast to ChatGameBean without a check, so a bean of this content type with
        // another payload throws ClassCastException here.
        binding.ivRoomPicture.loadUrlDefaultScriptImg(
            (baseBean.content as ChatGameBean).gameCoverUrl
        )
        binding.tvGameName.text = (baseBean.content as ChatGameBean).gameName
    }

    override fun getViewBindingClass(): Class<*> {
        return ImAdapterChatMessageDetailOutGameBinding::class.java
    }
}
