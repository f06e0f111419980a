/*
 * Draws chat system messages as one row type in a BaseMultiItemAdapter. isThisType claims any
 * ChatMessageBean whose contentType equals the type given at construction, and
 * onBindListViewHolder fills the system-message binding from its ChatSystemBean content. A
 * positive jumpType shows a label on a tinted background, and the label's text depends on the jump
 * kind and on its JSON payload. A tap anywhere on the row is handed to the shared
 * ChatMessageDetailAdapterHelper.
 */
package com.dornelia.im.chat.detail

import android.view.View

import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.json.Json
import com.dornelia.base.ui.IUIContext
import com.dornelia.im.R
import com.dornelia.im.chat.detail.data.JumpPraiseBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatSystemBean
import com.dornelia.im.databinding.ImAdapterChatMessageDetailSystemBinding

class ChatSystemMessageListener(private val type: Short,
                                private val ui: IUIContext,
                                private val helper: ChatMessageDetailAdapterHelper
)
    : BaseMultiItemAdapter.OnMultipleListListener {
    override fun isThisType(
        adapter: BaseMultiItemAdapter<*>,
        listPosition: Int,
        bean: Any
    ): Boolean {
        // The cast throws if the adapter holds an item that is not a ChatMessageBean, so every
        // item checked here must be one.
        bean as ChatMessageBean<*>
        return bean.contentType == type
    }

    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {
        val vb = holder.vb
        bean as ChatMessageBean<*>
        vb as ImAdapterChatMessageDetailSystemBinding
        vb.tvSystemMsg.text = (bean.content as ChatSystemBean).content
        // Zero or a negative jumpType hides the label and uses the c_0000 colour; any positive
        // value shows the label on c_f7f7f7.
        if ((bean.content as ChatSystemBean).jumpType > 0) {
            vb.tvClickText.visibility = View.VISIBLE
            vb.llSystemMsg.buildShape().setSolidColorRes(R.color.c_f7f7f7)
        } else {
            vb.tvClickText.visibility = View.GONE
            vb.llSystemMsg.buildShape().setSolidColorRes(com.dornelia.im.base.R.color.c_0000)
        }
        vb.tvClickText.text = when((bean.content as ChatSystemBean).jumpType){
            // praise jump: comment types 0 and 1 get the praise label
            10001 -> {
                // If parsing yields null, the safe calls below make both comparisons false, so the
                // label falls back to the default text.
                val jumpPraiseBean = Json.fromJson((bean.content as ChatSystemBean).jumpValue, JumpPraiseBean::class.java)
                if (jumpPraiseBean?.commentType == 0 || jumpPraiseBean?.commentType == 1){
                    "夸夸Ta"
                }else{
                    "去看看"
                }
            }
            else -> "去看看"
        }
        // The listener is set whatever the jumpType, so even rows with no visible label pass taps
        // to handlerBeanData.
        holder.itemView.setOnFastClickListener {
            helper.handlerBeanData(bean,holder,true)
        }
    }

    override fun getViewBindingClass(): Class<*> = ImAdapterChatMessageDetailSystemBinding::class.java

}
