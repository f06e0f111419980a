/*
 * Top-level getters read the current login state and user fields from ILoginInteract. The observe
 * helpers attach observers to its login-state and user-info LiveData. The observeNext functions
 * build a Next observer stamped with the current LiveData version, so only later emissions reach
 * the callback. The observe functions also call the callback once immediately. With no owner, the
 * observer is registered forever, and the caller must remove the returned instance.
 */
package com.dornelia.interact.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.getCurrentVersion

val isUserLogin: Boolean
    get() = ILoginInteract.isLogin()

val loginUserUId: Long
    get() = ILoginInteract.uId

val loginUserToken: String
    get() = ILoginInteract.token

val loginUserPhone: String
    get() = ILoginInteract.phone

val loginUserAvatar: String
    get() = ILoginInteract.avatar

val loginUserNickname: String
    get() = ILoginInteract.nickname

/**
 * 多次监听登录状态变化，注册时立即回调一次当前状态
 */
fun observeLoginState(
    owner: LifecycleOwner? = null,
    obs: (Observer<Boolean>, Boolean) -> Unit,
): Observer<Boolean> {
    val observer = observeNextLoginState(owner, obs)
    // The observer skips the value LiveData replays on registration, so this call supplies the
    // current state instead.
    obs(observer, isUserLogin)
    return observer
}

/**
 * 下次监听登录状态变化
 */
fun observeNextLoginState(
    owner: LifecycleOwner? = null,
    obs: (Observer<Boolean>, Boolean) -> Unit,
): Observer<Boolean> {
    val liveData = ILoginInteract.getLoginStateLiveData()
    // Because obsOnce is false, the observer keeps firing on every later change until it is
    // removed.
    val observer = LoginStateNextObserver(liveData, liveData.getCurrentVersion(), obs, false)
    if (owner == null) {
        liveData.observeForever(observer)
    } else {
        liveData.observe(owner, observer)
    }
    return observer
}

/**
 * 一直监听用户信息变化，注册时立即回调一次
 */
fun observeUserInfoUpdate(
    owner: LifecycleOwner? = null,
    obs: (Observer<Unit>, Unit) -> Unit,
): Observer<Unit> {
    val observer = observeNextUserInfoUpdate(owner, obs)
    obs(observer, Unit)
    return observer
}

/**
 * 下次监听用户信息变化
 */
fun observeNextUserInfoUpdate(
    owner: LifecycleOwner? = null,
    obs: (Observer<Unit>, Unit) -> Unit,
): Observer<Unit> {
    val liveData = ILoginInteract.userInfoUpdateLiveData
    val observer = UserInfoUpdateNextObserver(liveData, liveData.getCurrentVersion(), obs, false)
    if (owner == null) {
        liveData.observeForever(observer)
    } else {
        liveData.observe(owner, observer)
    }
    return observer
}
