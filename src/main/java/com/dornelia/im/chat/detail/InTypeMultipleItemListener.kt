package com.dornelia.im.chat.detail

import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean

class InTypeMultipleItemListener(
    private val vbClass: Class<*>,
    private val type: Short,
    private val onBindListViewHolderCallback: (
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        vb: ViewBinding,
        bean: ChatMessageBean<*>
    ) -> Unit
) : BaseMultiItemAdapter.OnMultipleListListener {
    override fun getViewBindingClass(): Class<*> = vbClass

    /**
     * Matches only received messages of this contentType, those with isMySend false. The cast
     * throws for any bean that isn't a ChatMessageBean.
     */
    override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean =
        (bean as ChatMessageBean<*>).contentType == type && !bean.isMySend

    override fun onBindListViewHolder(adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any) {
        // The callback gets the binding typed as plain ViewBinding and must cast it itself.
        onBindListViewHolderCallback.invoke(adapter, holder, holder.vb, bean as ChatMessageBean<*>)
    }

    companion object {
        /**
         * The callback is typed by the caller; the cast is safe because this listener only binds
         * holders created from vbClass and beans it matched.
         */
        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding, T> create(
            vbClass: Class<VB>,
            type: Short,
            callback: (BaseMultiItemAdapter<ChatMessageBean<*>>, BaseViewHolder<VB>, VB, ChatMessageBean<T>) -> Unit
        ) = InTypeMultipleItemListener(vbClass, type) { adapter, holder, vb, bean ->
            callback(adapter as BaseMultiItemAdapter<ChatMessageBean<*>>, holder as BaseViewHolder<VB>, vb as VB, bean as ChatMessageBean<T>)
        }
    }
}
