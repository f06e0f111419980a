/*
 * Implements the mine module's side of IMineInteract, so other modules can get its fragments, open
 * its activities and query its data without referencing its classes directly. The navigation
 * methods build explicit intents, optionally with one string or long extra, and start them from
 * the given context. The two query methods wrap MyRequest calls and report both success and
 * failure through one MineQueryData callback, where null stands for a failed request. No state is
 * kept between calls.
 */
package com.dornelia.mine.kts.interact

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.dornelia.base.fragment.opt.FragmentItem
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.mine.IMineInteract
import com.dornelia.interact.mine.MineQueryData
import com.dornelia.interact.mine.bean.PayResult
import com.dornelia.interact.mine.bean.UserInfoBean
import com.dornelia.mine.activities.EditTagActivity
import com.dornelia.mine.activities.FriendActivity
import com.dornelia.mine.activities.MyHeadMakeFinishActivity
import com.dornelia.mine.activities.MyHeadSelectActivity
import com.dornelia.mine.activities.MyUserActivity
import com.dornelia.mine.activities.WalletRechargeActivity
import com.dornelia.mine.fragments.MyFragment
import com.dornelia.mine.kts.find.FindFriendFragment
import com.dornelia.mine.kts.find.vm.UserCommonTagVM
import com.dornelia.mine.net.MyRequest
import com.service.access.interfaces.DataCallBack

class MineInteractImpl : IMineInteract {

    override fun getFindFriendFragment(): Fragment {
        return FragmentItem.createFragment(FindFriendFragment::class.java, null)
    }

    override fun getMineFragment(): Fragment {
        return MyFragment()
    }

    override fun openRecharge(context: Context) {
        val intent = Intent(context, WalletRechargeActivity::class.java)
        context.startActivity(intent)
    }

    override fun openMyHeadSelect(context: Context, gender: String) {
        val intent = Intent(context, MyHeadSelectActivity::class.java)
        intent.putExtra("gender", gender)
        context.startActivity(intent)
    }

    override fun openTagSelect(context: Context, newUser: String) {
        val intent = Intent(context, EditTagActivity::class.java)
        intent.putExtra("newUser", newUser)
        context.startActivity(intent)
    }

    override fun startHeadMakeFinishActivity(ui: IUIContext, imgListJson: String) {
        // onJumpCall type 3 routes here, so jumpValue from a jump arrives as imgListJson. The last
        // two arguments are always true and null.
        MyHeadMakeFinishActivity.start(ui, imgListJson, true, null)
    }

    override fun getUserCommonTagVM(ui: IUIContext): UserCommonTagVM {
        // The cast throws ClassCastException if ui is not a ViewModelStoreOwner. Repeated calls
        // with the same owner return the same UserCommonTagVM instance until that owner's store is
        // cleared.
        return ViewModelProvider(ui as ViewModelStoreOwner).get(
            UserCommonTagVM::class.java
        )
    }

    // 3: head make finish page, 4: friend page; other types are ignored
    override fun onJumpCall(ui: IUIContext, jumpType: Int, jumpValue: String){
        when (jumpType) {
            3 -> {
                startHeadMakeFinishActivity(ui, jumpValue)
            }
            4 -> {
                try {
                    val intent = Intent()
                    // A detached ui is turned into an exception so that the catch below handles it
                    // like any other launch failure.
                    val activity = ui.activity
                        ?: throw IllegalStateException("this $ui not attached to an activity.")
                    intent.component =
                        ComponentName(activity, FriendActivity::class.java)
                    ui.startActivity(intent)
                } catch (e: Throwable) {
                    // In release builds the failure is only logged and the jump silently does
                    // nothing. In debug builds it is rethrown, wrapped, so it surfaces to the
                    // caller.
                    e.printStackTrace()
                    if (AppUtil.getInstance().isDebug) {
                        throw IllegalArgumentException("跳转异常", e)
                    }
                }
            }
        }
    }

    override fun openUserPage(context: Context, uId: Long) {
        val intent = Intent(context, MyUserActivity::class.java)
        intent.putExtra("uId", uId)
        context.startActivity(intent)
    }

    /**
     * The failure code and message are dropped and the callback receives null. Callers therefore
     * cannot tell a failed request from a successful one that returned no data.
     */
    override fun mYUserInfo(uId: Long, callback: MineQueryData<UserInfoBean?>) {
        MyRequest.queryUserInfo(
            uId, object : DataCallBack<UserInfoBean?> {
                override fun onSuccess(data: UserInfoBean?) {
                    callback.query(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    callback.query(null)
                }
            }
        );
    }

    override fun queryAmount(callback: MineQueryData<PayResult?>) {
        // Null is passed as the request's first argument. Results are mapped the same way as in
        // mYUserInfo, with failure reported as null.
        MyRequest.queryAmount(
            null, object : DataCallBack<PayResult?> {
                override fun onSuccess(data: PayResult?) {
                    callback.query(data)
                }

                override fun onFailed(code: Int, msg: String?) {
                    callback.query(null)
                }
            }
        );
    }
}
