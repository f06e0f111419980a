/*
 * Multi-item adapter listener for received messages of one content type. It inflates the incoming
 * text layout, shows the sender's avatar through the helper and shows the message content as text.
 */
package com.dornelia.im.chat.detail

import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.databinding.ImAdapterChatMessageDetailInTextBinding

class InTextItemListener(

    private val type: Short,
    private val helper: ChatMessageDetailAdapterHelper

) : BaseMultiItemAdapter.OnMultipleListListener {

    override fun isThisType(
        adapter: BaseMultiItemAdapter<*>,
        listPosition: Int,
        bean: Any
    ): Boolean {

        // Any bean that is not a ChatMessageBean throws ClassCastException here. A match needs
        // contentType equal to type and isMySend false.
        bean as ChatMessageBean<*>

        return bean.contentType == type && !bean.isMySend

    }

    override fun getViewBindingClass(): Class<*>? {

        return ImAdapterChatMessageDetailInTextBinding::class.java

    }

    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {

        val bn = bean as ChatMessageBean<*>

        (holder.vb as ImAdapterChatMessageDetailInTextBinding).run {

            rivIcon.run {

                helper.setInCommonData(this, bn)

            }

            tvMsg.run {

                // The content must be a CharSequence or null, otherwise the cast throws.
                text = bn.content as CharSequence?

            }

        }

    }

}
