/*
 * Edits the user's signature. The text is prefilled from the "sign" extra, a live counter shows
 * the length over 60, and input is cut back to three visible lines. Submit sends non-empty text
 * through MyRequest.updateUserInfo, then toasts and finishes on success or toasts the message on
 * failure. A hint also shows 4 minus the integer in the "time" extra.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.databinding.ActivityEditSignAtureBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class EditSignAtureActivity extends DefFullBackgroundKtActivity<ActivityEditSignAtureBinding> {


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("签名");
        //返回
        getVb().title.icBack.setOnClickListener(v -> {
            finish();
        });
        String time;
        Intent intent = getIntent();
        // The "time" extra must hold a decimal integer, or Integer.parseInt throws and onCreate
        // fails. For example, "1" makes the hint show 3.
        time = intent.getStringExtra("time");
        getVb().tvHintItem1.setText(String.valueOf(4 - Integer.parseInt(time)));
        if (!TextUtils.isEmpty(intent.getStringExtra("sign"))) {
            getVb().etInputUsername.setText(intent.getStringExtra("sign"));
            // The counter is set here by hand because the text watcher is added further down, so
            // this prefill does not trigger it.
            int s = getVb().etInputUsername.length();
            getVb().tvNumber.setText(s + "/60");
        }

        // 提交
        ViewExtKt.setOnFastClickListener(getVb().btnSubmit,(v)->{
            btnSubmit();
            return null;
        });

        //输入监听
        getVb().etInputUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher only displays the count; it enforces no 60-character limit itself.
                int inputLength = getVb().etInputUsername.length();
                getVb().tvNumber.setText(inputLength + "/60");
                // When the text wraps past three lines, getLineVisibleEnd(2) gives the end offset
                // of the third line (index 2). The text is cut there and the cursor is moved to
                // the end. Calling setText here runs this watcher again, but that second pass
                // stops because the line count is now at most three.
                if (getVb().etInputUsername.getLineCount() > 3) {
                    int end = getVb().etInputUsername.getLayout().getLineVisibleEnd(2);
                    String trimmedText = getVb().etInputUsername.getText().subSequence(0, end).toString();
                    getVb().etInputUsername.setText(trimmedText);
                    getVb().etInputUsername.setSelection(trimmedText.length());
                }
            }
        });
    }

    @Override
    protected void bindData() {

    }

    private void btnSubmit() {
        // Only an exactly empty string is rejected; text made only of spaces is still submitted.
        if (String.valueOf(getVb().etInputUsername.getText()).isEmpty()) {
            Toast.makeText(getApplicationContext(), "签名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfoBean infoBean = new UserInfoBean();
        infoBean.setSignature(String.valueOf(getVb().etInputUsername.getText()));
        MyRequest.updateUserInfo(infoBean, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                Toast.makeText(getApplicationContext(), "修改签名成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
