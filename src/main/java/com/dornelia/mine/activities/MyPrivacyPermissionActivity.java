/*
 * Privacy permission screen: sets the title, wires the back icon to finish, and routes clicks on
 * configItem1 to phoneInfoConfig through initData.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.view.View;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.mine.databinding.ActivityMyPrivacyPermissionBinding;

public class MyPrivacyPermissionActivity extends DefFullBackgroundKtActivity<ActivityMyPrivacyPermissionBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("隐私设置");
        getVb().title.icBack.setOnClickListener(v -> finish());
        // initData runs after super.onCreate, which is where getVb() gets the binding it needs.
        initData();
    }

    private void initData() {
        getVb().configItem1.setOnClickListener(this::phoneInfoConfig);
    }

    private void phoneInfoConfig(View view) {
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
