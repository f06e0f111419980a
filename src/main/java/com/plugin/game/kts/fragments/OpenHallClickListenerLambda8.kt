/*
 * Throttled click handler for a list row that opens a hall by the bean's roomId through
 * StartHallUtil with DoubleRoomCallback. It can optionally ignore clicks while the row has no
 * valid position.
 */
package com.plugin.game.kts.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.kts.bean.resp.HomeListResp
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter

class OpenHallClickListenerLambda8(
    private val view: View,
    private val clickInterval: Long,
    private val holder: RecyclerView.ViewHolder,
    private val checkPosition: Boolean,
    private val fragment: HomeKtFragment,
    private val bean: HomeListResp
) : View.OnClickListener {
    /**
     * Time of the last click, recorded even when the click was rejected.
     */
    var timestamp: Long = 0

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (view.isClickable && current - timestamp >= clickInterval) {
            if (checkPosition) {
                // ignore clicks while the holder has no valid list position
                val position = if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
                val adapter = holder.bindingAdapter
                // For example, layoutPosition -1, adapter position 0 and one header give 0 - 1 =
                // -1, so the click is dropped but still stamped.
                if ((if (adapter is IHeaderFooterListAdapter<*>) position - adapter.headerViewCount else position) < 0) {
                    timestamp = current
                    return
                }
            }

            // context!! throws if the fragment is detached. DoubleRoomCallback is an empty lambda,
            // so the callback does nothing.
            StartHallUtil.startHallId(
                fragment.context!!,
                bean.roomId, 10, DoubleRoomCallback, true
            )
        }
        timestamp = current
    }
}
