/*
 * Phone-code login contract: the presenter requests codes and logs in, and the view gets countdown
 * ticks, code results and login results.
 */
package com.dornelia.login.interfaces;

public interface ISeaLoginRegister {

    interface ISLRView {
        void onCodeTiming(long l);
        void onMobileCode(boolean success, String msg);
        void onLoginResult(boolean success, String msg);
    }

    interface ISLRPresenter {
        void getMobileCode(String phone, String countryId);
        void toLogin(String phone, String code);
    }

}
