/*
 * Click handler for a sent room message, throttled by clickInterval. When checkPosition is set, it
 * drops clicks on holders without a valid item position. Then, unless the stored room status is 3,
 * it asks the view model for the current state with OutJoinRoomAction as the callback; for status
 * 3 it toasts the stored status.
 */
package com.dornelia.im.chat.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean

class OutJoinRoomFastClick(

    private val target: View,
    private val clickInterval: Long,
    private val holder: RecyclerView.ViewHolder,
    private val checkPosition: Boolean,
    private val bean: ChatMessageBean<out AbsChatRoomBean>,
    private val helper: ChatMessageDetailAdapterHelper,

    ) :

    View.OnClickListener {

    var timestamp = 0.toLong()

    override fun onClick(v: View) {

        val currentTime = System.currentTimeMillis()

        if (target.isClickable && (currentTime - timestamp >= clickInterval)) {

            do {

                if (checkPosition) {

                    val adapter = holder.bindingAdapter
                    // Position is layoutPosition, or bindingAdapterPosition when the layout
                    // position is negative, less headerViewCount for header-aware adapters. A
                    // negative result ends the loop early through break, and timestamp is still
                    // updated.
                    val position = if (adapter is IHeaderFooterListAdapter<*>) {

                        (if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition) -
                                adapter.headerViewCount

                    } else {

                        if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition

                    }

                    if (position < 0) {

                        break

                    }

                }

                val status = bean.content.roomStatus

                if (status != 3.toShort()) {

                    helper.vm.getCurrentRoomState(

                        bean, OutJoinRoomAction(helper, bean)

                    )

                } else {

                    helper.toastRoomFailed(status)

                }

            } while (false)

        }

        timestamp = currentTime

    }

}
