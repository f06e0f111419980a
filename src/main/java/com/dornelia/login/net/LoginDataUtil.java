/*
 * Owns the persisted login User, stored under one SpObject key, and the login state derived from
 * it: a user counts as logged in when both phone and token are non-empty. Saves and updates go
 * through checkNotify, which samples login state before and after the write. It then posts to
 * LoginInteractImpl's LiveData, so observers hear of a new login and of every user change.
 * clearUser removes the user and related preference keys and posts the logged-out state.
 */
package com.dornelia.login.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.script.utils.SPUtil;
import com.dornelia.base.ext.obs.LiveDataExtKt;
import com.dornelia.base.sp.SpObject;
import com.dornelia.login.bean.User;
import com.dornelia.login.interact.LoginInteractImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class LoginDataUtil {

    public static void clearUser() {
        // Acts only for a logged-in user. A second call, or a user with a phone but no token,
        // leaves storage and observers untouched.
        if (isLogin()) {
            userSp.removeKey();
            // 清除分区的旧数据
            SPUtil.remove(null, "imglistM");
            SPUtil.remove(null, "aiIdsListM");
            SPUtil.remove(null, "aiIdM");

            SPUtil.remove(null, "imglistF");
            SPUtil.remove(null, "aiIdsListF");
            SPUtil.remove(null, "aiIdF");

            SPUtil.putLong("lastLoginGameTime", 0);
            SPUtil.putString("gameToken", "");
            SPUtil.putString("openId", "");
            SPUtil.putString("gameNickName", "");
            SPUtil.putString("gameHeadImg", "");
            LiveDataExtKt.smartPost(LoginInteractImpl.loginState, false);
            LiveDataExtKt.smartPost(LoginInteractImpl.userInfoUpdate, Unit.INSTANCE);
        }
    }

    public static void saveUser(User user) {
        checkNotify(() -> {
            userSp.setSpValue(user);
            return Unit.INSTANCE;
        });
    }

    public static void updateUser(Function1<User, Unit> block) {
        checkNotify(() -> {
            User user = getUser();
            block.invoke(user);
            // saveUser runs its own checkNotify nested inside this one, so every post made here is
            // made by both the inner check and the outer check.
            saveUser(user);
            return Unit.INSTANCE;
        });
    }

    private static void checkNotify(Function0<Unit> block) {
        boolean isPreLogin = isLogin();
        // Because state is sampled around the block, only a logged-out to logged-in change posts
        // true. A save that empties phone or token posts no false, only the update signal.
        block.invoke();
        boolean isAfterLogin = isLogin();
        // 登录态变化
        if (!isPreLogin && isAfterLogin) {
            LiveDataExtKt.smartPost(LoginInteractImpl.loginState, true);
        }
        // 只要用户数据变化 就要通知外部更新
        LiveDataExtKt.smartPost(LoginInteractImpl.userInfoUpdate, Unit.INSTANCE);
    }

    /**
     * 获取用户信息
     */
    @NonNull
    public static User getUser() {
        return userSp.getSpValue();
    }

    // key 为“login.user”唯一不重复就好
    private static final SpObject<User> userSp = new SpObject<>("login.user", User.class);

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUser().getPhone()) && !TextUtils.isEmpty(getUser().getToken());
    }

    public static boolean isGameLogin() {
        return !TextUtils.isEmpty(SPUtil.getString("gameToken", ""));
    }
}
