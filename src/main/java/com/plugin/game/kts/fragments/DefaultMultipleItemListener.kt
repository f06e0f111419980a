/*
 * Defines a multi-item adapter row type that uses the unsupported-item binding, accepts any bean
 * and binds nothing to it.
 */
package com.plugin.game.kts.fragments

import com.plugin.game.databinding.GameAdapterHomFragUnsupportedBinding
import com.plugin.game.kts.bean.resp.HomeListResp
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter

/**
 * 默认的条目数据
 */
class DefaultMultipleItemListener :
    BaseMultiItemAdapter.OnMultipleListListener {
    override fun getViewBindingClass(): Class<GameAdapterHomFragUnsupportedBinding> {
        return GameAdapterHomFragUnsupportedBinding::class.java
    }

    override fun isThisType(
        adapter: BaseMultiItemAdapter<*>,
        listPosition: Int,
        bean: Any
    ): Boolean {
        // Returns true for every adapter, position and bean, so any item checked against this
        // listener is claimed by this type.
        return true
    }

    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {
    }
}
