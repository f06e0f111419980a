/*
 * Runs the main login screen, covering phone number with SMS code, and Alipay authorization. init
 * creates the main-login presenter, asks it for the country from the device locale and wires the
 * clicks. Sending a code validates the number, starts a local 60-second countdown on tvCodeTime
 * and requests the code. Phone login needs a number, a code and the agreement flag before calling
 * toLogin. Both login paths send a user without a stored nickname to LoginInviteCodeActivity and
 * anyone else to the home page. The Alipay path fetches an auth string from the server, runs
 * AuthTask on a worker thread, parses auth_code on the main thread and exchanges it with the
 * server.
 */
package com.dornelia.login.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alipay.sdk.app.AuthTask;
import com.common.script.activitys.WebActivity;
import com.common.script.utils.HandlerUtil;
import com.common.script.utils.ResUtil;
import com.dornelia.base.ext.view.ViewExtKt;
import com.dornelia.base.fragment.BaseKtFragment;
import com.dornelia.interact.app.IAppInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.login.R;
import com.dornelia.login.activities.LoginInviteCodeActivity;
import com.dornelia.login.activities.RegionSelectActivity;
import com.dornelia.login.databinding.FragmentMainLoginBinding;
import com.dornelia.login.interfaces.IMainLogin;
import com.dornelia.login.interfaces.ISeaLoginRegister;
import com.dornelia.login.net.LoginDataUtil;
import com.dornelia.login.net.LoginRequest;
import com.dornelia.login.presenters.LoginRegisterPImpl;
import com.dornelia.login.presenters.MainLoginPImpl;
import com.dornelia.login.util_zfb.AuthResult;
import com.service.access.beans.WorldRegion;
import com.service.access.interfaces.DataCallBack;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginFragment extends BaseKtFragment<FragmentMainLoginBinding> implements IMainLogin.IMainLoginView, ISeaLoginRegister.ISLRView {
    private IMainLogin.IMainLoginPresenter loginPresenter;
    private ISeaLoginRegister.ISLRPresenter islrPresenter;

    /**
     * Written both by the presenter's setCurrentCountry callback and by the region picker result.
     */
    private WorldRegion.RegionPhone regionPhone;
    /**
     * Number of countdown ticks elapsed; it changes only inside runnables posted to the UI thread.
     */
    private int timeCount;
    /**
     * A null timer means no countdown is running, and startTime relies on this to ignore repeated
     * starts.
     */
    private Timer timer;
    private TimerTask timerTask;

    private static final String TAG = "LoginFragment";

    /**
     * Mirrors radioCheck through onChecked; onPhoneLogin reads this flag, while getZfbLogin reads
     * the checkbox directly.
     */
    private boolean agree_checked = false;

    //国家/地区选择结果回调
    private ActivityResultLauncher<Intent> resultLauncher;
    @Override
    protected void bindData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取出点击的国家/地区
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result that carries data replaces regionPhone; a cancelled pick keeps the
            // previous value.
            if(result.getData() != null && result.getResultCode() == Activity.RESULT_OK){
                regionPhone = (WorldRegion.RegionPhone) result.getData().getSerializableExtra("country");
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        loginPresenter = new MainLoginPImpl(this);
        // getCountry() gives the locale's region code, which can be empty; the presenter's answer
        // comes back through setCurrentCountry.
        loginPresenter.getCurrentCountry(Locale.getDefault().getCountry());

        // 当收集验证码
        ViewExtKt.setOnFastClickListener(getVb().tvCodeTime,v -> {
            commitPhone();
            return null;
        });
        // 当点击登录
        ViewExtKt.setOnFastClickListener(getVb().ivPhoneLogin,v -> {
            onPhoneLogin();
            return null;
        });
        getVb().radioCheck.setOnCheckedChangeListener(this::onChecked);
        getVb().tvCountryPrefix.setOnClickListener(this::onSelectedCountry);
        // Toggling radioCheck here fires onChecked, which keeps agree_checked in step with the
        // box.
        getVb().viewChecked.setOnClickListener(this::checkAgree);

        ViewExtKt.setOnFastClickListener(getVb().zfbLogin,v -> {
            getZfbLogin();
            return null;
        });

        getVb().privacyPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "https://static.example/user/common/privacyAgreeMent.html");
            intent.putExtra("name","隐私政策");
            getContext().startActivity(intent);
        });
        getVb().userAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", "https://static.example/user/common/userAgreement.html");
            intent.putExtra("name","用户协议");
            getContext().startActivity(intent);
        });

    }

    private void getWxLogin() {

        Toast.makeText(getContext(), "暂未开通微信登录", Toast.LENGTH_SHORT).show();

    }

    private void getZfbLogin() {
        // Alipay login requires the agreement box to be checked; the stored user is cleared before
        // a new authorization starts.
        if (getVb().radioCheck.isChecked()) {
            LoginDataUtil.clearUser();
            authV2();
        } else {
            Toast.makeText(getContext(), "请同意服务条款", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 支付宝授权
     */
    private void authV2() {
        // The server first supplies the auth info string that AuthTask.authV2 expects.
        LoginRequest.aliPayUserInfoAuth(new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // authV2 blocks until the Alipay flow returns, so it runs on a new thread, and all
                // result handling and view access are posted back to the main thread.
                Runnable authRunnable = () -> {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(getActivity());
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(data, true);
                    HandlerUtil.postMain(() -> {
                        AuthResult authResult = new AuthResult(result, true);
                        String resultStatus = authResult.getResultStatus();
                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // The result is an "&"-separated list of key=value pairs; for example,
                            // "a=1&auth_code=XYZ&b=2" yields authCode "XYZ". If no pair has the
                            // key, authCode stays "".
                            String[] split = authResult.getResult().split("&");
                            String authCode = "";
                            for (String s : split) {
                                Log.d(TAG, "handleMessage: " + s.split("=")[0]);
                                if (s.split("=")[0].equals("auth_code")) {
                                    authCode = s.split("=")[1];
                                }
                            }
                            LoginRequest.aliPayUserInfoShare(authCode, new DataCallBack<UserInfoBean>() {
                                @Override
                                public void onSuccess(UserInfoBean data) {
                                    Log.d(TAG, "onSuccess: " + data.getAlId());
                                    // A null alId follows the same nickname check as phone login.
                                    // A non-null, non-zero alId hides the third-party section and
                                    // the Alipay button. An alId of 0 changes nothing.
                                    if (data.getAlId() == null) {
                                        if (TextUtils.isEmpty(LoginDataUtil.getUser().getNickName())) {
                                            Intent intent = new Intent(getContext(), LoginInviteCodeActivity.class);
                                            startActivity(intent);
                                        }else{
                                            toNextMainPager();
                                        }
                                    } else if (data.getAlId() != null && data.getAlId() != 0) {
                                        getVb().threeText.setVisibility(View.GONE);
                                        getVb().zfbLogin.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    Log.d(TAG, "onFailed: " + msg);
                                }
                            });
                        } else {
                            // 其他状态值则为授权失败
                            Log.d(TAG, "handleMessage: " + authResult);
                        }

                    });
                };

                // Each successful server response starts its own thread.
                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.d(TAG, "ccccc: " + msg);
            }
        });
    }

    private void onChecked(CompoundButton buttonView, boolean isChecked) {
        this.agree_checked = isChecked;
    }

    private void onPhonePassword(View view) {
    }

    /**
     * 点击登录
     */
    private void onPhoneLogin() {
        // Checks run in order: an empty number, then number format, then an empty code, then
        // agreement; the first failure shows its toast and stops.
        if (TextUtils.isEmpty(getVb().etCountryPhone.getText())) {
            Toast.makeText(getContext(), getResources().getString(R.string.login_no_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneNumber = getVb().etCountryPhone.getText().toString();
        // Validation uses the fixed prefix "86", not regionPhone.
        boolean isPhoneRight = loginPresenter.checkPhoneNumber("86", phoneNumber);

        if (isPhoneRight) {
            if (TextUtils.isEmpty(getVb().etInputCode.getText())) {
                Toast.makeText(getContext(), getResources().getString(R.string.login_no_code), Toast.LENGTH_SHORT).show();
                return;
            }

            if (agree_checked) {
                if (islrPresenter == null) islrPresenter = new LoginRegisterPImpl(this);
                islrPresenter.toLogin(phoneNumber, getVb().etInputCode.getText().toString());
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.check_agreement), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.check_phone_prompt), Toast.LENGTH_SHORT).show();
        }
    }

    private void onSelectedCountry(View v) {
        Intent intent = new Intent(getContext(), RegionSelectActivity.class);
        resultLauncher.launch(intent);
    }

    /**
     * 发送验证码
     */
    private void commitPhone() {
        if (TextUtils.isEmpty(getVb().etCountryPhone.getText())) {
            Toast.makeText(getContext(), getResources().getString(R.string.login_no_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneNumber = getVb().etCountryPhone.getText().toString();
        boolean isPhoneRight = loginPresenter.checkPhoneNumber("86", phoneNumber);

        if (isPhoneRight) {
            // The countdown starts before the request is sent and regardless of its outcome;
            // onMobileCode reports only failures.
            if (islrPresenter == null) this.islrPresenter = new LoginRegisterPImpl(this);
            startTime();
            islrPresenter.getMobileCode("86", phoneNumber);
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.check_phone_prompt), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setCountryPhones(List<WorldRegion.RegionPhone> countryPhones) {

    }

    @Override
    public void setCurrentCountry(WorldRegion.RegionPhone regionPhone) {
        this.regionPhone = regionPhone;
    }

    @Override
    public void setWorldCountry(WorldRegion worldRegion) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps the timer thread from posting updates after the
        // fragment is destroyed.
        loginPresenter.clear();
        stopTime();
    }

    private void startTime() {
        // While a countdown is running, a second call does not restart it.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the text update and counter are
                    // posted to the view's UI thread. The first tick shows "60s", and once
                    // timeCount reaches 60 the countdown stops.
                    getVb().tvCodeTime.post(() -> {
                        getVb().tvCodeTime.setText((60 - timeCount) + "s");
                        timeCount++;
                        if (timeCount >= 60) stopTime();
                    });

                }
            };
            timeCount = 0;
            // No initial delay, then one tick every 1000 ms.
            timer.schedule(timerTask, 0, 1000);
        }
    }

    private void stopTime() {
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so both objects are dropped and startTime
            // builds fresh ones next time.
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
            timeCount = 0;
            // Restores the "retrieve" label so the user can request another code.
            getVb().tvCodeTime.setText(ResUtil.getString(R.string.code_phone_retrieve));
        }
    }

    /**
     * 获取手机Code回调
     */
    @Override
    public void onMobileCode(boolean isSend, String message) {
        Log.d(TAG, "onMobileCode: 123");
        // A successful send is silent, since the countdown is already showing.
        if (!isSend) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 手机号码登录结果返回
     */
    @Override
    public void onLoginResult(boolean isSuccess, String message) {
        if (isSuccess) {
            // After a successful phone login, a stored user with no nickname goes to the
            // invite-code screen instead of home.
            if (TextUtils.isEmpty(LoginDataUtil.getUser().getNickName())) {
                Intent intent = new Intent(getContext(), LoginInviteCodeActivity.class);
                startActivity(intent);
            }else{
                // 跳到下一个主页面
                toNextMainPager();
            }

        } else {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The countdown is driven locally by startTime, so this presenter callback does nothing.
     */
    @Override
    public void onCodeTiming(long countTime) {

    }

    private void toNextMainPager() {
        IAppInteract.Companion.statHome(0);
    }

    /**
     * 选中条款事件
     */
    private void checkAgree(View view) {
        // Inverting radioCheck fires onChecked, so agree_checked follows this tap as well.
        getVb().radioCheck.setChecked(!getVb().radioCheck.isChecked());
    }
}
