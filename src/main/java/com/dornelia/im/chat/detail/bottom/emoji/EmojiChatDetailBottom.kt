/*
 * Emoji panel of the chat detail bottom bar: a three-column grid RecyclerView, built once, whose
 * adapter holds 100 items that all show the same image. The list is filled only on the first show.
 * The adapter is attached on each show and detached on hide, so the grid binds nothing while
 * hidden.
 */
package com.dornelia.im.chat.detail.bottom.emoji

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.setPadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.R
import com.dornelia.im.chat.detail.bottom.AbsChatDetailBottom

class EmojiChatDetailBottom(
    ui: IUIContext,
) : AbsChatDetailBottom(ui) {

    override val title = "表情"
    override val resId = R.drawable.im_ic_msg_detail_bottom_camera

    /**
     * Built during construction, so requireNotNull throws if the UI context has no activity at
     * that point.
     */
    private val rv: RecyclerView = RecyclerView(requireNotNull(activity)).apply {
        layoutManager = GridLayoutManager(this@EmojiChatDetailBottom.context ?: AppUtil.getInstance().context, 3)
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    override fun getView(): RecyclerView = rv

    private val adapter: BaseListAdapter<ViewBinding, String> = object : BaseListAdapter<ViewBinding, String>(null) {
        override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<ViewBinding> {
            return BaseViewHolder<ViewBinding>(ImageView(context ?: AppUtil.getInstance().context).apply {
                layoutParams = GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Converts 10dp to pixels, rounding half up: with density 2.75, 10 × 2.75 + 0.5 =
                // 28.0, giving 28px of padding on every side.
                setPadding((10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            })
        }

        override fun onBindListViewHolder(holder: BaseViewHolder<ViewBinding>, bean: String) {
            // Every item shows the same placeholder image
            (holder.itemView as ImageView).setImageResource(R.drawable.im_ic_clear)
        }
    }

    override fun onBeforeShow(isFirstShow: Boolean) {
        if (isFirstShow) {
            val list = mutableListOf<String>()
            // The items are the strings "1" to "100"; binding ignores their values.
            for (i in 1..100) {
                list.add(i.toString())
            }
            adapter.notifyDataSetChanged(list)
        }
        // Set again on every show because onHided clears it.
        rv.adapter = adapter
    }

    override fun onHided() {
        rv.adapter = null
    }
}
