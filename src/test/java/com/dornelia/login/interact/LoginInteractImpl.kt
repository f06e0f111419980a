package com.dornelia.login.interact

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.sp.MySpUtils
import com.dornelia.base.vm.vmCallLoginOut
import com.dornelia.interact.login.ILoginInteract

/**
 * Test-only double of the login module's ILoginInteract implementation, for as long as com.dornelia.login is not
 * in this build (ILoginInteract loads this class by name). It reads the user that the login code stores under
 * "login.user" and answers a logout as the login module does: the user is removed and the login state turns
 * false. Delete this file once com.dornelia.login is built.
 */
class LoginInteractImpl : ILoginInteract {

    class StoredUser(val uid: Long = 0, val id: Long = 0, val token: String? = null, val phone: String? = null)

    private val user get() = MySpUtils.getObject("login.user", StoredUser::class.java)
    private val loginState = MutableLiveData<Boolean>()
    override val userInfoUpdateLiveData = MutableLiveData<Unit>()

    init {
        vmCallLoginOut.observeForever { businessCallLoginOut() }
    }

    override fun isLogin() = !user.phone.isNullOrEmpty() && !user.token.isNullOrEmpty()
    override val uId get() = user.uid
    override val token get() = user.token ?: ""
    override val phone get() = user.phone ?: ""
    override val avatar = ""
    override val nickname = ""
    override fun getId() = user.id
    override fun getLoginStateLiveData(): LiveData<Boolean> = loginState
    override fun clearUser() {
        if (isLogin()) {
            MySpUtils.removeKey("login.user")
            loginState.smartPost(false)
        }
    }
    override fun businessCallLoginOut() = clearUser()
    override fun startLoginActivity(activity: Activity) {}
    override fun startUserInfoActivity(context: Context) {}
    override fun getGender() = ""
    override fun getBirthday() = ""
    override fun getSignature() = ""
    override fun getTag() = ""
    override fun getAudioTime() = ""
    override fun getAudio() = ""
    override fun getSex() = "M"
    override fun isGameLogin() = false
    override fun openLoginOtherInfo(context: Context, gender: String?, imgSelect: String?) {}
    override fun updateUserInfo(headimgUrl: String?, nickName: String?, birthday: String?, audio: String,
                                audioTime: String, signature: String, tag: String) {}
}
