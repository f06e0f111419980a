/*
 * Entry screen that waits for privacy consent, then sends the user to login or home and closes
 * itself.
 */
package com.dornelia.script;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.common.script.bases.BaseActivity;
import com.common.script.utils.SPUtil;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.login.dialog.LoginPrivacyDialog;
import com.dornelia.script.databinding.ActivityMainBinding;
import com.dornelia.script.kts.home.HomeKtActivity;
import com.dornelia.script.utils.ThreeInitUtil;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPaddingStatusBar(false);
        // Without stored consent nothing goes on until the dialog answers. Agree runs initData
        // plus the third-party init that MyApplication skipped, and cancel closes the activity.
        if (!SPUtil.getBoolean("privacyAgree", false)) {
            LoginPrivacyDialog dialog = new LoginPrivacyDialog(getContext(), new LoginPrivacyDialog.OnPrivacyListener() {
                @Override
                public void agree() {
                    initData();
                    ThreeInitUtil.init();
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            dialog.show();
        } else {
            initData();
        }
    }

    /**
     * An empty nickname counts as logged out. Either way this activity finishes, so Back does not
     * return to it.
     */
    private void initData() {
        //判断是否登录
        if (TextUtils.isEmpty(ILoginInteract.Companion.getNickname())) {
            ILoginInteract.Companion.startLoginActivity(this);
        } else {
            Intent intent = new Intent(this, HomeKtActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
