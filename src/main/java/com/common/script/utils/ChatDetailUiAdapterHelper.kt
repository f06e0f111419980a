package com.common.script.utils

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Wires a chat list: [init] gives [rvList] a vertical LinearLayoutManager and [adapter], makes
 * [ivSend] (and the send key of [etMsg]) hand the trimmed input to [onSend], and makes
 * [tvUnRead] a "new messages" badge that scrolls to the newest message when tapped.
 *
 * The input views and the badge are optional, for lists that only show messages.
 */
class ChatDetailUiAdapterHelper(
    private val rvList: RecyclerView,
    private val adapter: RecyclerView.Adapter<*>,
    private val etMsg: EditText? = null,
    private val ivSend: View? = null,
    private val tvUnRead: TextView? = null,
    private val onSend: ((String) -> Unit)? = null,
) {

    fun init() {
        if (rvList.layoutManager == null) {
            rvList.layoutManager = LinearLayoutManager(rvList.context, RecyclerView.VERTICAL, false)
        }
        if (rvList.adapter !== adapter) {
            rvList.adapter = adapter
        }
        tvUnRead?.visibility = View.GONE
        tvUnRead?.setOnClickListener { scrollToLast(true) }
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // the newest message is in sight, so the badge has nothing left to point at
                if (!canUpScroll()) {
                    tvUnRead?.visibility = View.GONE
                }
            }
        })
        ivSend?.setOnClickListener { send() }
        etMsg?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
                true
            } else {
                false
            }
        }
    }

    /**
     * Blank input is not sent. The input is cleared once [onSend] has it.
     */
    private fun send() {
        val editText = etMsg ?: return
        val text = editText.text?.toString()?.trim()
        if (text.isNullOrEmpty()) {
            return
        }
        onSend?.invoke(text)
        editText.setText("")
        scrollToLast(false)
    }

    /**
     * True while the list is not at its end, that is the user has scrolled up to older messages.
     */
    fun canUpScroll(): Boolean {
        return rvList.canScrollVertically(1)
    }

    /**
     * Scrolls to the newest message and hides the badge.
     */
    fun scrollToLast(smooth: Boolean) {
        tvUnRead?.visibility = View.GONE
        val last = adapter.itemCount - 1
        if (last < 0) {
            return
        }
        if (smooth) {
            rvList.smoothScrollToPosition(last)
        } else {
            rvList.scrollToPosition(last)
        }
    }

    /**
     * Shows the badge with [count] unread messages while the list is scrolled away from its end;
     * hides it for 0 or when the end is in sight.
     */
    fun refreshUnread(count: Int) {
        val badge = tvUnRead ?: return
        if (count > 0 && canUpScroll()) {
            badge.text = "${count}条新消息"
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }
}
