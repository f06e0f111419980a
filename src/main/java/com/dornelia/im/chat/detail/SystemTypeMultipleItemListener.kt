/*
 * Selects a chat row layout for beans of one content type, whatever their isMySend flag. The
 * adapter asks isThisType about each bean and binds matching rows through the callback held by the
 * superclass.
 */
package com.dornelia.im.chat.detail

import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean

class SystemTypeMultipleItemListener(
    vbClass: Class<*>,
    type: Short,
    onBindListViewHolderCallback: (BaseMultiItemAdapter<*>, BaseViewHolder<*>, ViewBinding, ChatMessageBean<*>) -> Unit
) : ChatTypeMultipleItemListener(vbClass, type, onBindListViewHolderCallback) {

    /**
     * The cast is unconditional, so any item that is not a ChatMessageBean throws
     * ClassCastException.
     */
    override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean =
        (bean as ChatMessageBean<*>).contentType == type

    companion object {
        /**
         * Takes a callback typed on the concrete binding and content, and adapts it to the untyped
         * superclass signature through ChatTypeMultipleItemListener.typed.
         */
        fun <VB : ViewBinding, T> create(
            vbClass: Class<VB>,
            type: Short,
            callback: (BaseMultiItemAdapter<ChatMessageBean<*>>, BaseViewHolder<VB>, VB, ChatMessageBean<T>) -> Unit
        ) = SystemTypeMultipleItemListener(vbClass, type, ChatTypeMultipleItemListener.typed(callback))
    }
}
