/*
 * Renders the timestamp separator rows of the chat. isThisType matches on content type alone, with
 * no sender check, so one item serves both directions. Binding formats sendTime with a pattern
 * chosen by how close that time is to the current date.
 */
package com.dornelia.im.chat.detail

import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.databinding.ImAdapterChatMessageDetailTimeBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

//发送消息时间item
class ChatSystemTimeMultipleItem(private val contentType: Short) :
    BaseMultiItemAdapter.OnMultipleListListener {

    @Suppress("UNCHECKED_CAST")
    override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean {
        return (bean as ChatMessageBean<*>).contentType == contentType
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {
        val binding = holder.vb as ImAdapterChatMessageDetailTimeBinding
        val baseBean = bean as ChatMessageBean<*>
        // sendTime is used as epoch milliseconds. Both calendars use the default time zone, so
        // "today" means the same calendar day in that zone.
        val sendTime = baseBean.sendTime
        val now = Calendar.getInstance()
        val sendCalendar = Calendar.getInstance()
        sendCalendar.timeInMillis = sendTime
        // Today: time only; same year: month/day; otherwise full date
        val pattern = if (now.get(Calendar.YEAR) == sendCalendar.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == sendCalendar.get(Calendar.DAY_OF_YEAR)
        ) {
            "HH:mm"
        } else if (now.get(Calendar.YEAR) == sendCalendar.get(Calendar.YEAR)) {
            "MM月dd日 HH:mm"
        } else {
            "yyyy年MM月dd日 HH:mm"
        }
        // SimpleDateFormat reads only ASCII letters as fields, so the Chinese characters print
        // literally. A message from earlier this year at 09:05 shows as 03月03日 09:05, and an
        // earlier year adds the four-digit year and 年 in front.
        binding.tvTime.text =
            SimpleDateFormat(pattern, Locale.getDefault(Locale.Category.FORMAT)).format(Date(sendTime))
        }
    override fun getViewBindingClass(): Class<*> {
        return ImAdapterChatMessageDetailTimeBinding::class.java
    }
}
