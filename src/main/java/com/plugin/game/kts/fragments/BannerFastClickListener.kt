/*
 * Debounces banner clicks. When checkPosition is set, it only jumps if the holder maps to a list
 * item after any header views are subtracted.
 */
package com.plugin.game.kts.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.plugin.game.kts.bean.resp.HomeBannerResp
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter

/**
 * Banner的点击监听
 */
class BannerFastClickListener(private val target: View, private val clickInterval: Long, private val holder: RecyclerView.ViewHolder, private val checkPosition: Boolean, private val bean: HomeBannerResp, private val homeFragment: HomeKtFragment) : View.OnClickListener {
    /**
     * Time of the last tap, whether accepted or not. Each listener instance keeps its own value.
     */
    var timestamp: Long = 0
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (target.isClickable && current - timestamp >= clickInterval) {
            if (checkPosition) {
                //带头部的Adapter要减去头部数量计算position
                val position = (if (holder.bindingAdapter is IHeaderFooterListAdapter<*>) (if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition) - (holder.bindingAdapter as IHeaderFooterListAdapter<*>).headerViewCount else if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition)
                if (position >= 0) {
                    bean.jump(homeFragment)
                }
            } else {
                bean.jump(homeFragment)
            }
        }
        // Set even for rejected taps, so taps closer together than clickInterval keep pushing back
        // the next accepted one.
        timestamp = current
    }
}
