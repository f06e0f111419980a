/*
 * Lets the user pick a birth date and submit it. The screen prefills tvDatetime from the "birth"
 * extra, and the date picker overwrites it with a padded year-month-day string. Submit sends that
 * text as the only field of a new UserInfoBean through MyRequest.updateUserInfo. On success it
 * toasts and finishes; on failure it toasts the returned message and stays open.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.TimePickerCustom;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.databinding.ActivityEditBirthdayBinding;
import com.dornelia.mine.net.MyRequest;
import com.service.access.interfaces.DataCallBack;

public class EditBirthdayActivity extends DefFullBackgroundKtActivity<ActivityEditBirthdayBinding> {


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("出生日期");
        Intent intent = getIntent();
        // A missing or empty extra leaves the layout's default text in tvDatetime.
        if (!TextUtils.isEmpty(intent.getStringExtra("birth"))) {
            getVb().tvDatetime.setText(intent.getStringExtra("birth"));
        }
        //返回
        getVb().title.icBack.setOnClickListener(v -> { finish(); });
        //选择birthday
        getVb().tvDatetime.setOnClickListener(this::loadingBirth);

        // 提交
        ViewExtKt.setOnFastClickListener(getVb().btnSubmit,(v)->{
            // The Kotlin callback expects a return value, so the Java lambda returns null.
            btnSubmit();
            return null;
        });
    }

    @Override
    protected void bindData() {

    }

    private void btnSubmit() {
        UserInfoBean infoBean = new UserInfoBean();
        // Whatever text the view holds at this moment is sent. If no date was picked, that is the
        // prefilled or layout text.
        infoBean.setBirthday((String) getVb().tvDatetime.getText());
        MyRequest.updateUserInfo(infoBean, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                Toast.makeText(getApplicationContext(),"修改生日成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }


    //出生日期
    private void loadingBirth(View view) {
        TimePickerCustom timePickerCustom = new TimePickerCustom(this, (year, month, day) -> {
            Log.i("timePickerCustom", year + "------" + month + "--------" + day);
            String mon = String.valueOf(month);
            String da = String.valueOf(day);
            // Month and day are zero-padded to two digits, but the year is not. For example, year
            // 1998, month 3, day 7 gives "1998-03-07".
            String mons = mon.length() == 1 ? "0" + mon : mon;
            String d = da.length() == 1 ? "0" + da : da;
            getVb().tvDatetime.setText(year + "-" + mons + "-" + d);
        });
        timePickerCustom.show();
    }

}
