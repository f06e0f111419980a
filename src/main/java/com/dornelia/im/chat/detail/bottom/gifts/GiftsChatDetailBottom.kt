/*
 * Adds a gifts entry to the chat detail bottom panel with a title and an icon resource but no view
 * of its own; each time it is about to show, it only displays a toast.
 */
package com.dornelia.im.chat.detail.bottom.gifts

import com.dornelia.base.ext.global.toast
import com.dornelia.base.ui.IUIContext
import com.dornelia.im.R
import com.dornelia.im.chat.detail.bottom.AbsChatDetailBottom

class GiftsChatDetailBottom(ui: IUIContext) : AbsChatDetailBottom(ui) {
    override val title: String
        get() = "礼物"
    override val resId: Int
        get() = R.drawable.im_ic_msg_detail_bottom_camera
    override fun getView(): Nothing? = null

    override fun onBeforeShow(isFirstShow: Boolean) {
        "点击送礼".toast()
    }

    override fun onHided() {
    }
}
