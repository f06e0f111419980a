/*
 * Catch-all multi-item listener: it accepts every bean and shows the unsupported-message layout
 * without binding any data to it.
 */
package com.dornelia.im.chat.detail

import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.databinding.ImAdapterChatMessageDetailUnsupportedBinding

class UnsupportedItemListener :

    BaseMultiItemAdapter.OnMultipleListListener {

    override fun isThisType(
        adapter: BaseMultiItemAdapter<*>,
        listPosition: Int,
        bean: Any
    ): Boolean {

        // Returns true without looking at the bean, so beans of any type at any position match.
        return true

    }

    override fun getViewBindingClass(): Class<*>? {

        return ImAdapterChatMessageDetailUnsupportedBinding::class.java

    }

    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {

    }

}
