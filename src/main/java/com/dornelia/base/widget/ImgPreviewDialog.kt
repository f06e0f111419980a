/*
 * Shows a list of image URLs in a pager, opening on defPosition, with a close button that
 * dismisses the dialog. Each page is a full-size ImageView that fits the whole image and loads its
 * URL when bound.
 */
package com.dornelia.base.widget

import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.dialog.BaseViewBindingDialog
import com.dornelia.base.ext.view.getDefLayoutParams
import com.dornelia.base.ext.view.loadUrl
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.im.base.databinding.BaseDialogImgPreviewBinding

class ImgPreviewDialog(
  ui: IUIContext,
  private val imgList: List<String>,
  private val defPosition: Int,
) : BaseViewBindingDialog<BaseDialogImgPreviewBinding>(ui) {

    override fun onCreate() {

        vb.ivClose.setOnFastClickListener {
            dismiss()
        }

        // A ContextProxy parent context is swapped for its realContext before the image view is
        // built; other contexts are used as they are.
        vb.vpList.adapter = BaseAdapter.createList<String>(onCreateCallback = { _, parent ->
            val context = parent.context.let { if (it is ContextProxy) it.realContext else it }
            BaseViewHolder<ViewBinding>(AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = parent.getDefLayoutParams().apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            })
        }) { _, holder, bean ->
            (holder.itemView as ImageView).loadUrl(bean)
        }.apply {
            notifyDataSetChanged(imgList)
        }
        // Passing false jumps straight to the starting image without scrolling through the pages
        // before it, after the data is set.
        vb.vpList.setCurrentItem(defPosition, false)
    }

}
