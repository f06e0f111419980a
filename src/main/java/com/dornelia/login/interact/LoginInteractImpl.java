/*
 * Implements the login interaction contract on top of LoginDataUtil. Every profile getter reads
 * the stored User through LoginDataUtil.getUser(), and updateUserInfo and clearUser write through
 * that same class. The two static LiveData fields are the channels LoginDataUtil posts to when
 * login state or user data change. The navigation methods launch the login-side activities, and
 * startLoginActivity skips launching when the top activity's simple class name matches a login
 * screen. Constructing an instance subscribes it to the logout bus, so each emission clears the
 * user and routes to login through businessCallLoginOut.
 */
package com.dornelia.login.interact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornelia.base.ui.GlobalActivityUtil;
import com.dornelia.base.utils.ActivityStackManager;
import com.dornelia.base.vm.LoginOutBusKt;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.login.activities.LoginInviteCodeActivity;
import com.dornelia.login.activities.LoginOtherInfoActivity;
import com.dornelia.login.activities.OneKeyLoginDelayActivity;
import com.dornelia.login.net.LoginDataUtil;

import kotlin.Unit;

public class LoginInteractImpl implements ILoginInteract {

    /**
     * Static so LoginDataUtil can post to it without an instance. It receives true when a save
     * turns a logged-out user into a logged-in one, and false when clearUser wipes a logged-in
     * user.
     */
    public final static MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    /**
     * Carries no value, only a signal; it is posted after every save or update through
     * LoginDataUtil and after clearUser wipes a logged-in user.
     */
    public final static MutableLiveData<Unit> userInfoUpdate = new MutableLiveData<>();

    public LoginInteractImpl() {
        // observeForever has no lifecycle owner, so this observer is never removed, and every
        // constructed instance registers one more.
        LoginOutBusKt.getVmCallLoginOut().observeForever(unit -> businessCallLoginOut());
    }

    @Override
    public void startLoginActivity(@NonNull Activity activity) {
        // Matching is by simple class name only, so a same-named class in any package also
        // matches. With no current activity the name is empty and the default branch launches.
        Activity actCurrent = ActivityStackManager.getCurrentActivity();
        String name = actCurrent != null ? actCurrent.getClass().getSimpleName() : "";
        switch (name) {
            case "OneKeyLoginDelayActivity":
            case "LoginAuthActivity":
            case "LoginActivity":
                break;
            default:
                // NEW_TASK together with CLEAR_TASK makes the delay activity the only one in a
                // fresh task, dropping the existing back stack.
                Intent intent = new Intent(activity, OneKeyLoginDelayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void startUserInfoActivity(@NonNull Context context) {
        Intent intent1 = new Intent(context, LoginInviteCodeActivity.class);
        context.startActivity(intent1);
    }

    @Override
    public boolean isLogin() {
        return LoginDataUtil.isLogin();
    }

    @Override
    public long getUId() {
        // These getters read fields of the stored User without checking isLogin, so a logged-out
        // user yields whatever the empty stored User holds.
        return LoginDataUtil.getUser().getUid();
    }

    @Override
    public String getToken() {
        return LoginDataUtil.getUser().getToken();
    }

    @Override
    public String getPhone() {
        return LoginDataUtil.getUser().getPhone();
    }

    @Override
    public String getAvatar() {
        return LoginDataUtil.getUser().getHeadUrl();
    }

    @Override
    public String getNickname() {
        return LoginDataUtil.getUser().getNickName();
    }


    @Override
    public String getGender() {
        return LoginDataUtil.getUser().getGender();
    }

    @Override
    public String getBirthday() {
        return LoginDataUtil.getUser().getBirthday();
    }

    @Override
    public String getSignature() {
        return LoginDataUtil.getUser().getSignature();
    }

    @Override
    public String getTag() {
        return LoginDataUtil.getUser().getTag();
    }

    @Override
    public long getId() {
        return LoginDataUtil.getUser().getId();
    }

    @Override
    public String getAudioTime() {
        return LoginDataUtil.getUser().getAudioTime();
    }


    @Override
    public String getAudio() {
        return LoginDataUtil.getUser().getAudio();
    }

    @Override
    public LiveData<Boolean> getLoginStateLiveData() {
        return loginState;
    }

    @Override
    public LiveData<Unit> getUserInfoUpdateLiveData() {
        return userInfoUpdate;
    }

    @Override
    public void businessCallLoginOut() {
        // Clearing comes first, so the login screen opens with isLogin() false; clearUser posts
        // the logged-out state only if a user was logged in.
        LoginDataUtil.clearUser();
        Activity curActivity = ActivityStackManager.getCurrentActivity();
        if (curActivity != null) {
            startLoginActivity(curActivity);
        } else {
            // With no current activity there is nothing to launch from, so it waits for a
            // transparent activity to become visible, launches login from it and then finishes
            // that host.
            GlobalActivityUtil.INSTANCE.doOnTransparentActivityVisible(activity -> {
                startLoginActivity(activity);
                activity.finish();
                return null;
            });
        }
    }

    @Override
    public String getSex() {
        String sex = LoginDataUtil.getUser().getSex();
        // Falls back to "M" only for null; an empty string is returned unchanged.
        return sex == null ? "M" : sex;
    }

    @Override
    public boolean isGameLogin() {
        return LoginDataUtil.isGameLogin();
    }

    @Override
    public void openLoginOtherInfo(@NonNull Context context, String gender, String imgSelect) {
        Intent intent = new Intent(context, LoginOtherInfoActivity.class);
        intent.putExtra("gender", gender);
        intent.putExtra("imgSelect", imgSelect);
        context.startActivity(intent);
    }

    @Override
    public void updateUserInfo(String headimgUrl, String nickName, String birthday, String audio, String audioTime, String signature, String tag) {
        // Runs inside LoginDataUtil.updateUser, so the edit is saved and userInfoUpdate is posted.
        // Token and phone are untouched, so login state cannot change here.
        LoginDataUtil.updateUser(user -> {
            user.setNickName(nickName);
            user.setHeadUrl(headimgUrl);
            user.setBirthday(birthday);
            user.setAudio(audio);
            user.setAudioTime(audioTime);
            user.setSignature(signature);
            user.setTag(tag);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void clearUser() {
        // Unlike businessCallLoginOut, this only wipes stored data and opens no screen.
        LoginDataUtil.clearUser();
    }
}
