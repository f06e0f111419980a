/*
 * Adapts a list to a RecyclerView that can scroll endlessly. In cycle mode it reports a huge item
 * count and folds every adapter position back onto the list with a modulo. ListAdapterHelper owns
 * the backing list and builds default holders, so subclasses only bind one bean to a holder.
 * Changing isCycle rebinds everything.
 */
package com.dornelia.base.adapter.simple

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.helper.ListAdapterHelper
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.adapter.interfaces.IListAdapter

abstract class BaseListCycleAdapter<VB : ViewBinding ,BEAN>(list: List<BEAN>?) : BaseAdapter(), IListAdapter<BEAN> {

    /**
     * 是否循环
     */
    var isCycle = true
      set(value) {
          // Compare first, so assigning the same value does not trigger a full rebind.
          if(field != value){
              field = value
              notifyDataSetChanged()
          }
      }

    private val mHelper = ListAdapterHelper<BEAN>(this, list)
    override val list: MutableList<BEAN> get() = mHelper.list

    override fun getItemCount(): Int {
        // An empty list reports no items even in cycle mode, so binding never reaches the modulo
        // with a zero size.
        if(list.isEmpty()) return 0
        return if (isCycle) Int.MAX_VALUE else listSize()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Folds the cyclic position onto the list. For example, with 3 items, position 7 binds
        // list[1].
        onBindListViewHolder(holder as BaseViewHolder<VB>, list[position % list.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        return onCreateListViewHolder(parent)
    }

    override fun getItemData(listPosition: Int): BEAN {
        // Uses the same folding as binding, so callers may pass raw cyclic positions.
        return super.getItemData(listPosition % list.size)
    }

    override fun getItemDataOrNull(listPosition: Int): BEAN? {
        return super.getItemDataOrNull(listPosition % list.size)
    }

    /**
     * 创建itemViewHolder
     * 简单处理
     */
    open fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<VB> =
        mHelper.onCreateDefaultViewHolder(parent,this)

    /**
     * 绑定 ViewHolder
     */
    abstract fun onBindListViewHolder(holder: BaseViewHolder<VB>, bean: BEAN)

    /**
     * 循环列表中 holder 对应的 list 下标（已去掉 header 数量）
     */
    fun BaseViewHolder<VB>.getCycleListPosition() : Int{
        // 布局位置无效时退回到 bindingAdapterPosition
        val adapterPosition = if (layoutPosition < 0) bindingAdapterPosition else layoutPosition
        var position: Int = if (this.bindingAdapter is IHeaderFooterListAdapter<*>) {
            // Header views come before the list items, so their count is removed first. For
            // example, with 2 headers and 4 items, adapter position 9 gives (9-2)%4 = 3.
            adapterPosition - (this.bindingAdapter as IHeaderFooterListAdapter<*>).headerViewCount
        } else {
            adapterPosition
        }
        return position % list.size
    }

}
