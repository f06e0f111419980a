/*
 * Defines the per-bean contract that the container adapter calls: the row count, the local view
 * type of each row, holder creation for a local type, and binding of a row by its relative
 * position. The container creates one shared instance per class, so any state held in an item
 * adapter is shared by all beans of that class.
 */
package com.dornelia.base.adapter.container.item

import android.view.ViewGroup
import com.dornelia.base.adapter.container.bean.IContainerBean
import com.dornelia.base.adapter.container.observer.IContainerObserver
import com.dornelia.base.adapter.holder.BaseViewHolder

/**
 * # BaseContainerItemAdapter
 * - 容器中一种数据的适配器
 *
 * Gives the rows of one bean; positions here are relative to the bean's first row. The container
 * creates one instance per class through the no-argument constructor, so subclasses need one.
 */
abstract class BaseContainerItemAdapter<B : IContainerBean> {

    /**
     * 容器观察者, set by the container. Report row changes of a bean through it.
     */
    var observer: IContainerObserver? = null

    abstract fun getItemCount(bean: B): Int

    /**
     * View types are local to this adapter; the container maps them to its own.
     */
    open fun getItemViewType(bean: B, relativePosition: Int): Int = 0

    /**
     * viewType is the local value returned by getItemViewType, not the container's view type.
     */
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>

    abstract fun onBindViewHolder(holder: BaseViewHolder<*>, bean: B, relativePosition: Int)
}
