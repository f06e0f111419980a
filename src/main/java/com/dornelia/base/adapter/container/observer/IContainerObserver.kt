/*
 * Interface through which a container reports its changes, with positions relative to that
 * container and the affected bean passed along. Each single-item insert, remove and change
 * overload forwards to its range form with a count of 1, so implementers only supply the range
 * versions and notifyItemMoved.
 */
package com.dornelia.base.adapter.container.observer

import com.dornelia.base.adapter.container.bean.IContainerBean

/**容器观察者*/
interface IContainerObserver {
    fun notifyDataSetChanged()
    fun notifyItemInserted(relativePositionStart: Int, itemCount: Int, bean: IContainerBean)
    fun notifyItemInserted(relativePosition: Int, bean: IContainerBean) =
        notifyItemInserted(relativePosition, 1, bean)

    fun notifyItemRemoved(relativePositionStart: Int, itemCount: Int, bean: IContainerBean)
    fun notifyItemRemoved(relativePosition: Int, bean: IContainerBean) =
        notifyItemRemoved(relativePosition, 1, bean)

    fun notifyItemChanged(relativePositionStart: Int, itemCount: Int, bean: IContainerBean)
    fun notifyItemChanged(relativePosition: Int, bean: IContainerBean) =
        notifyItemChanged(relativePosition, 1, bean)

    fun notifyItemMoved(relativeFromPosition: Int, relativePositionToPosition: Int, bean: IContainerBean)
}
