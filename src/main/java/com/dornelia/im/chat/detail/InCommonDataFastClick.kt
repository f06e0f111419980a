/*
 * Opens the sender's user page when an incoming message's avatar is clicked, ignoring clicks that
 * come within clickInterval milliseconds of the previous click.
 */
package com.dornelia.im.chat.detail

import android.view.View
import android.widget.ImageView

import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.interact.mine.IMineInteract

class InCommonDataFastClick(

    private val target: View,
    private val clickInterval: Long,
    private val helper: ChatMessageDetailAdapterHelper,
    private val bean: ChatMessageBean<*>

) : View.OnClickListener {

    var timestamp = 0.toLong()

    override fun onClick(v: View) {

        val currentTime = System.currentTimeMillis()

        // Rejected clicks still reset timestamp below, so with a 300 ms interval, clicks at 1000,
        // 1200 and 1400 open the page only at 1000.
        if (target.isClickable && (currentTime - timestamp >= clickInterval)) {

            (target as ImageView).run {

                IMineInteract.openUserPage(

                    helper.activity ?: throw IllegalStateException("this $helper not attached to an activity."),
                    bean.fromUid

                )

            }

        }

        timestamp = currentTime

    }

}
