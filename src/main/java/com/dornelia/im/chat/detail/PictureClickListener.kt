/*
 * Opens an image preview dialog when a picture in a list adapter is tapped. Clicks that come
 * sooner than clickInterval ms after the previous click are ignored. The dialog gets the helper as
 * its UI context, the adapter's full list, and the tapped row's index within that list.
 */
package com.dornelia.im.chat.detail

import android.view.View
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.widget.ImgPreviewDialog

class PictureClickListener(
    private val target: View,
    private val clickInterval: Long,
    private val listAdapter: BaseListAdapter<*, String>,
    private val viewHolder: BaseViewHolder<*>,
    private val helper: ChatMessageDetailAdapterHelper,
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
            // Position within the list data, header rows excluded
            val bindingAdapter = viewHolder.bindingAdapter
            // A negative layoutPosition (NO_POSITION, before layout) falls back to the binding
            // adapter position.
            val layoutPosition = if (viewHolder.layoutPosition < 0) viewHolder.bindingAdapterPosition else viewHolder.layoutPosition
            // The helper must implement IUIContext or the cast throws. Example: with 1 header and
            // layoutPosition 3, the preview opens at list index 2.
            ImgPreviewDialog(
                helper as IUIContext,
                listAdapter.list,
                if (bindingAdapter is IHeaderFooterListAdapter<*>) layoutPosition - bindingAdapter.headerViewCount else layoutPosition
            ).show()
        }
        // This is updated on every click, so taps repeated faster than clickInterval stay blocked
        // until a pause of that length.
        timestamp = currentTimeMillis
    }

}
