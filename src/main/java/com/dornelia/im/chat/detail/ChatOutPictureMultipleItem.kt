/*
 * Binds a sent image message as a grid of pictures inside the chat row. After the helper fills
 * avatar and read status, the item reuses or creates a ChatPictureAdapter on the nested
 * RecyclerView and pushes the message's URL list into it. It then sets the grid's column count
 * from the number of pictures. The nested view's layout manager must already be a
 * GridLayoutManager, or its cast throws.
 */
package com.dornelia.im.chat.detail

import android.content.res.Resources
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.im.chat.detail.data.chat.ChatMessageBean
import com.dornelia.im.databinding.ImAdapterChatMessageDetailOutPictureBinding

class ChatOutPictureMultipleItem(
    private val contentType: Short,
    private val helper: ChatMessageDetailAdapterHelper
) : BaseMultiItemAdapter.OnMultipleListListener {

    override fun isThisType(adapter: BaseMultiItemAdapter<*>, listPosition: Int, bean: Any): Boolean {
        val baseBean = bean as ChatMessageBean<*>
        return baseBean.contentType == contentType && baseBean.isMySend
    }

    @Suppress("UNCHECKED_CAST", "NotifyDataSetChanged")
    override fun onBindListViewHolder(
        adapter: BaseMultiItemAdapter<*>,
        holder: BaseViewHolder<*>,
        bean: Any
    ) {
        val binding = holder.vb as ImAdapterChatMessageDetailOutPictureBinding
        val baseBean = bean as ChatMessageBean<*>
        helper.setOutCommonData(baseBean, binding.rivIcon, binding.tvReadStatus)
        // Reuse the existing picture adapter, otherwise create one with 5dp corner radius
        @Suppress("UNCHECKED_CAST")
        val picRvAdapter = binding.rvPicture.adapter as? BaseListAdapter<*, String>
            ?: ChatPictureAdapter(
                null,
                ImageView.ScaleType.CENTER_CROP,
                (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                helper
            ).apply {
                // Attaching the new adapter here lets later binds of this recycled holder find it
                // through the safe cast instead of building another. The radius is 5dp in pixels
                // rounded down after adding 0.5, so density 3.0 gives 15.5 and then 15.
                binding.rvPicture.adapter = this
            }
        // The content is taken as a list of URL strings and handed to the adapter's list-taking
        // notifyDataSetChanged.
        picRvAdapter.notifyDataSetChanged(baseBean.content as List<String>)
        (binding.rvPicture.layoutManager as GridLayoutManager).spanCount = when ((baseBean.content as List<*>).size) {
            // An empty list or a single picture uses one column, 2 to 4 pictures use two (4 form a
            // 2×2 block), and 5 or more use three, so 6 pictures lay out as two rows of three.
            0, 1 -> {
                1
            }
            2, 3, 4 -> {
                2
            }
            else -> {
                3
            }
        }
    }

    override fun getViewBindingClass(): Class<*> {
        return ImAdapterChatMessageDetailOutPictureBinding::class.java
    }
}
