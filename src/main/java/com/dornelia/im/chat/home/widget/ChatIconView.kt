/*
 * A FrameLayout that inflates its avatar layout into itself and loads an avatar URL into the
 * rounded image through loadUrlDefaultHeaderImg.
 */
package com.dornelia.im.chat.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.common.script.kts.ext.loadUrlDefaultHeaderImg
import com.dornelia.base.widget.RoundedImageView
import com.dornelia.im.R

/**
 * 好友房间头像（圆形头像 + 房间标记）
 */
class ChatIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rivChatIcon: RoundedImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.im_view_chat_icon, this, true)
        // Looked up after inflation, which attached the layout to this view.
        rivChatIcon = findViewById(R.id.rivChatIcon)
    }

    fun setIcon(url: String?) {
        rivChatIcon.loadUrlDefaultHeaderImg(url)
    }
}
