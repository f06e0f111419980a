/*
 * Privacy settings menu that opens a separate screen for each row: tvPrivacySetting opens
 * MyPrivacyPermissionActivity, tvPerson opens MyPersonSettingActivity and tvBlacklist opens
 * MyBlackListActivity. It uses the viewBinding field of DefFullBackgroundActivity rather than
 * getVb().
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.script.bases.DefFullBackgroundActivity;
import com.dornelia.mine.databinding.ActivityMyPrivacySettingBinding;

public class MyPrivacySettingActivity extends DefFullBackgroundActivity<ActivityMyPrivacySettingBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding.title.autoTitle.setText("隐私设置");
        viewBinding.tvPrivacySetting.setOnClickListener(this::openConfig);
        viewBinding.title.icBack.setOnClickListener(v -> finish());
        viewBinding.tvPerson.setOnClickListener(v -> {
            startActivity(new Intent(this, MyPersonSettingActivity.class));
        });
        viewBinding.tvBlacklist.setOnClickListener(v -> startActivity(new Intent(this, MyBlackListActivity.class)));
        // The error-log row is always hidden on this screen.
        viewBinding.errorLogs.setVisibility(View.GONE);
    }

    private void openSettings(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    private void openConfig(View view) {
        startActivity(new Intent(this, MyPrivacyPermissionActivity.class));
    }
}
