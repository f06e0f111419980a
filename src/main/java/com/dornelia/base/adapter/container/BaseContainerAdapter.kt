/*
 * Flattens a list of beans into one sequence of RecyclerView rows. Each bean picks an item adapter
 * class, which supplies its row count, view types, holders and bindings. Every adapter position is
 * resolved by walking the beans from the start and summing their row counts, so the counts must
 * match what was last notified. viewTypes maps each item adapter's local view types to
 * container-wide indexes, and onCreateViewHolder turns an index back into the item adapter and its
 * local type.
 */
package com.dornelia.base.adapter.container

import android.view.ViewGroup
import com.dornelia.base.adapter.container.bean.IContainerBean
import com.dornelia.base.adapter.container.item.BaseContainerItemAdapter
import com.dornelia.base.adapter.container.observer.IContainerObserver
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseAdapter

/**
 * # BaseContainerAdapter
 * - 容器适配器：每个数据由它的 getBindAdapterClass 绑定
 *
 * The rows of each bean follow those of the bean before it. Item adapters notify through
 * [IContainerObserver] with positions relative to their bean, which are shifted here by the rows
 * of the beans in front.
 * @param list 初始数据源
 */
class BaseContainerAdapter<B : IContainerBean>(
    list: List<B>? = null
) : BaseAdapter(), IContainerObserver {

    // 数据源; changing it directly needs a notify call
    val list: MutableList<B> = list?.toMutableList() ?: mutableListOf()

    // one item adapter per class
    private val itemAdapters = mutableMapOf<Class<*>, BaseContainerItemAdapter<IContainerBean>>()

    // item adapter and its local view type; the index is the container's view type
    private val viewTypes = mutableListOf<Pair<BaseContainerItemAdapter<IContainerBean>, Int>>()

    @Suppress("UNCHECKED_CAST")
    private fun getItemAdapter(bean: IContainerBean): BaseContainerItemAdapter<IContainerBean> {
        val clazz = bean.getBindAdapterClass()
        return itemAdapters.getOrPut(clazz) {
            // Reflection needs a no-argument constructor, otherwise getDeclaredConstructor throws
            // NoSuchMethodException. isAccessible lets a private one be used.
            val constructor = clazz.getDeclaredConstructor()
            constructor.isAccessible = true
            (constructor.newInstance() as BaseContainerItemAdapter<IContainerBean>).also {
                // Wired once, when the instance is created, so every row change the item adapter
                // reports reaches this container.
                it.observer = this
            }
        }
    }

    /**
     * Recomputed on every call by asking each bean's item adapter, so each call costs one pass
     * over the list.
     */
    override fun getItemCount(): Int = list.sumOf { getItemAdapter(it).getItemCount(it) }

    /**
     * Gives [listPosition, relativePosition] for an adapter position.
     */
    private fun locate(position: Int): IntArray {
        // With row counts 2, 0, 3, position 2 passes bean 0 (rest 0), skips the empty bean 1 and
        // gives [2, 0].
        var rest = position
        list.forEachIndexed { listPosition, bean ->
            val count = getItemAdapter(bean).getItemCount(bean)
            if (rest < count) return intArrayOf(listPosition, rest)
            rest -= count
        }
        // Reached for a position at or past the total row count.
        throw IndexOutOfBoundsException("position $position, itemCount $itemCount")
    }

    // adapter position of the bean's first row; the bean is found by identity
    private fun startPosition(bean: IContainerBean): Int {
        var start = 0
        for (item in list) {
            // The check is by identity, so an equal but distinct bean object is not found and the
            // method throws.
            if (item === bean) return start
            start += getItemAdapter(item).getItemCount(item)
        }
        throw IllegalArgumentException("bean is not in the list: $bean")
    }

    override fun getItemViewType(position: Int): Int {
        val (listPosition, relativePosition) = locate(position)
        val bean = list[listPosition]
        // Pair equality compares the adapter by equals and then the local type, so the same local
        // type from two item adapters gets two container types.
        val viewType = getItemAdapter(bean) to getItemAdapter(bean).getItemViewType(bean, relativePosition)
        val index = viewTypes.indexOf(viewType)
        if (index >= 0) return index
        // New pairs get the next index. The list only grows, so a container view type keeps its
        // meaning for as long as the adapter lives.
        viewTypes.add(viewType)
        return viewTypes.lastIndex
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val (itemAdapter, itemViewType) = viewTypes[viewType]
        return itemAdapter.onCreateViewHolder(parent, itemViewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val (listPosition, relativePosition) = locate(position)
        val bean = list[listPosition]
        getItemAdapter(bean).onBindViewHolder(holder, bean, relativePosition)
    }

    override fun notifyItemInserted(relativePositionStart: Int, itemCount: Int, bean: IContainerBean) {
        // With 3 rows in the beans in front and a relative start of 1, the notification goes to
        // adapter position 4.
        notifyItemRangeInserted(startPosition(bean) + relativePositionStart, itemCount)
    }

    override fun notifyItemRemoved(relativePositionStart: Int, itemCount: Int, bean: IContainerBean) {
        notifyItemRangeRemoved(startPosition(bean) + relativePositionStart, itemCount)
    }

    override fun notifyItemChanged(relativePositionStart: Int, itemCount: Int, bean: IContainerBean) {
        notifyItemRangeChanged(startPosition(bean) + relativePositionStart, itemCount)
    }

    override fun notifyItemMoved(relativeFromPosition: Int, relativePositionToPosition: Int, bean: IContainerBean) {
        val start = startPosition(bean)
        // Both ends are shifted by the same start, because the move stays inside one bean's rows.
        notifyItemMoved(start + relativeFromPosition, start + relativePositionToPosition)
    }
}
