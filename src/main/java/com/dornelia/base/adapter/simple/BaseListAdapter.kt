/*
 * Lays out an optional header view, the bean list and an optional footer view as one RecyclerView
 * sequence. List storage, header and footer views, view-type choice and header/footer holders are
 * delegated to ListAdapterHelper, which is built in init from this adapter and the initial list.
 * Subclasses only bind beans and may override item holder creation. Bind positions are shifted by
 * the header count before the list is indexed.
 */
package com.dornelia.base.adapter.simple

import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.dornelia.base.adapter.helper.ListAdapterHelper
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter

/**
 * # BaseListAdapter
 * - 数据的适配器
 * @param list 初始数据源
 */
abstract class BaseListAdapter<VB : ViewBinding, BEAN>(
    list: List<BEAN>? = null
) : BaseAdapter(), IHeaderFooterListAdapter<BEAN> {

    // 帮助类
    private val listHelper: ListAdapterHelper<BEAN>

    override val list: MutableList<BEAN> get() = listHelper.list

    /**
     * 获取/设置 Header View
     */
    override val headerView: View?
        get() = listHelper.headerView
    override fun setHeaderView(view: View?) {
        listHelper.headerView = view
    }

    /**
     * 获取/设置 Footer View
     */
    override val footerView: View?
        get() = listHelper.footerView
    override fun setFooterView(view: View?) {
        listHelper.footerView = view
    }

    // 初始化帮助类
    init {
        // The helper receives this adapter while construction is still under way.
        this.listHelper = ListAdapterHelper(this, list)
    }

    override fun getItemCount(): Int {
        // Total row count; with one header, no footer and 5 beans this gives 6.
        return headerViewCount + footerViewCount + listSize()
    }

    override fun getItemViewType(position: Int): Int{
        return listHelper.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out ViewBinding> {
        // -100001 and -100002 are the header and footer types, as the bind switch below shows.
        // Both get a holder built by the helper, and every other type gets a list item holder.
        return when(viewType){
            -100001,
            -100002 -> listHelper.onCreateHeaderFooterViewHolder(parent)
            else -> onCreateListViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            -100001 ->
                listHelper.onBindHeaderFooterViewHolder(holder, headerView!!)
            -100002 ->
                listHelper.onBindHeaderFooterViewHolder(holder, footerView!!)
            else -> {
                val list = this.list
                // 获取位置，这里由于头部的影响需要重新计算
                val bindingAdapter = (holder as BaseViewHolder<VB>).bindingAdapter
                val layoutPosition = if (bindingAdapter is IHeaderFooterListAdapter<*>) {
                    // Drop the header offset from the bind position to get the list index; with one
                    // header, position 3 binds list item 2.
                    position - bindingAdapter.headerViewCount
                } else {
                    position
                }
                // The unchecked cast above assumes the holder was created by
                // onCreateListViewHolder with binding type VB.
                onBindListViewHolder(holder, list[layoutPosition])
            }
        }
    }

    /**
     * Open so subclasses can build their own holder. The default asks the helper, passing this
     * adapter.
     */
    open fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<VB> {
        return listHelper.onCreateDefaultViewHolder(parent, this)
    }

    /**
     * Called only for list rows, with the bean already taken from the header-adjusted index.
     */
    abstract fun onBindListViewHolder(holder: BaseViewHolder<VB>, bean: BEAN)

}
