/*
 * Shows a list of image path strings in a RecyclerView, one picture view per row. Each row loads
 * its path and applies the scale type and corner radius given to the constructor. It also gets a
 * click listener that opens a preview of the adapter's whole list at the tapped row.
 */
package com.dornelia.im.chat.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ext.view.loadUrl
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.im.base.databinding.BaseAdapterSimplePictureBinding

class ChatPictureAdapter(
    list: MutableList<String>?,
    private val scaleType: ImageView.ScaleType,
    private val cornerRadius: Int,
    private val helper : ChatMessageDetailAdapterHelper
) : BaseListAdapter<BaseAdapterSimplePictureBinding, String>(list) {
    override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<BaseAdapterSimplePictureBinding> =
        BaseViewHolder(
            ViewBindingHelper.getViewBindingInstanceByClass(
                BaseAdapterSimplePictureBinding::class.java,
                LayoutInflater.from(parent.context.let { if (it is ContextProxy) it.realContext else it }),
                parent,
                false
            )
        )

    override fun onBindListViewHolder(holder: BaseViewHolder<BaseAdapterSimplePictureBinding>, bean: String) {
        val vb = holder.vb
        val path = bean as String
        val binding = vb as BaseAdapterSimplePictureBinding
        binding.ivPicture.loadUrl(path)
        // A fresh listener is attached on every bind, so each rebound row starts with a click
        // timestamp of zero.
        binding.ivPicture.setOnClickListener(
            PictureClickListener(binding.ivPicture, 300L, this, holder, helper)
        )
        binding.ivPicture.scaleType = scaleType
        // A radius of zero or less leaves the view's corner radius as it was.
        if (cornerRadius > 0) {
            binding.ivPicture.setCornerRadius(cornerRadius)
        }
    }
}
