/*
 * Account and security screen: sets the title, wires the back icon to finish, and opens
 * MyLogoutActivity when the logout row is tapped.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.mine.databinding.ActivityMySettingAccountBinding;

public class MySettingAccountActivity extends DefFullBackgroundActivity<ActivityMySettingAccountBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.title.autoTitle.setText("账号与安全");
        viewBinding.title.icBack.setOnClickListener(v -> finish());
        viewBinding.tvLogout.setOnClickListener(v -> {
            startActivity(new Intent(this, MyLogoutActivity.class));
        });
    }
}
