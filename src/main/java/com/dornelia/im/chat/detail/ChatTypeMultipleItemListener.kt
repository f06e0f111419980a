/*
 * Adapts an untyped callback to BaseMultiItemAdapter's row listener. The adapter learns the
 * binding class from getViewBindingClass and later hands each holder and bean to
 * onBindListViewHolder, which forwards them to the callback. The companion's typed turns a
 * callback written against concrete binding and bean types into the untyped form the constructor
 * takes.
 */
package com.dornelia.im.chat.detail

import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean

/**
 * A chat row for the messages of one contentType; isThisType of each subclass says which of them (received, sent
 * or both) it takes.
 */
abstract class ChatTypeMultipleItemListener(
    private val vbClass: Class<*>,
    protected val type: Short,
    private val onBindListViewHolderCallback: (
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        vb: ViewBinding,
        bean: ChatMessageBean<*>
    ) -> Unit
) : BaseMultiItemAdapter.OnMultipleListListener {
    override fun getViewBindingClass(): Class<*> = vbClass

    /**
     * The bean is cast without a check, so anything that is not a ChatMessageBean throws
     * ClassCastException here.
     */
    override fun onBindListViewHolder(adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any) {
        // The callback gets the binding typed as plain ViewBinding and must cast it itself.
        onBindListViewHolderCallback.invoke(adapter, holder, holder.vb, bean as ChatMessageBean<*>)
    }

    /**
     * The casts to VB and T are erased and unchecked at runtime; a mismatch surfaces as
     * ClassCastException where the callback first uses the typed value.
     */
    companion object {
        /**
         * The callback is typed by the caller; the cast is safe because a listener only binds holders created from
         * its vbClass and beans it matched.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun <VB : ViewBinding, T> typed(
            callback: (BaseMultiItemAdapter<ChatMessageBean<*>>, BaseViewHolder<VB>, VB, ChatMessageBean<T>) -> Unit
        ): (BaseMultiItemAdapter<*>, BaseViewHolder<*>, ViewBinding, ChatMessageBean<*>) -> Unit = { adapter, holder, vb, bean ->
            callback(adapter as BaseMultiItemAdapter<ChatMessageBean<*>>, holder as BaseViewHolder<VB>, vb as VB, bean as ChatMessageBean<T>)
        }
    }
}
