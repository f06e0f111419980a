/*
 * Handles taps on a system message row: it throttles taps by `clickInterval` and, when asked,
 * ignores holders that do not map to a data row. A `jumpType` of 10001 opens the praise dialog and
 * writes a non-empty result back into the message content as JSON; any other type runs the bean's
 * own jump.
 */
package com.dornelia.im.chat.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.json.Json
import com.dornelia.base.ui.IUIContext
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.chat.detail.data.chat.ChatSystemBean
import com.dornelia.interact.game.IGameInteract

class SystemMessageClickListener(
	private val view: View,
	private val clickInterval: Long,
	private val holder: RecyclerView.ViewHolder,
	private val checkPosition: Boolean,
	private val bean: ChatMessageBean<*>,
	private val ui: IUIContext,
	private val helper: ChatMessageDetailAdapterHelper,
) : View.OnClickListener {

	companion object {
		fun create(
			view: View,
			clickInterval: Long,
			holder: RecyclerView.ViewHolder,
			checkPosition: Boolean,
			bean: ChatMessageBean<*>,
			ui: IUIContext,
			helper: ChatMessageDetailAdapterHelper,
		) = SystemMessageClickListener(view, clickInterval, holder, checkPosition, bean, ui, helper)
	}

	/**
	 * Updated on every call, including throttled ones. With a 300 ms interval, taps at 1000 and
	 * 1200 reject the second tap and move the window to start at 1200.
	 */
	var timestamp: Long = 0

	override fun onClick(v: View) {
		val currentTimeMillis = System.currentTimeMillis()
		if (view.isClickable && currentTimeMillis - timestamp >= clickInterval) {
			if (checkPosition) {
				val bindingAdapter = holder.bindingAdapter
				// `layoutPosition` is -1 before layout, so the adapter position is used instead.
				val position = if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
				// header 不计入数据位置
				val dataPosition = if (bindingAdapter is IHeaderFooterListAdapter<*>) {
					// With one header, position 0 gives -1, so the tap is dropped.
					position - bindingAdapter.headerViewCount
				} else {
					position
				}
				if (dataPosition < 0) {
					timestamp = currentTimeMillis
					return
				}
			}
			if ((bean.content as ChatSystemBean).jumpType == 10001) {
				IGameInteract.checkShowPraiseDialog(ui, helper.targetUId, (bean.content as ChatSystemBean).jumpValue) {
					if (!it.isNullOrEmpty()) {
						helper.vm.updateMsgContent(bean.msgId, Json.toJson((bean.content as ChatSystemBean).copy(
							jumpValue = it
						)))
					}
				}
			} else {
				(bean.content as ChatSystemBean).jump(ui)
			}
		}
		timestamp = currentTimeMillis
	}
}
