/*
 * Declares the login module's contract. Other modules use it to read the signed-in user's session
 * and profile, watch login state and profile changes, and open the login screens. The companion
 * delegates every member to an implementation created by reflection, so callers depend only on
 * this interface. The first access to the companion throws if that class cannot be loaded or
 * instantiated.
 */
package com.dornelia.interact.login

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData

/**
 * 登录 解耦类

 * 其他组件通过它读取当前登录用户，或跳转登录相关页面
 */
interface ILoginInteract {

    /**
     * 打开登录页，已在登录页时不重复打开
     */
    fun startLoginActivity(activity: Activity)

    /**
     * 打开完善用户信息页（邀请码）
     */
    fun startUserInfoActivity(context: Context)

    fun isLogin(): Boolean

    val uId: Long

    val token: String

    val phone: String

    val avatar: String

    val nickname: String

    fun getGender(): String

    fun getBirthday(): String

    fun getSignature(): String

    fun getTag(): String

    fun getId(): Long

    fun getAudioTime(): String

    fun getAudio(): String

    /**
     * 登录状态，true：已登录
     */
    fun getLoginStateLiveData(): LiveData<Boolean>

    /**
     * 用户信息每次保存、更新、清除后发出
     */
    val userInfoUpdateLiveData: LiveData<Unit>

    /**
     * 业务方要求退出登录：清除用户并打开登录页
     */
    fun businessCallLoginOut()

    /**
     * 游戏中的性别，"M" 或 "F"
     */
    fun getSex(): String

    fun isGameLogin(): Boolean

    /**
     * 打开登录后填写其他信息页
     */
    fun openLoginOtherInfo(context: Context, gender: String?, imgSelect: String?)

    /**
     * 更新保存的用户信息，七项全部覆盖
     */
    fun updateUserInfo(
        headimgUrl: String?,
        nickName: String?,
        birthday: String?,
        audio: String,
        audioTime: String,
        signature: String,
        tag: String
    )

    fun clearUser()

    /**
     * The implementation is created by reflection when the companion initialises. Java reaches the
     * companion as ILoginInteract.Companion, or through the Companion_2 and HOLDER fields, which
     * hold the same object.
     */
    companion object : ILoginInteract by Class.forName("com.dornelia.login.interact.LoginInteractImpl")
        .newInstance() as ILoginInteract {

        @JvmField
        val Companion_2: ILoginInteract = this

        @JvmField
        val HOLDER: ILoginInteract = this
    }
}
