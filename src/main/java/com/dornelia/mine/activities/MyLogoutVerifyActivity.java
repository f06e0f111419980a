/*
 * Account-deletion screen: the user enters a phone number, requests an SMS code, picks a deletion
 * reason from a bottom sheet, and confirms in a dialog before MyRequest.logout is sent.
 * commitPhone and logOutSubmit run the same empty and region-86 phone checks before any request is
 * made. Requesting a code starts a 60-second countdown on tvCodeTime, driven by a Timer whose
 * ticks are posted back to the view. A successful logout clears the stored user, writes two
 * preference values and opens the login screen. onDestroy stops any running countdown.
 */
package com.dornelia.mine.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.common.script.dialogs.CustomDialog;
import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.common.script.utils.CheckUtil;
import com.common.script.utils.SPUtil;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.interact.login.ILoginInteract;
import com.dornelia.mine.beans.DialogBtnData;
import com.dornelia.mine.beans.req.LogoutReq;
import com.dornelia.mine.databinding.ActivityMyLogoutVerifyBinding;
import com.dornelia.mine.net.MyRequest;
import com.dornelia.mine.util.BottomDialog;
import com.service.access.beans.WorldRegion;
import com.service.access.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyLogoutVerifyActivity extends DefFullBackgroundKtActivity<ActivityMyLogoutVerifyBinding> {
    private static final String TAG = "MyLogoutVerifyActivity";
    /**
     * timer, timerTask and timeCount drive the countdown together: a non-null timer means a
     * countdown is running, and stopTime resets all three.
     */
    private Timer timer;
    private int timeCount;
    private TimerTask timerTask;
    private ActivityResultLauncher<Intent> resultLauncher;
    private WorldRegion.RegionPhone regionPhone;
    /**
     * Created on the first confirmed submit and reused after that, so repeated submits share one
     * dialog instance.
     */
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getVb().title.autoTitle.setText("身份验证");
        getVb().title.icBack.setOnClickListener(v -> finish());
        getVb().reason.setOnClickListener(this::chooseReason);
        // A result is used only when it carries data and its result code is -1
        // (Activity.RESULT_OK); the "country" extra is then stored in regionPhone.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getData() != null && result.getResultCode() == -1) {
                setCurrentCountry(regionPhone = (WorldRegion.RegionPhone) result.getData().getSerializableExtra("country"));
            }
        });
        // Both click handlers return null because the Kotlin listener expects a Unit result.
        ViewExtKt.setOnFastClickListener(getVb().tvCodeTime,view -> {
            commitPhone();
            return null;
        });
        ViewExtKt.setOnFastClickListener(getVb().tvLogoutSubmit,view -> {
            logOutSubmit();
            return null;
        });
    }

    /**
     * Checks run in a fixed order: phone not empty, reason chosen, phone valid for region 86, then
     * code not empty. The first failing check shows its own toast and stops before the dialog
     * opens.
     */
    private void logOutSubmit(){
        if (TextUtils.isEmpty(getVb().etCountryPhone.getText())) {
            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(getVb().tvResonContent.getText())) {
            Toast.makeText(this, "请选择注销原因", Toast.LENGTH_SHORT).show();
            return;
        }
        //默认按中国号码校验
        String mobile = getVb().etCountryPhone.getText().toString();
        // The number is always validated against region "86", whatever regionPhone holds.
        if (CheckUtil.checkPhoneNumber("86", mobile)) {
            //输入验证码
            if (!TextUtils.isEmpty(getVb().etInputCode.getText())) {
                //提交注销原因
                if (customDialog == null) {
                    customDialog = new CustomDialog(getContext());
                }
                customDialog.setContent("提交后将直接注销账号，确认吗？");
                customDialog.show();
                // The listener is replaced on each submit, so it uses the mobile value read in
                // this call. The code and reason are read from the views only when the user
                // confirms.
                customDialog.setConfirmListener((v) -> {
                    LogoutReq req = new LogoutReq();
                    req.setCode(String.valueOf(getVb().etInputCode.getText()));
                    req.setPhone(mobile);
                    req.setReason(String.valueOf(getVb().tvResonContent.getText()));
                    MyRequest.logout(req, new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // The user is cleared before the login screen starts, so the login
                            // flow begins with no stored user.
                            ILoginInteract.Companion_2.clearUser();
                            //清空用户数据后进入登录界面
                            SPUtil.putString("selectTime","5");
                            SPUtil.putString("selectFinishTime","5");
                            ILoginInteract.Companion_2.startLoginActivity(MyLogoutVerifyActivity.this);
                        }
                        @Override
                        public void onFailed(int code, String msg) {
                            Log.d(TAG, "onFailed: " + msg);
                            Toast.makeText(MyLogoutVerifyActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                });
            } else {
                Toast.makeText(this, "请填验证码", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        stopTime();
        super.onDestroy();
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * The reason list is rebuilt on each tap. The clicked position indexes into it, and the title
     * lands in tvResonContent, which logOutSubmit reads as the reason.
     */
    private void chooseReason(View v) {
        List<DialogBtnData> list = new ArrayList<>();
        list.add(new DialogBtnData(1, "安全隐私顾虑"));
        list.add(new DialogBtnData(2, "想要注册新账号"));
        list.add(new DialogBtnData(3, "这是多余账号"));
        BottomDialog dialog = new BottomDialog(getContext(), list);
        dialog.setOnItemClickListener((itemView, position) -> {
            Log.d(TAG, "run: " + position);
            getVb().tvResonContent.setText(list.get(position).getTitle());
        });
        dialog.show();
    }

    /**
     * Sends a code request with type "3" and starts the countdown at once, without waiting for the
     * response. A failure only shows the server message.
     */
    private void commitPhone() {
        if (TextUtils.isEmpty(getVb().etCountryPhone.getText())) {
            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = getVb().etCountryPhone.getText().toString();
        if (CheckUtil.checkPhoneNumber("86", mobile)) {
            MyRequest.getMobileCode(mobile, "3", new DataCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    //请求成功
                }

                @Override
                public void onFailed(int code, String msg) {
                    Log.d(TAG, "onFailed: " + msg);
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
            // The null check inside startTime keeps a single countdown running when this is
            // reached again.
            startTime();
        } else {
            Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    public void setCurrentCountry(WorldRegion.RegionPhone regionPhone) {
        this.regionPhone = regionPhone;
    }

    /**
     * Ticks start at once and repeat every 1000 ms on the Timer thread, and each one posts its UI
     * work to tvCodeTime. The first tick shows "60s" and sets timeCount to 1. The sixtieth tick
     * shows "1s", brings timeCount to 60 and calls stopTime.
     */
    private void startTime() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    getVb().tvCodeTime.post(() -> {
                        getVb().tvCodeTime.setText((60 - timeCount) + "s");
                        timeCount++;
                        if (timeCount >= 60) {
                            stopTime();
                        }
                    });
                }
            };
            timeCount = 0;
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Cancels both the timer and the task, clears them so startTime can begin again, and sets the
     * button text back to its resend label. When no countdown is running it does nothing.
     */
    private void stopTime() {
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
            timeCount = 0;
            getVb().tvCodeTime.setText("重新获取");
        }
    }

    /**
     * Returns a new list of three reason strings on each call.
     */
    private List<String> list(){
        List<String> list = new ArrayList<>();
        list.add("想要注册新账号");
        list.add("这是多余的账号");
        list.add("安全/隐私顾虑");
        return list;
    }
}
