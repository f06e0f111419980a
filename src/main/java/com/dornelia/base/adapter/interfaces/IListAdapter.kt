/*
 * Gives a RecyclerView adapter default list operations built on its own notify methods. Each
 * notifyListItem* call first changes list, then adds headerViewCount to turn the list position
 * into an adapter position, and sends the matching notification. The notify and getItemCount
 * signatures match RecyclerView.Adapter, so an implementing adapter satisfies them with no extra
 * code. Inserts clamp the position into range instead of ignoring it.
 */
package com.dornelia.base.adapter.interfaces

import kotlin.math.abs

/**
 * # IListAdapter
 * - 列表数据的适配器接口
 *
 * A list position counts list items only; the adapter position adds headerViewCount. The
 * notifyListItem* calls change [list] and send the matching RecyclerView notification, and an
 * out-of-range list position is ignored.
 */
interface IListAdapter<BEAN> {

    /**
     * 数据源. Changing it directly needs a matching notify call.
     */
    val list: MutableList<BEAN>

    /**
     * A plain list adapter has no header or footer; IHeaderFooterListAdapter overrides these.
     */
    val headerViewCount: Int get() = 0
    val footerViewCount: Int get() = 0

    val hasHeaderView: Boolean get() = false
    val hasFooterView: Boolean get() = false

    /**
     * Implemented by RecyclerView.Adapter, which every implementer extends.
     */
    fun getItemCount(): Int
    fun notifyDataSetChanged()
    fun notifyItemChanged(position: Int)
    fun notifyItemInserted(position: Int)
    fun notifyItemRemoved(position: Int)
    fun notifyItemMoved(fromPosition: Int, toPosition: Int)
    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int)
    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int)

    fun listSize(): Int = list.size

    fun isEmptyList(): Boolean = list.isEmpty()

    fun getItemData(listPosition: Int): BEAN = list[listPosition]

    fun getItemDataOrNull(listPosition: Int): BEAN? = list.getOrNull(listPosition)

    /**
     * 替换全部数据. Null clears the list.
     */
    fun notifyDataSetChanged(list: List<BEAN>?) {
        val data = this.list
        // Passing list itself skips the copy, so only the notification is sent.
        if (list !== data) {
            // Copied first, because the new list may be a view of the current one.
            val newData = list?.toList()
            data.clear()
            if (newData != null) data.addAll(newData)
        }
        notifyDataSetChanged()
    }

    /**
     * 刷新一条, keeping its data.
     */
    fun notifyListItemChanged(listPosition: Int) {
        if (listPosition in list.indices) {
            // With one header, list position 2 is adapter row 3.
            notifyItemChanged(headerViewCount + listPosition)
        }
    }

    /**
     * 替换一条并刷新.
     */
    fun notifyListItemChanged(bean: BEAN, listPosition: Int) {
        if (listPosition in list.indices) {
            list[listPosition] = bean
            notifyItemChanged(headerViewCount + listPosition)
        }
    }

    /**
     * 插入一条. A position past the end appends.
     */
    fun notifyListItemInserted(bean: BEAN, listPosition: Int) {
        // With 3 items, position 10 becomes 3 (append) and -2 becomes 0 (front).
        val position = listPosition.coerceIn(0, list.size)
        list.add(position, bean)
        notifyItemInserted(headerViewCount + position)
    }

    /**
     * 在末尾添加一条.
     */
    fun notifyListItemLastInserted(bean: BEAN) {
        list.add(bean)
        // The new row is the last list row, placed before any footer.
        notifyItemInserted(headerViewCount + list.size - 1)
    }

    /**
     * 插入多条, by default at the end. Only the first itemCount entries of newList are inserted.
     */
    fun notifyListItemRangeInserted(
        newList: List<BEAN>,
        listPositionStart: Int = listSize(),
        itemCount: Int = newList.size
    ) {
        // An itemCount larger than newList inserts all of it. An empty result returns without
        // notifying.
        val addList = newList.take(itemCount)
        if (addList.isEmpty()) return
        val position = listPositionStart.coerceIn(0, list.size)
        list.addAll(position, addList)
        notifyItemRangeInserted(headerViewCount + position, addList.size)
    }

    /**
     * 删除一条. With isNotifyRangeChanged the rows after it are rebound too, so holders that kept
     * their position get the new one.
     */
    fun notifyListItemRemoved(listPosition: Int, isNotifyRangeChanged: Boolean) {
        if (listPosition !in list.indices) return
        list.removeAt(listPosition)
        notifyItemRemoved(headerViewCount + listPosition)
        // Removing the last item leaves nothing after it, so no range is rebound. With 5 items,
        // removing position 1 leaves 4 and rebinds list positions 1 to 3.
        if (isNotifyRangeChanged && listPosition < list.size) {
            notifyItemRangeChanged(headerViewCount + listPosition, list.size - listPosition)
        }
    }

    /**
     * 移动一条. A negative target is out of range and leaves the row where it is; a target past the end
     * moves the row to the end; with isNotifyRangeChanged every row between the two positions is rebound.
     */
    fun notifyListItemMoved(fromListPosition: Int, toListPosition: Int, isNotifyRangeChanged: Boolean) {
        if (fromListPosition !in list.indices || toListPosition < 0) return
        // With 5 items, a target of 9 becomes 4.
        val toPosition = toListPosition.coerceIn(0, list.size - 1)
        if (fromListPosition == toPosition) return
        // removeAt followed by add at the target index gives the item its final place: moving 1 to
        // 4 in [a, b, c, d, e] gives [a, c, d, e, b].
        list.add(toPosition, list.removeAt(fromListPosition))
        notifyItemMoved(headerViewCount + fromListPosition, headerViewCount + toPosition)
        if (isNotifyRangeChanged) {
            val start = minOf(fromListPosition, toPosition)
            // Moving 1 to 4 rebinds list positions 1 to 4, a count of 4.
            notifyItemRangeChanged(headerViewCount + start, abs(toPosition - fromListPosition) + 1)
        }
    }
}
