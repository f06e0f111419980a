/*
 * Lets the user choose a gender by tapping the man or women image, which the code drives as a
 * one-of-two pair of check boxes. Submit sends "M" or "F" in a new UserInfoBean through
 * MyRequest.updateUserInfo. On success it toasts and finishes; on failure it toasts the message
 * and stays. No box is preselected from the intent.
 */
package com.dornelia.mine.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.databinding.ActivityEditGenderBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class EditGenderActivity extends DefFullBackgroundKtActivity<ActivityEditGenderBinding> {
    private String gender = ""; // 选择男传递M，女传递F


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("性别选择");
        //返回
        getVb().title.icBack.setOnClickListener(v -> {
            finish();
        });

        // initData registers the image tap listeners, so it must run before the user can use the
        // images.
        initData();
        // 提交
        ViewExtKt.setOnFastClickListener(getVb().btnSubmit,(v)->{
            btnSubmit();
            return null;
        });
    }

    @Override
    protected void bindData() {

    }

    private void btnSubmit() {
        // Read again at submit time, so the value set in initData is not what gets sent. With
        // neither box checked nothing is sent; otherwise anything but the man box is sent as "F".
        if (!getVb().checkMan.isChecked() && !getVb().checkWomen.isChecked()) {
            return;
        }
        // If both boxes are somehow checked, the man box wins and "M" is sent.
        gender = getVb().checkMan.isChecked() ? "M" : "F";
        UserInfoBean infoBean = new UserInfoBean();
        infoBean.setGender(gender);
        MyRequest.updateUserInfo(infoBean, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                Toast.makeText(getApplicationContext(),"修改性别成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each image tap checks its own box and clears the other, so selecting through the images
     * leaves exactly one box checked.
     */
    private void initData() {
        //imgMan
        getVb().imgMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVb().checkMan.setChecked(true);
                getVb().checkWomen.setChecked(false);
            }
        });
        //imgWomen
        getVb().imgWomen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVb().checkMan.setChecked(false);
                getVb().checkWomen.setChecked(true);
            }
        });
        // With neither box checked at setup, this evaluates to "F".
        gender = getVb().checkMan.isChecked() ? "M" : "F";

    }
}
