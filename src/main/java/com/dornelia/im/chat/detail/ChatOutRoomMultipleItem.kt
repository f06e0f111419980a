/*
 * Binds a room message the current user sent. isThisType picks beans of the configured content
 * type that the user sent, and the binding work goes through the shared helper.
 */
package com.dornelia.im.chat.detail

import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.databinding.ImAdapterChatMessageDetailOutRoomBinding

class ChatOutRoomMultipleItem(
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
        val binding = holder.vb as ImAdapterChatMessageDetailOutRoomBinding
        val baseBean = bean as ChatMessageBean<*>
        // setOutCommonData fills the avatar and read status first, then setCommonOutJoinRoom
        // receives the bean and the holder. This item sets no view of its own beyond these two
        // calls.
        helper.setOutCommonData(baseBean, binding.rivIcon, binding.tvReadStatus)
        helper.setCommonOutJoinRoom(baseBean, holder)
    }

    override fun getViewBindingClass(): Class<*> {
        return ImAdapterChatMessageDetailOutRoomBinding::class.java
    }
}
