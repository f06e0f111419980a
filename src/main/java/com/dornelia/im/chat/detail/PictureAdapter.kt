/*
 * List adapter for picture URLs shown inside a chat message. Each bound holder loads its URL into
 * ivPicture and applies the adapter-wide scale type and corner radius. It also gets a
 * PictureClickListener with a 300 ms throttle, built from this adapter and holder, which opens the
 * picture page. Holders are inflated from the simple-picture binding.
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

class PictureAdapter(

    list: List<String>,
    private val scaleType: ImageView.ScaleType,
    private val cornerRadius: Int,
    private val helper: ChatMessageDetailAdapterHelper,

) : BaseListAdapter<BaseAdapterSimplePictureBinding, String>(list) {

    override fun onBindListViewHolder(
        holder: BaseViewHolder<BaseAdapterSimplePictureBinding>,
        bean: String
    ) {

        (holder.vb as BaseAdapterSimplePictureBinding).run {

            ivPicture.let {

                val url = bean as String

                it.loadUrl(url)

                // A new listener, with its own timestamp, replaces the old one on every bind, so a
                // recycled holder's throttle starts over.
                it.setOnClickListener(

                    PictureClickListener(
                        it,
                        300.toLong(),
                        this@PictureAdapter,
                        holder,
                        helper
                    )

                )

                it.scaleType = scaleType

                // A radius of zero or less skips the call and keeps the view's existing corners.
                if (cornerRadius > 0) {

                    it.setCornerRadius(cornerRadius)

                }

            }

        }

    }

    override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<BaseAdapterSimplePictureBinding> {

        val context = parent.context

        // Inflate with the real context when the parent's context is a proxy
        val inflater = LayoutInflater.from(if (context is ContextProxy) context.realContext else context)

        // attachToParent is false because RecyclerView attaches holder views itself.
        return BaseViewHolder(

            ViewBindingHelper.getViewBindingInstanceByClass(
                BaseAdapterSimplePictureBinding::class.java,
                inflater,
                parent,
                false
            )

        )

    }

}
