/*
 * Shows the account deletion screen: the masked bound phone, a link that opens the deletion
 * agreement in WebActivity, and a button that opens MyLogoutVerifyActivity only once the agreement
 * box is checked.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.common.script.activitys.WebActivity;
import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.databinding.ActivityMyLogoutBinding;

public class MyLogoutActivity extends DefFullBackgroundKtActivity<ActivityMyLogoutBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getVb().title.autoTitle.setText("注销账号");
        getVb().title.icBack.setOnClickListener(v->finish());
        // The surrounding view toggles the radio button, so tapping anywhere on it flips
        // agreement.
        getVb().viewChecked.setOnClickListener(this::checkAgree);

        // Masks the middle digits, e.g. 13812345678 shows as +86 138****5678; the phone needs at
        // least eight characters or substring throws.
        getVb().tvLayoutContent.setText("+86 " + ILoginInteract.Companion.getPhone().substring(0, 3) + "****"
                + ILoginInteract.Companion.getPhone().substring(7) + "绑定的账号");
        ViewExtKt.setOnFastClickListener(getVb().tvLogout, view -> {
            openVerify();
            return null;
        });
        getVb().logoutAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "https://cdn.example/user/common/logoutAccountAgreeMent.html");
            intent.putExtra("name","账户注销协议");
            getContext().startActivity(intent);
        });
    }

    private void openVerify() {
        // Without the box checked a toast asks the user to agree, and the verify screen is not
        // opened.
        if(getVb().radioCheck.isChecked()){
            Intent intent = new Intent(this, MyLogoutVerifyActivity.class);
            startActivity(intent);
        }else {
            Toast.makeText(this, "请勾选同意协议", Toast.LENGTH_SHORT).show();
        }
    }

    private void checkAgree(View view) {
        getVb().radioCheck.setChecked(!getVb().radioCheck.isChecked());
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
