/*
 * Drives phone-number login: it checks the number and the network, requests an SMS code, runs a
 * 60-second resend countdown, and submits the number with the code to log in. Results go to a
 * weakly held view. The countdown runs on a Timer thread and posts each tick through a main-looper
 * Handler, so the view is only called on the main thread. startCodeTimeCountDown and
 * stopCodeTimeCountDown share the timer, timerTask and codeTimeCountDown fields.
 */
package com.dornelia.login.presenters;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.common.script.utils.CheckUtil;
import com.common.script.utils.NetUtil;
import com.common.script.utils.ResUtil;
import com.common.script.utils.SPUtil;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.login.R;
import com.dornelia.login.interfaces.ISeaLoginRegister;
import com.dornelia.login.net.LoginRequest;
import com.service.access.interfaces.DataCallBack;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class LoginRegisterPImpl implements ISeaLoginRegister.ISLRPresenter {

    private static final String TAG = "LoginRegisterPresent";

    private WeakReference<ISeaLoginRegister.ISLRView> loginModel;
    // 计时器
    private Timer timer;
    private TimerTask timerTask;

    // 倒计时时间（ms）
    private long codeTimeCountDown;
    // 倒计时步长
    private static final long COUNT_DOWN_STEP = 1000;
    // 最小时间差
    private static final long MIN_TIME_DIFFERENCE = 60 * 1000;
    private long mobileCodeTime;

    /**
     * Message -1 reports that the countdown ended; message 0 reports the remaining whole seconds,
     * for example 60000 ms as 60. The handler reads codeTimeCountDown when it runs, and by then
     * the timer thread may already have lowered it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (loginModel != null && loginModel.get() != null) {
            switch (msg.what) {
                case -1:
                    // code time is stop
                    loginModel.get().onCodeTiming(-1);
                    break;
                case 0:
                    // code time count down
                    loginModel.get().onCodeTiming(codeTimeCountDown / 1000);
                    break;
            }
        }
        return false;
    });

    public LoginRegisterPImpl(ISeaLoginRegister.ISLRView loginView) {
        this.loginModel = new WeakReference<>(loginView);
    }

    private void getMobileCodeError(String message) {
        if (loginModel != null && loginModel.get() != null) {
            loginModel.get().onMobileCode(false, message);
        }
    }

    private void onLoginError(String message) {
        if (loginModel != null && loginModel.get() != null) {
            loginModel.get().onLoginResult(false, message);
        }
    }

    @Override
    public void getMobileCode(String countryCode, String mobileNumber) {
        // check common
        if (!CheckUtil.checkPhoneNumber(countryCode, mobileNumber)) {
            getMobileCodeError(ResUtil.getString(R.string.check_phone_prompt));
            return;
        }

        // check net connect
        if (!NetUtil.isNetConnect()) {
            getMobileCodeError(ResUtil.getString(R.string.check_network_error));
            return;
        }

        // save mobile number
        SPUtil.putString("u_last_phone_number", mobileNumber);

        // start count down
        this.codeTimeCountDown = MIN_TIME_DIFFERENCE;
        startCodeTimeCountDown();

        // remember when the code was requested
        mobileCodeTime = System.currentTimeMillis();

        LoginRequest.getMobileCode(mobileNumber, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (loginModel != null && loginModel.get() != null) {
                    // The request time is stored only on success, and only while the view is still
                    // alive.
                    SPUtil.putLong("u_last_phone_code", System.currentTimeMillis());
                    loginModel.get().onMobileCode(true, ResUtil.getString(R.string.login_mobile_code_success));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Log.e(TAG, "getMobileCode fail code : " + code + " ; message : " + message);
                getMobileCodeError(message);
            }
        });
    }

    @Override
    public void toLogin(String mobileNumber, String mobileCode) {
        // check net connect
        if (!NetUtil.isNetConnect()) {
            onLoginError(ResUtil.getString(R.string.check_network_error));
            return;
        }

        // Only the network is checked here; the number and code go to the request unvalidated.
        LoginRequest.businessToLogin(mobileNumber, mobileCode, new DataCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean response) {
                if (loginModel != null && loginModel.get() != null) {
                    loginModel.get().onLoginResult(true, ResUtil.getString(R.string.login_success));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                onLoginError(message);
            }
        });

    }

    /**
     * Any running task and timer are cancelled first, so a repeated request restarts at 60 seconds
     * instead of running two countdowns at once. A cancelled Timer cannot be reused, so a new one
     * is created each time.
     */
    private void startCodeTimeCountDown() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The first tick fires at once, with no delay, and reports the full time before
                // subtracting. With a 1000 ms step, 60000 ms gives 60 ticks, and the 60th
                // subtraction reaches 0 and stops the countdown.
                mainHandler.sendEmptyMessage(0);
                codeTimeCountDown -= COUNT_DOWN_STEP;
                if (codeTimeCountDown <= 0) {
                    // This runs on the Timer's own thread; Timer allows cancelling from inside one
                    // of its tasks.
                    stopCodeTimeCountDown();
                }
            }
        };
        timer.schedule(timerTask, 0, COUNT_DOWN_STEP);
    }

    /**
     * The -1 message is sent only if a countdown was running. The fields are then nulled, so a
     * second call sends nothing.
     */
    public void stopCodeTimeCountDown() {
        if (timer != null && timerTask != null) {
            timerTask.cancel();
            timer.cancel();
            mainHandler.sendEmptyMessage(-1);
        }
        timerTask = null;
        timer = null;
    }

}
