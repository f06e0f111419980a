/*
 * Shows the user's common tags as clickable bubbles above a greeting with the login nickname.
 * bindData ties the view model's loading state to the loading view and reloads the tags through
 * its callback. It also pushes each tag list update into the bubble view, loads the tags once, and
 * sets the greeting both now and on every user info update. init makes a clicked bubble open the
 * detail activity with that bubble's item.
 */
package com.dornelia.mine.kts.find

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dornelia.base.ext.view.bindLiveDataTo
import com.dornelia.base.fragment.opt.BaseFragmentItem
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.interact.login.loginUserNickname
import com.dornelia.interact.login.observeUserInfoUpdate
import com.dornelia.mine.databinding.MineFragFindFriendBinding
import com.dornelia.mine.kts.find.vm.UserCommonTagVM

class FindFriendFragment : BaseFragmentItem<MineFragFindFriendBinding>() {
    override fun bindData() {
        bindLiveDataTo(vm.defLoadingState, vb.dlvLoading) {
            loadAllData()
        }
        observeThis(vm.userCommonTagList) {
            vb.ffbvBubbles.setBubbles(it)
        }
        loadAllData()
        observeUserInfoUpdate { _, _ ->
            vb.tvNickname.text="您好 $loginUserNickname"
        }
        vb.tvNickname.text="您好 $loginUserNickname"
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.ffbvBubbles.onItemClickListener = { st, i ->
            FindFriendDetailActivity.startThis(this, st)
        }
    }
    private fun  loadAllData(){
        vm.loadTag()
    }
    private val vm: UserCommonTagVM by  UILazyDelegate(this) {
        ViewModelProvider(this).get(UserCommonTagVM::class.java)
    }
}
