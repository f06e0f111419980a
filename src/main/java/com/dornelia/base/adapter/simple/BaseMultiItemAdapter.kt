/*
 * Maps a list with an optional header and footer onto RecyclerView rows whose layout is chosen per
 * bean. getItemViewType asks listHelper whether a position is a header or footer, and otherwise
 * asks the registered item types in turn; the winning index, or VIEW_TYPE_DEFAULT, becomes the
 * view type. onCreateViewHolder and onBindViewHolder turn that view type back into the same
 * listener through getMultipleItem. Item types are only ever appended, so an index, once used as a
 * view type, keeps naming the same listener. A list row that no type matches throws unless a
 * default item has been set.
 */
package com.dornelia.base.adapter.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.helper.ListAdapterHelper
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy

/**
 * # BaseMultiItemAdapter
 * - 多种条目的数据适配器
 *
 * Each row takes the first item type, in the order added, whose isThisType returns true; rows that
 * match none take the default item. Beans must not be null.
 * @param list 初始数据源
 */
class BaseMultiItemAdapter<B>(
    list: List<B>? = null
) : BaseAdapter(), IHeaderFooterListAdapter<B> {

    /**
     * VIEW_TYPE_DEFAULT is negative, so it can never equal an index into multipleItems.
     */
    companion object {
        // view type of the default item; the other item types use their index
        private const val VIEW_TYPE_DEFAULT = -100003
    }

    // 帮助类
    private val listHelper = ListAdapterHelper(this, list)

    // 条目类型, the index is the view type
    private val multipleItems = mutableListOf<OnMultipleListListener>()

    // 默认条目
    private var defaultMultipleItem: OnMultipleListListener? = null

    /**
     * list, headerView and footerView all live in listHelper, so the adapter and the helper always
     * see the same data.
     */
    override val list: MutableList<B> get() = listHelper.list

    override val headerView: View? get() = listHelper.headerView

    override val footerView: View? get() = listHelper.footerView

    override fun setHeaderView(view: View?) {
        listHelper.headerView = view
    }

    override fun setFooterView(view: View?) {
        listHelper.footerView = view
    }

    /**
     * 添加条目类型
     */
    fun addMultipleItem(listener: OnMultipleListListener) {
        // The new type gets the next index and loses to every earlier type that also matches the
        // same bean.
        multipleItems.add(listener)
    }

    /**
     * 添加条目类型, inflating VB and handing holder.vb to the bind callback.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified VB : ViewBinding> addMultipleItem(
        crossinline isThisTypeCallback: (adapter: BaseMultiItemAdapter<B>, listPosition: Int, bean: B) -> Boolean,
        crossinline onBindListViewHolderCallback: (adapter: BaseMultiItemAdapter<B>, holder: BaseViewHolder<VB>, vb: VB, bean: B) -> Unit
    ) {
        // The adapter argument passed to the listener is ignored: the callbacks always receive
        // this adapter typed as BaseMultiItemAdapter<B>, and the bean is cast to B without a
        // check.
        addMultipleItem(object : OnMultipleListListener {
            override fun getViewBindingClass(): Class<*> = VB::class.java

            override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean {
                return isThisTypeCallback(this@BaseMultiItemAdapter, listPosition, bean as B)
            }

            override fun onBindListViewHolder(adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any) {
                // The cast holds because onCreateViewHolder inflated this holder from
                // VB::class.java for the same view type.
                val vbHolder = holder as BaseViewHolder<VB>
                onBindListViewHolderCallback(this@BaseMultiItemAdapter, vbHolder, vbHolder.vb, bean as B)
            }
        })
    }

    /**
     * 设置默认条目, used for rows that no item type matches.
     */
    fun addDefaultMultipleItem(listener: OnMultipleListListener) {
        // Replaces any earlier default, so there is at most one.
        defaultMultipleItem = listener
    }

    /**
     * 默认条目为空白View, so rows that no item type matches are not shown.
     */
    fun addDefaultMultipleItem() {
        addDefaultMultipleItem(object : OnMultipleListListener {
            // A null class sends onCreateViewHolder down the bare View path, and nothing is bound
            // to it.
            override fun getViewBindingClass(): Class<*>? = null

            // getItemViewType picks the default without calling isThisType, so this return value
            // is never consulted by the adapter.
            override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean = true

            override fun onBindListViewHolder(adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any) {
            }
        })
    }

    /**
     * 默认条目为VB, shown as inflated and bound to nothing.
     */
    @JvmName("addDefaultMultipleItemVb")
    inline fun <reified VB : ViewBinding> addDefaultMultipleItem() {
        addDefaultMultipleItem(object : OnMultipleListListener {
            override fun getViewBindingClass(): Class<*> = VB::class.java

            override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean = true

            override fun onBindListViewHolder(adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any) {
            }
        })
    }

    /**
     * Example: one header, no footer and five beans give six rows.
     */
    override fun getItemCount(): Int {
        return headerViewCount + footerViewCount + listSize()
    }

    /**
     * Asks the item types in order for each row, so isThisType should be cheap.
     */
    override fun getItemViewType(position: Int): Int {
        val type = listHelper.getItemViewType(position)
        if (type != ListAdapterHelper.VIEW_TYPE_LIST) return type
        // Example: with one header, adapter position 3 is list index 2.
        val listPosition = position - headerViewCount
        val bean = list[listPosition] as Any
        // First match wins. If types 0 and 2 both accept a bean, the row gets view type 0.
        val index = multipleItems.indexOfFirst { it.isThisType(this, listPosition, bean) }
        return when {
            index >= 0 -> index
            defaultMultipleItem != null -> VIEW_TYPE_DEFAULT
            else -> throw IllegalStateException("没有匹配的条目类型，请添加默认条目：listPosition=$listPosition")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Header and footer holders come from listHelper and never reach getMultipleItem.
        if (viewType == ListAdapterHelper.VIEW_TYPE_HEADER || viewType == ListAdapterHelper.VIEW_TYPE_FOOTER) {
            return listHelper.onCreateHeaderFooterViewHolder(parent)
        }
        val context = parent.context
        // A listener without a binding class gets an empty View.
        val vbClass = getMultipleItem(viewType).getViewBindingClass()
            ?: return BaseViewHolder<ViewBinding>(View(context))
        val inflate = LayoutInflater.from(if (context is ContextProxy) context.realContext else context)
        return BaseViewHolder(
            ViewBindingHelper.getViewBindingInstanceByClass(vbClass as Class<ViewBinding>, inflate, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // Uses the view type stored on the holder rather than recomputing it, so the listener that
        // binds is the one whose layout was inflated.
        when (val viewType = holder.itemViewType) {
            ListAdapterHelper.VIEW_TYPE_HEADER ->
                listHelper.onBindHeaderFooterViewHolder(holder, headerView!!)
            ListAdapterHelper.VIEW_TYPE_FOOTER ->
                listHelper.onBindHeaderFooterViewHolder(holder, footerView!!)
            else ->
                getMultipleItem(viewType).onBindListViewHolder(this, holder, list[position - headerViewCount] as Any)
        }
    }

    /**
     * The !! holds because getItemViewType returns VIEW_TYPE_DEFAULT only while
     * defaultMultipleItem is set, and it is only ever assigned non-null values.
     */
    private fun getMultipleItem(viewType: Int): OnMultipleListListener =
        if (viewType == VIEW_TYPE_DEFAULT) defaultMultipleItem!! else multipleItems[viewType]

    /**
     * 条目类型
     */
    interface OnMultipleListListener {
        /**
         * ViewBinding class inflated for this item type; null gives an empty View.
         */
        fun getViewBindingClass(): Class<*>?

        fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean

        /**
         * The holder is whatever onCreateViewHolder built for this type, which is a bare View
         * holder when getViewBindingClass returned null.
         */
        fun onBindListViewHolder(adapter: BaseMultiItemAdapter<*>, holder: BaseViewHolder<*>, bean: Any)
    }
}
