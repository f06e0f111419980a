/*
 * Asks the view model to resend a sent message when its resend view is clicked, dropping clicks
 * within clickInterval of the previous click.
 */
package com.dornelia.im.chat.detail

import android.view.View
import android.widget.TextView

import com.dornelia.im.chat.detail.data.chat.ChatMessageBean

class OutCommonResendFastClick(

    private val target: View,
    private val clickInterval: Long,
    private val helper: ChatMessageDetailAdapterHelper,
    private val bean: ChatMessageBean<*>

) : View.OnClickListener {

    var timestamp = 0.toLong()

    override fun onClick(v: View) {

        val currentTime = System.currentTimeMillis()

        if (target.isClickable && (currentTime - timestamp >= clickInterval)) {

            (target as TextView).run {

                helper.vm.resendData(bean)

            }

        }

        timestamp = currentTime

    }

}
