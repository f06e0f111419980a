/*
 * View and presenter for mobile login. The presenter requests a verification code and logs in with
 * it, while the view receives the send result, a countdown and the login result.
 */
package com.plugin.game.interfaces;

public interface ISeaLoginRegister {
    interface ISLRView {
        /**
         * 登录结果
         */
        void onLoginResult(boolean isSuccess, String msg);

        /**
         * 发送手机验证码结果
         */
        void onMobileCode(boolean isSend, String message);

        /**
         * 计时
         */
        void onCodeTiming(long secends);
    }

    interface ISLRPresenter {
        void toLogin(String mobile, String code);

        void getMobileCode(String mobile, String code);
    }
}
