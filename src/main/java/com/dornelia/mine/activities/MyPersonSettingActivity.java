/*
 * Personalization settings screen holding one checkbox whose state is kept in the boolean
 * preference "MyPersonSettingCheck".
 */
package com.dornelia.mine.activities;

import android.os.Bundle;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.sp.SpBoolean;
import com.dornelia.mine.databinding.ActivityMyPersonSettingBinding;

public class MyPersonSettingActivity extends DefFullBackgroundKtActivity<ActivityMyPersonSettingBinding> {
    private final static String TAG = "AboutActivity";
    private final SpBoolean checked = new SpBoolean("MyPersonSettingCheck");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("个性化设置");
        getVb().title.icBack.setOnClickListener(v -> finish());
        // The click listener stores the state after the toggle. Calling setChecked on the next
        // line does not fire it, so opening the screen writes nothing.
        getVb().check.setOnClickListener(v -> checked.setSpValue(getVb().check.isChecked()));
        // Shows true when no value has been stored yet.
        getVb().check.setChecked(checked.getSpValueDefault(true));
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
