/*
 * Drives one-key sign-in in two passes through a single token listener. checkEnvAvailable first
 * reports whether the device supports it, then getLoginToken reports the login token, and onToken
 * tells the two answers apart by result code. The token is exchanged through LoginRequest. Success
 * opens the invite-code page or home, while failure, like any SDK error, closes the auth page and
 * hands over to LoginActivity. Every exit path finishes this activity, and uiConfig is resumed and
 * released along with it.
 */
package com.dornelia.login.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.script.kts.activity.DefFullBackgroundKtActivity;
import com.dornelia.interact.app.IAppInteract;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.login.bean.TokenReq;
import com.dornelia.login.config.AuthPageConfig;
import com.dornelia.login.config.BaseUIConfig;
import com.dornelia.login.databinding.ActivityOneKeyLoginDelayBinding;
import com.dornelia.login.net.LoginDataUtil;
import com.dornelia.login.net.LoginRequest;
import com.dornelia.login.utils.Constant;
import com.service.access.interfaces.DataCallBack;
import com.umeng.umverify.UMResultCode;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

/**
 * 一键登录入口：先检查本机能否一键登录，能则拉起授权页，拿到 token 后换取用户；
 * 不能（或失败）时转到手机号验证码登录 LoginActivity。
 */
public class OneKeyLoginDelayActivity extends DefFullBackgroundKtActivity<ActivityOneKeyLoginDelayBinding> {
    /**
     * 授权页上"其他号码登录"以此请求码打开 LoginActivity（见 CustomViewConfig）
     */
    private static final int REQUEST_SWITCH = 1002;
    /**
     * Timeout handed to getLoginToken when the auth page is opened.
     */
    private static final int TOKEN_TIMEOUT = 5000;

    private UMVerifyHelper authHelper;
    private AuthPageConfig uiConfig;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // Both the environment check and the token request answer here. runOnUiThread moves the
        // page and activity calls onto the main thread.
        UMTokenResultListener tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                runOnUiThread(() -> onToken(UMTokenRet.fromJson(ret)));
            }

            @Override
            public void onTokenFailed(String ret) {
                // Any failure, of the check or of the token, leaves one-key login. The auth page
                // is quit before LoginActivity starts.
                runOnUiThread(() -> {
                    authHelper.quitLoginPage();
                    toPhoneLogin();
                });
            }
        };
        // The helper is bound to the listener above. The secret is set before checkEnvAvailable,
        // which runs last in init.
        authHelper = UMVerifyHelper.getInstance(this, tokenListener);
        authHelper.setAuthSDKInfo(Constant.AUTH_SECRET);
        // Handles the third-party buttons on the custom auth page. WeChat only shows a toast and
        // keeps the page open; Alipay quits it and goes to LoginActivity.
        uiConfig = BaseUIConfig.init(Constant.UI_TYPE.CUSTOM_VIEW, this, authHelper, new BaseUIConfig.OnThreeLoginCallBack() {
            @Override
            public void onWx() {
                Toast.makeText(OneKeyLoginDelayActivity.this, "暂未开通微信登录", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onZfb() {
                // 支付宝登录在手机号登录页
                authHelper.quitLoginPage();
                toPhoneLogin();
            }
        });
        // Starts the flow. The answer arrives in onTokenSuccess with CODE_ERROR_ENV_CHECK_SUCCESS,
        // or in onTokenFailed.
        authHelper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN);
    }

    @Override
    protected void bindData() {

    }

    private void onToken(UMTokenRet tokenRet) {
        // A null parse result is ignored and the current screen stays as it is.
        if (tokenRet == null) return;
        if (UMResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
            // 可以一键登录：拉起授权页
            uiConfig.configAuthPage(String.valueOf(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT));
            authHelper.getLoginToken(this, TOKEN_TIMEOUT);
        } else if (UMResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
            // Detaches the SDK's auth listener before the network exchange. The auth page is quit
            // only when the exchange answers.
            authHelper.setAuthListener(null);
            loginWithToken(tokenRet.getToken());
        }
    }

    /**
     * 用一键登录的 token 换取用户，带上已绑定的支付宝/微信 id
     */
    private void loginWithToken(String token) {
        // Reads the stored user twice to attach the Alipay and WeChat ids, which are passed on
        // even when null.
        TokenReq req = new TokenReq(token, LoginDataUtil.getUser().getAlId(), LoginDataUtil.getUser().getWxId());
        LoginRequest.getUmengMobileInfo(req, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(@NonNull UserInfoBean data) {
                authHelper.quitLoginPage();
                // 没有昵称的新用户先填邀请码，否则进首页
                if (TextUtils.isEmpty(LoginDataUtil.getUser().getNickName())) {
                    startActivity(new Intent(OneKeyLoginDelayActivity.this, LoginInviteCodeActivity.class));
                } else {
                    IAppInteract.Companion.statHome(0);
                }
                finish();
            }

            @Override
            public void onFailed(int code, @NonNull String message) {
                Toast.makeText(OneKeyLoginDelayActivity.this, message, Toast.LENGTH_SHORT).show();
                authHelper.quitLoginPage();
                toPhoneLogin();
            }
        });
    }

    /**
     * 转到手机号登录；OnKeyLogin=false，返回键不再回到这里
     */
    private void toPhoneLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("OnKeyLogin", false);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (uiConfig != null) uiConfig.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从授权页换号去了 LoginActivity，那边返回时会另开一键登录页
        if (requestCode == REQUEST_SWITCH) {
            // Any result code, cancel included, finishes this page.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the forwarding in onResume. The call is skipped when uiConfig was never
        // assigned.
        if (uiConfig != null) uiConfig.release();
    }
}
