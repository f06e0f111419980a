/*
 * Renders a gift message the current user sent as one line of text. isThisType accepts only beans
 * of the configured content type that the user sent. Binding builds the sentence from the friend's
 * nickname, held in the helper's view model, and the message content. This item sets no avatar or
 * read status through the helper.
 */
package com.dornelia.im.chat.detail

import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.home.data.resp.UserConfigResp
import com.dornelia.im.databinding.ImAdapterChatMessageDetailGiftBinding
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp
import kotlin.Pair

class ChatOutGiftMultipleItem(
    private val contentType: Short,
    private val helper: ChatMessageDetailAdapterHelper
) : BaseMultiItemAdapter.OnMultipleListListener {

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
        val binding = holder.vb as ImAdapterChatMessageDetailGiftBinding
        val baseBean = bean as ChatMessageBean<*>
        // The nickname is the first element of the SimpleUserInfoResp/UserConfigResp pair in
        // friendInfo. The safe calls keep an absent pair or user from throwing. The content is
        // inserted through its string form.
        if (baseBean.isMySend) {
            binding.tvGiftMsg.text = "你送了${
                (helper.vm.friendInfo.value as
                    Pair<SimpleUserInfoResp, UserConfigResp>?
                    )?.first?.nickName
            }一个${baseBean.content}大礼包"
        } else {
            binding.tvGiftMsg.text = "${
                (helper.vm.friendInfo.value as
                    Pair<SimpleUserInfoResp, UserConfigResp>?
                    )?.first?.nickName
            }送了你一个${baseBean.content}大礼包"
        }
    }

    override fun getViewBindingClass(): Class<*> {
        return ImAdapterChatMessageDetailGiftBinding::class.java
    }
}
