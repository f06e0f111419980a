/*
 * Holds the list data and an optional single header and footer view for the RecyclerView adapter
 * that owns it, and turns header or footer changes into notifications on that adapter.
 * getItemViewType tells the owning adapter which kind of row a position is. Header and footer rows
 * use an empty FrameLayout holder whose content is put in at bind time. List rows are inflated
 * from the ViewBinding named by the adapter class's type argument.
 */
package com.dornelia.base.adapter.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy

/**
 * # ListAdapterHelper
 * - 列表适配器的帮助类：数据源、HeaderView、FooterView
 *
 * The header is adapter position 0 and the footer follows the last list item. The given list is
 * copied, so the caller's list is never changed.
 * @param adapter 通知刷新的适配器
 * @param list 初始数据源
 */
class ListAdapterHelper<BEAN>(
    private val adapter: RecyclerView.Adapter<*>,
    list: List<BEAN>?
) {

    companion object {
        const val VIEW_TYPE_HEADER = -100001
        const val VIEW_TYPE_FOOTER = -100002
        const val VIEW_TYPE_LIST = 0
    }

    // 数据源
    val list: MutableList<BEAN> = list?.toMutableList() ?: mutableListOf()

    /**
     * Setting it inserts, removes or rebinds the header row.
     */
    var headerView: View? = null
        set(value) {
            val old = field
            // Setting the same view again sends no notification, so the row is not rebound.
            if (old === value) return
            field = value
            when {
                // Inserting or removing row 0 shifts every list row and the footer by one.
                old == null -> adapter.notifyItemInserted(0)
                value == null -> adapter.notifyItemRemoved(0)
                else -> adapter.notifyItemChanged(0)
            }
        }

    /**
     * Setting it inserts, removes or rebinds the footer row.
     */
    var footerView: View? = null
        set(value) {
            val old = field
            if (old === value) return
            field = value
            // Computed after the field is set: with a header and 3 items the footer is row 4, and
            // without a header it is row 3.
            val position = headerViewCount() + list.size
            when {
                old == null -> adapter.notifyItemInserted(position)
                value == null -> adapter.notifyItemRemoved(position)
                else -> adapter.notifyItemChanged(position)
            }
        }

    private fun headerViewCount(): Int = if (headerView != null) 1 else 0

    /**
     * -100001 for the header, -100002 for the footer, 0 for list rows.
     */
    fun getItemViewType(position: Int): Int = when {
        headerView != null && position == 0 -> VIEW_TYPE_HEADER
        // With a header and an empty list, the footer is row 1. The header is checked first, so
        // row 0 is never the footer while a header exists.
        footerView != null && position == headerViewCount() + list.size -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_LIST
    }

    /**
     * An empty FrameLayout; the header or footer view is put into it when bound.
     */
    fun onCreateHeaderFooterViewHolder(parent: ViewGroup): BaseViewHolder<ViewBinding> {
        return BaseViewHolder(FrameLayout(parent.context))
    }

    /**
     * Moves the view into the holder's FrameLayout, taking it out of any earlier parent. The row
     * takes the view's own width and height, or full width and wrapped height when it has none.
     */
    fun onBindHeaderFooterViewHolder(holder: BaseViewHolder<*>, view: View) {
        val container = holder.itemView as FrameLayout
        val lp = view.layoutParams
        // A row with no params of its own starts from 0 × 0, which the next two lines overwrite.
        val rowLp = container.layoutParams ?: RecyclerView.LayoutParams(0, 0)
        rowLp.width = lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        rowLp.height = lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        container.layoutParams = rowLp
        // Skipped when the view is already in this row, so rebinding the same header does not add
        // it again.
        if (view.parent !== container) {
            (view.parent as? ViewGroup)?.removeView(view)
            container.removeAllViews()
            container.addView(view)
        }
    }

    /**
     * Inflates the ViewBinding named by the adapter class's type argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> onCreateDefaultViewHolder(parent: ViewGroup, adapter: RecyclerView.Adapter<*>): BaseViewHolder<VB> {
        val vbClass = ViewBindingHelper.getViewBindingClass(adapter.javaClass) as? Class<VB>
            ?: throw IllegalStateException("没有找到ViewBinding，请重写onCreateListViewHolder：${adapter.javaClass}")
        val context = parent.context
        // A ContextProxy parent context is replaced by its realContext for inflation.
        val inflate = LayoutInflater.from(if (context is ContextProxy) context.realContext else context)
        return BaseViewHolder(ViewBindingHelper.getViewBindingInstanceByClass(vbClass, inflate, parent, false))
    }
}
