/*
 * Translates a holder's adapter position into a data-list index and keeps item clicks away from
 * holders that have lost their position. Example: bindingAdapterPosition 4 in an IListAdapter with
 * one header gives listPosition 3, and any other adapter subtracts 0.
 */
package com.dornelia.base.ext.view

import androidx.recyclerview.widget.RecyclerView
import com.dornelia.base.adapter.interfaces.IListAdapter

/**
 * 在列表数据中的位置：adapter位置减去HeaderView的数量
 */
val RecyclerView.ViewHolder.listPosition: Int
    get() = bindingAdapterPosition - ((bindingAdapter as? IListAdapter<*>)?.headerViewCount ?: 0)

/**
 * itemView的防快速点击，holder没有有效位置时(已被移除)不回调
 */
fun RecyclerView.ViewHolder.setOnFastClickListener(interval: Long = 500L, listener: (RecyclerView.ViewHolder) -> Unit) {
    itemView.setOnFastClickListener(interval) {
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener(this)
    }
}
