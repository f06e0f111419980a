/*
 * Opens the logged-in user's own page when the avatar of a sent message is clicked. Like
 * InCommonDataFastClick, it ignores clicks within clickInterval of the previous one, whether that
 * click was accepted or not.
 */
package com.dornelia.im.chat.detail

import android.view.View
import android.widget.ImageView

import com.dornelia.interact.login.loginUserUId
import com.dornelia.interact.mine.IMineInteract

class OutCommonDataFastClick(

    private val target: View,
    private val clickInterval: Long,
    private val helper: ChatMessageDetailAdapterHelper

) : View.OnClickListener {

    var timestamp = 0.toLong()

    override fun onClick(v: View) {

        val currentTime = System.currentTimeMillis()

        if (target.isClickable && (currentTime - timestamp >= clickInterval)) {

            (target as ImageView).run {

                IMineInteract.openUserPage(

                    helper.activity ?: throw IllegalStateException("this $helper not attached to an activity."),
                    loginUserUId

                )

            }

        }

        timestamp = currentTime

    }

}
