/*
 * Shows the parent items of list, each followed by child rows whose count comes from
 * getChildCount. Parent rows and child rows use two different ViewBinding classes. Every count,
 * view type and bind call walks list from the start through locate, adding 1 plus the child count
 * for each parent, so the cost grows with the number of parents. Subclasses supply the child count
 * and the two bind methods. The holder casts in onBindViewHolder rely on getItemViewType using the
 * same locate result.
 */
package com.dornelia.base.adapter.simple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy

/**
 * # BaseExpandableAdapter
 * - 分组的数据适配器：父条目用V1，子条目用V2
 *
 * Each parent row is followed by getChildCount child rows; returning 0 collapses the group. Counts
 * are asked again on every layout, so a change needs a notify call.
 * @param parentVbClass 父条目的ViewBinding
 * @param childVbClass 子条目的ViewBinding
 */
abstract class BaseExpandableAdapter<V1 : ViewBinding, V2 : ViewBinding, B>(
    private val parentVbClass: Class<V1>,
    private val childVbClass: Class<V2>
) : BaseAdapter() {

    companion object {
        /**
         * Parent and child are the only two view types, so holders are inflated only from
         * parentVbClass or childVbClass.
         */
        private const val VIEW_TYPE_PARENT = 1
        private const val VIEW_TYPE_CHILD = 2
    }

    // 父条目数据源
    val list: MutableList<B> = mutableListOf()

    /**
     * 替换全部父条目数据. Null clears the list.
     */
    fun notifyDataSetChanged(list: List<B>?) {
        if (list !== this.list) {
            // The list is copied before clearing because it may be a view of this.list.
            val newData = list?.toList()
            this.list.clear()
            if (newData != null) this.list.addAll(newData)
        }
        notifyDataSetChanged()
    }

    abstract fun getChildCount(parentItem: B, parentPosition: Int): Int

    abstract fun onBindParent(holder: BaseViewHolder<V1>, parentItem: B, parentPosition: Int)

    abstract fun onBindChild(holder: BaseViewHolder<V2>, parentItem: B, childPosition: Int)

    override fun getItemCount(): Int {
        var count = 0
        list.forEachIndexed { parentPosition, parentItem ->
            count += 1 + getChildCount(parentItem, parentPosition)
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // A child position of -1 marks a parent row.
        return if (locate(position)[1] < 0) VIEW_TYPE_PARENT else VIEW_TYPE_CHILD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val context = parent.context
        // Inflation uses the realContext when the parent context is a ContextProxy.
        val inflate = LayoutInflater.from(if (context is ContextProxy) context.realContext else context)
        return if (viewType == VIEW_TYPE_PARENT) {
            BaseViewHolder(ViewBindingHelper.getViewBindingInstanceByClass(parentVbClass, inflate, parent, false))
        } else {
            BaseViewHolder(ViewBindingHelper.getViewBindingInstanceByClass(childVbClass, inflate, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val (parentPosition, childPosition) = locate(position)
        val parentItem = list[parentPosition]
        if (childPosition < 0) {
            // The cast is unchecked. The holder was created for VIEW_TYPE_PARENT, because
            // getItemViewType resolves the same position through locate.
            onBindParent(holder as BaseViewHolder<V1>, parentItem, parentPosition)
        } else {
            // A child gets its index inside the group and its parent item, but not the parent
            // position.
            onBindChild(holder as BaseViewHolder<V2>, parentItem, childPosition)
        }
    }

    /**
     * Gives [parentPosition, childPosition] for an adapter position; childPosition is -1 on a
     * parent row. With child counts 2 and 1, position 3 is the parent row of group 1.
     */
    private fun locate(position: Int): IntArray {
        var rest = position
        list.forEachIndexed { parentPosition, parentItem ->
            if (rest == 0) return intArrayOf(parentPosition, -1)
            val childCount = getChildCount(parentItem, parentPosition)
            // With child counts 2 and 1, position 4 leaves rest 1 after group 0 and gives [1, 0].
            if (rest <= childCount) return intArrayOf(parentPosition, rest - 1)
            rest -= childCount + 1
        }
        // Thrown when the position is at or past getItemCount.
        throw IndexOutOfBoundsException("position $position, itemCount $itemCount")
    }
}
