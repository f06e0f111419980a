/*
 * On a click, toggles playback of a voice message's URL through the helper's player. Clicks
 * arriving within clickInterval ms of the previous one are dropped. When checkPosition is set, it
 * first finds the holder's index among the list data and plays only if that index is zero or more.
 */
package com.dornelia.im.chat.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatVoiceBean

class VoicePlayClickListenerB(
    private val target: View,
    private val clickInterval: Long,
    private val viewHolder: RecyclerView.ViewHolder,
    private val checkPosition: Boolean,
    private val helper: ChatMessageDetailAdapterHelper,
    private val bean: ChatMessageBean<*>
) : View.OnClickListener {
    /**
     * Holds the time of the last click, whether it was accepted or ignored; starting at 0 lets the
     * first click through.
     */
    var timestamp = 0L

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (target.isClickable &&
            currentTimeMillis - timestamp >= clickInterval
        ) {
            // When checkPosition is false, the position lookup is skipped and playback toggles
            // directly.
            if (checkPosition) {
                // Position within the list data, header rows excluded
                val bindingAdapter = viewHolder.bindingAdapter
                val layoutPosition = if (viewHolder.layoutPosition < 0) viewHolder.bindingAdapterPosition else viewHolder.layoutPosition
                // Example: one header with layoutPosition 0 gives -1, and no headers with both
                // positions at -1 also gives -1; in either case nothing plays.
                val position = if (bindingAdapter is IHeaderFooterListAdapter<*>) layoutPosition - bindingAdapter.headerViewCount else layoutPosition
                if (position >= 0) {
                    // bean.content must be a ChatVoiceBean, otherwise the cast throws.
                    helper.player.togglePlay((bean.content as ChatVoiceBean).voiceUrl)
                }
            } else {
                helper.player.togglePlay((bean.content as ChatVoiceBean).voiceUrl)
            }
        }
        // This is updated on every click, so taps repeated faster than clickInterval stay blocked
        // until a pause of that length.
        timestamp = currentTimeMillis
    }

}
