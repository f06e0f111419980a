/*
 * Opens the picture page for the clicked picture of a PictureAdapter, dropping clicks within
 * clickInterval of the previous one. Along with the item index, it passes one view per list item,
 * in list order. That view is the item's ImageView when its holder is found in helper.vm.mView,
 * otherwise the clicked view.
 */
package com.dornelia.im.chat.detail

import android.view.View

import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.im.base.databinding.BaseAdapterSimplePictureBinding

class PictureClickListener(

    private val target: View,
    private val clickInterval: Long,
    private val adapter: BaseListAdapter,
    private val holder: BaseViewHolder<*>,
    private val helper: ChatMessageDetailAdapterHelper,

) : View.OnClickListener {

    private var timestamp = 0.toLong()

    override fun onClick(v: View) {

        val currentTime = System.currentTimeMillis()

        if (target.isClickable && (currentTime - timestamp >= clickInterval)) {

            target.run {

                val position = holder.layoutPosition

                // A negative layoutPosition returns before timestamp is updated, so such a click
                // does not restart the throttle.
                if (position < 0) {

                    return

                }

                ChatMessageDetailActivity.openPicturePage(

                    activity = helper.activity,

                    item = adapter.getListItemIndexAt(position),

                    views = adapter.getListItems().mapIndexed {

                        // findViewHolderForAdapterPosition needs an adapter position, so list
                        // index p is converted first.
                        p, _ ->

                        val viewHolder = helper.vm.mView.findViewHolderForAdapterPosition(

                            adapter.getPositionByListPosition(p)

                        )

                        if (viewHolder is BaseViewHolder<*>) {

                            (viewHolder.vb as BaseAdapterSimplePictureBinding).ivPicture

                        }

                        else this

                    }

                )

            }

        }

        timestamp = currentTime

    }

}
