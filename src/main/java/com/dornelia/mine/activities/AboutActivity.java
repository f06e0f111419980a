/*
 * Shows the about screen: it sets the title, wires the back, feedback, privacy-policy,
 * service-agreement and version-check taps, and displays the installed version name. Both
 * agreement taps open WebActivity with a "url" and a "name" extra. All wiring happens in onCreate
 * after super.onCreate, while init and bindData stay empty.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.common.script.activitys.WebActivity;
import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.interact.app.IAppInteract;
import com.dornelia.mine.databinding.ActivityAboutBinding;

public class AboutActivity extends DefFullBackgroundKtActivity<ActivityAboutBinding> {
    private static final String TAG = "AboutActivity";

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("关于旦旦星球");
        //返回
        getVb().title.icBack.setOnClickListener(v -> finish());
        //打开意见反馈
        getVb().tvFeedback.setOnClickListener(this::openFeedBack);

        String versionName;
        try {
            // The version name comes from the PackageManager entry for this app's own package. If
            // that lookup throws NameNotFoundException, the error is only logged and tvVersion
            // keeps its layout text.
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            getVb().tvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "onCreate: " + e);
        }

        getVb().tvPrivacyAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url","https://assets.example/user/common/privacyAgreeMent.html");
            intent.putExtra("name","隐私政策");
            getContext().startActivity(intent);
        });

        getVb().tvServerAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url","https://assets.example/user/common/vasPayAgreeMent.html");
            intent.putExtra("name","服务协议");
            getContext().startActivity(intent);
        });

        getVb().tvCheckVersion.setOnClickListener(v->{
            // The version check and any dialog are delegated to IAppInteract.Companion_2. This
            // screen does nothing with the result.
            IAppInteract.Companion_2.checkAndShowVersionDialog();
        });
    }

    @Override
    protected void bindData() {

    }

    /**
     * Matches View.OnClickListener so it can be passed as a method reference. The view argument is
     * ignored.
     */
    private void openFeedBack(View view) {
        Intent intent = new Intent(this, MyAboutFeedBackActivity.class);
        startActivity(intent);
    }
}
