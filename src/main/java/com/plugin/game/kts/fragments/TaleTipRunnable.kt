/*
 * Starts the tip animation of a tale row, with a start value staggered by the row's list index.
 */
package com.plugin.game.kts.fragments

import com.plugin.game.databinding.GameAdapterHomFragTaleBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter

/**
 * 传说局 醒目提示动画
 */
internal class TaleTipRunnable(
    private val binding: GameAdapterHomFragTaleBinding,
    private val holder: BaseViewHolder<GameAdapterHomFragTaleBinding>,
) : Runnable {
    /**
     * Index 5 (position 6 with one header) gives 5 rem 4 = 1 and start(201). Successive rows cycle
     * through 1, 201, 401 and 601.
     */
    override fun run() {
        // A negative layout position falls back to the binding adapter position.
        val position = if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
        val adapter = holder.bindingAdapter
        // stagger the animation start by list position (without headers)
        binding.ttvAnimTip.start(
            (if (adapter is IHeaderFooterListAdapter<*>) position - adapter.headerViewCount else position).rem(4) * 200L + 1L
        )
    }
}
