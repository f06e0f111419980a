/*
 * Stacks short notice rows vertically, each styled as a sender prefix followed by a message.
 * addNotice builds an IMNoticeItemView, evicts the oldest row when three are already shown, starts
 * the new row's self-removal timer and appends it at the bottom. A row leaves either on its own
 * timer or when a newer notice pushes it out.
 */
package com.plugin.game.contents.games.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import com.common.script.utils.ViewUtils
import com.plugin.game.R

class IMNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val autoMLR = ViewUtils.dp2px(15)
    private val autoMTB = ViewUtils.dp2px(6)

    init {
        orientation = VERTICAL
    }

    fun addNotice(from: String, msg: String) {
        // 分条显示系统通知
        val childView = IMNoticeItemView(context)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(autoMLR, autoMTB, autoMLR, autoMTB)
        // At most three rows stay visible: a fourth notice cancels row 0's timer, removes that
        // row, and keeps rows 1, 2 and the new one.
        if (childCount >= 3) {
            (getChildAt(0) as IMNoticeItemView).let {
                it.clear()
                removeView(it)
            }
        }
        val builder = "$from:$msg"
        // For from="sys" and msg="hi" the text is "sys:hi"; range 0..4 covers "sys:" at 11dp and
        // 4..6 covers "hi" at 12dp.
        val spannable = SpannableString(builder).apply {
            setSpan(
                AbsoluteSizeSpan(11, true),
                0,
                from.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FF6463FA")),
                0,
                from.length + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(12, true),
                from.length + 1,
                from.length + 1 + msg.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#66000000")),
                from.length + 1,
                from.length + 1 + msg.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        childView.text = spannable
        childView.setBackgroundResource(R.drawable.room_noite_bg)
        childView.start()
        addView(childView, layoutParams)
    }
}
