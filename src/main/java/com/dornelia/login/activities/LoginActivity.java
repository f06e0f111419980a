/*
 * Hosts a LoginFragment in frame_main_shell and decides where the user goes after login. A result
 * callback registered in onCreate handles RESULT_OK: a stored user with no nickname goes to
 * LoginInviteCodeActivity, and anyone else goes home through IAppInteract. The "OnKeyLogin" extra,
 * which defaults to true, decides whether the back key sends the user to OneKeyLoginDelayActivity
 * or gets the default handling.
 */
package com.dornelia.login.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.interact.app.IAppInteract;
import com.dornelia.login.R;
import com.dornelia.login.databinding.ActivityLoginShellBinding;
import com.dornelia.login.fragments.LoginFragment;
import com.dornelia.login.net.LoginDataUtil;

public class LoginActivity extends DefFullBackgroundKtActivity<ActivityLoginShellBinding> {
    /**
     * Set from the "OnKeyLogin" extra in onCreate, and true when the extra is missing; onKeyDown
     * reads it to pick the back-key path.
     */
    private  boolean onKeyLogin;
    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered during onCreate because activity-result launchers must be registered before
        // the activity reaches the STARTED state.
        resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // TextUtils.isEmpty is true for both null and "", so a user with no
                        // nickname set is treated as unfinished and sent to the invite-code step.
                        if (TextUtils.isEmpty(LoginDataUtil.getUser().getNickName())) {
                            Intent intent = new Intent(this, LoginInviteCodeActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            toNextMainPager();
                        }
                        finish();
                    }
                });
        onKeyLogin = getIntent().getBooleanExtra("OnKeyLogin",true);


        //展示视频播放
        LoginFragment loginFragment = new LoginFragment();
        // Puts the login fragment into the frame_main_shell container of this activity's layout.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_main_shell,loginFragment).commit();
    }

    @Override
    protected void bindData() {


    }


    private void toNextMainPager() {
        // Hands control to the home screen through IAppInteract and then closes this activity.
        IAppInteract.Companion.statHome(0);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With onKeyLogin true, back opens OneKeyLoginDelayActivity and closes this screen; the
        // key is not passed to super in that case.
        if (onKeyLogin && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this, OneKeyLoginDelayActivity.class);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
