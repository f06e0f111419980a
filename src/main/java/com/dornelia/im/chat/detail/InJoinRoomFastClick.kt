/*
 * Click handler for an incoming room-invitation message, throttled by clickInterval like the
 * avatar handlers. When checkPosition is set, it first drops clicks on holders with no valid item
 * position. Then, for a stored room status of 0 or 4, it asks the view model for the current room
 * state and lets InJoinRoomAction act on it; otherwise it shows the failure toast for the stored
 * status.
 */
package com.dornelia.im.chat.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.im.chat.detail.data.chat.AbsChatRoomBean
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean

class InJoinRoomFastClick(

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

            // The do-while(false) lets break leave early while still reaching the timestamp
            // update.
            do {

                if (checkPosition) {

                    val adapter = holder.bindingAdapter
                    // Uses layoutPosition, or bindingAdapterPosition when the layout position is
                    // negative, minus any headers. With one header, a holder at layout position 0
                    // gives -1 and the click is ignored.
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

                if (status == 0.toShort() || status == 4.toShort()) {

                    val old = bean

                    helper.vm.getCurrentRoomState(

                        old,

                        InJoinRoomAction(helper, bean)

                    )

                } else {

                    helper.toastRoomFailed(status)

                }

            } while (false)

        }

        timestamp = currentTime

    }

}
