/*
 * Test login screen. It makes one random number per onCreate, builds the account "9" + number and
 * the code from the same number, and shows both in the edit fields. The button logs in with those
 * values through LoginRequest.businessToLogin. Success routes by whether a nickname is stored;
 * failure shows the server message.
 */
package com.dornelia.login.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.script.bases.BaseActivity;
import com.dornelia.interact.app.IAppInteract;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.login.databinding.LoginActivityTestAccountLoginBinding;
import com.dornelia.login.net.LoginRequest;
import com.service.access.interfaces.DataCallBack;

import java.util.Random;

public class LoginTestAccountActivity extends BaseActivity<LoginActivityTestAccountLoginBinding> {

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nextInt(9000000) returns 0 to 8999999, and adding 100000 gives 100000 to 9099999. A draw
        // of 123456 gives account "9123456" and code "123456".
        int random = new Random().nextInt(9000000) + 100000;
        viewBinding.edtTestAccount.setText("9" + random);
        viewBinding.edtTestCode.setText("" + random);
        viewBinding.btnLogin.setOnClickListener(v -> {
            // The lambda uses the captured random value, so text edited in the two fields is not
            // what gets sent.
            LoginRequest.businessToLogin("9" + random, "" + random, new DataCallBack<UserInfoBean>() {
                @Override
                public void onSuccess(@NonNull UserInfoBean data) {
                    // An empty or null nickname from ILoginInteract sends the user to the
                    // invite-code step; otherwise they go home.
                    if (TextUtils.isEmpty(ILoginInteract.Companion.getNickname())) {
                        Intent intent = new Intent(LoginTestAccountActivity.this, LoginInviteCodeActivity.class);
                        startActivity(intent);
                    } else {
                        toNextMainPager();
                    }
                    // Runs on both branches of the success path, so this screen always closes
                    // after a successful login.
                    finish();
                }

                @Override
                public void onFailed(int code, @NonNull String message) {
                    Toast.makeText(LoginTestAccountActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    private void toNextMainPager() {
        // Opens the home screen through IAppInteract and closes this activity.
        IAppInteract.Companion.statHome(0);
        finish();
    }
}
