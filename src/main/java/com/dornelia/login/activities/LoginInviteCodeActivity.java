/*
 * Invite-code step. Submit trims the typed code and shows a toast if it is empty; otherwise it
 * sends the code to LoginRequest.checkInviteCode. On success the user moves to LoginGenderActivity
 * and this screen closes. On failure the server message is shown and the user stays. The back key
 * is not passed on to the default handling.
 */
package com.dornelia.login.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.login.databinding.ActivityLoginInviteCodeBinding;
import com.dornelia.login.net.LoginRequest;
import com.service.access.interfaces.DataCallBack;

public class LoginInviteCodeActivity extends DefFullBackgroundKtActivity<ActivityLoginInviteCodeBinding> {
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().tvSubmit.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty and is rejected before any
            // request is made.
            String inviteCode = getVb().etInputCode.getText().toString().trim();
            if (!TextUtils.isEmpty(inviteCode)){
                LoginRequest.checkInviteCode(inviteCode, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(@NonNull String data) {
                        // The next step is gender selection. The finish call after it keeps this
                        // screen out of the back stack.
                        Intent intent = new Intent(LoginInviteCodeActivity.this, LoginGenderActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, @NonNull String message) {
                        // Shows the message from the server as given; the typed code is left in
                        // place so the user can correct it.
                        Toast.makeText(LoginInviteCodeActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }else {
                Toast.makeText(this, "邀请码不可为空", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without calling super, so the key never reaches the base activity's
        // back handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
