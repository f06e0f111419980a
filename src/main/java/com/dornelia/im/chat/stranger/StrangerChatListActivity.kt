/*
 * Shows the stranger chat list screen. The activity lazily creates a StrangerChatVM and a
 * ChatListUiHelper that wraps it. In init it passes the helper the action bar, with a clear icon
 * set on its right, and the list view.
 */
package com.dornelia.im.chat.stranger

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.common.script.kts.activity.DefFullBackgroundKtActivity
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.R
import com.dornelia.im.chat.home.ChatListUiHelper
import com.dornelia.im.chat.stranger.vm.StrangerChatVM
import com.dornelia.im.databinding.ImActStrangerChatListBinding

/**
 * 陌生人消息列表
 */
class StrangerChatListActivity : DefFullBackgroundKtActivity<ImActStrangerChatListBinding>() {
    /**
     * Using ViewModelProvider(this) ties the view model to this activity, so it is shared with the
     * helper and survives configuration changes.
     */
    private val vm by UILazyDelegate(this) { ViewModelProvider(this).get(StrangerChatVM::class.java) }
    /**
     * The helper reads vm when it is built, so the view model is created first.
     */
    private val helper by UILazyDelegate(this) { ChatListUiHelper(this, vm, false) }

    override fun init(savedInstanceState: Bundle?) {
        // setRightImage returns the value that becomes the helper's first argument, so the clear
        // icon is set before the helper is wired up.
        helper.init(
            vb.babActionBar.setRightImage(
                ContextCompat.getDrawable(AppUtil.getInstance().context, R.drawable.im_ic_clear)
            ),
            vb.rvList
        )
    }

    override fun bindData() {
    }
}
