/*
 * Static entry points for the login server calls. Each one takes the LoginServer from the
 * LoginConnection singleton, enqueues the call, and forwards the QueryCallBack outcome to an
 * optional DataCallBack, ignoring a null callback. The login-type calls copy the returned
 * UserInfoBean into the stored User through LoginDataUtil.updateUser before notifying the caller.
 * These are the phone code login, the aliPayUserInfoShare exchange and getMobileInfo. As a result,
 * the stored user is already updated when the caller's onSuccess runs.
 */
package com.dornelia.login.net;

import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.login.bean.ChoiceImageReq;
import com.dornelia.login.bean.PhoneCodeReq;
import com.dornelia.login.bean.TokenReq;
import com.service.access.interfaces.DataCallBack;
import com.service.access.interfaces.QueryCallBack;

import kotlin.Unit;

public class LoginRequest {

    public static void getMobileCode(String phone, DataCallBack<String> callBack) {
        // Always requests with action "1", the login action documented on LoginServer.
        LoginConnection.getInstance().getSeaService().getMobileCode(phone,"1").enqueue(new QueryCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                if (callBack != null) {
                    callBack.onFailed(code, s);
                }
            }
        });
    }

    public static void businessToLogin(String phone, String code, DataCallBack<UserInfoBean> callBack) {
        PhoneCodeReq req = new PhoneCodeReq();
        req.setPhone(phone);
        req.setCode(code);

        // Only a nonzero stored alId or wxId is sent, and null or 0 leaves that request field
        // unset. For example, a stored alId of 0 and a wxId of 42 send only wxId 42.
        if (LoginDataUtil.getUser().getAlId() != null && 0 != LoginDataUtil.getUser().getAlId()){
            req.setAlId(LoginDataUtil.getUser().getAlId());
        }
        if (LoginDataUtil.getUser().getWxId() != null && 0 != LoginDataUtil.getUser().getWxId()){
            req.setWxId(LoginDataUtil.getUser().getWxId());
        }

        LoginConnection.getInstance().getSeaService().getLogin(req).enqueue(new QueryCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                // Overwrites each listed field with the response value, null included, while
                // signature and tag keep their stored values. A response with a non-empty phone
                // and token makes isLogin true and posts the login signal.
                LoginDataUtil.updateUser(data -> {
                    data.setNickName(bean.getNickName());
                    data.setToken(bean.getToken());
                    data.setHeadUrl(bean.getHeadimgUrl());
                    data.setGender(bean.getGender());
                    data.setPhone(bean.getPhone());
                    data.setUid(bean.getUid());
                    data.setAlId(bean.getAlId());
                    data.setWxId(bean.getWxId());
                    data.setId(bean.getId());
                    data.setBirthday(bean.getBirthday());
                    data.setAudio(bean.getAudio());
                    data.setAudioTime(bean.getAudioTime());
                    return Unit.INSTANCE;
                });

                // Runs after the save, so the caller can read the new user through LoginDataUtil.
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                if (callBack != null) {
                    callBack.onFailed(code, s);
                }
            }
        });
    }

    public static void aliPayUserInfoAuth(DataCallBack<String> callBack) {

        // Only relays the string result; nothing is stored.
        LoginConnection.getInstance().getSeaService().aliPayUserInfoAuth().enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (callBack != null) {
                    callBack.onSuccess(s);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                if (callBack != null) {
                    callBack.onFailed(code, s);
                }
            }
        });

    }

    public static void aliPayUserInfoShare(String authCode,DataCallBack<UserInfoBean> callBack) {
        LoginConnection.getInstance().getSeaService().aliPayUserInfoShare(authCode).enqueue(new QueryCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                if (callBack != null) {
                    // The save sits inside the callback check, so with a null callBack nothing is
                    // stored. A non-null nickname triggers the same full copy as the phone login.
                    if (bean.getNickName() != null){

                        LoginDataUtil.updateUser(data -> {
                            data.setNickName(bean.getNickName());
                            data.setToken(bean.getToken());
                            data.setHeadUrl(bean.getHeadimgUrl());
                            data.setPhone(bean.getPhone());
                            data.setGender(bean.getGender());
                            data.setUid(bean.getUid());
                            data.setAlId(bean.getAlId());
                            data.setWxId(bean.getWxId());
                            data.setId(bean.getId());
                            data.setBirthday(bean.getBirthday());
                            data.setAudio(bean.getAudio());
                            data.setAudioTime(bean.getAudioTime());
                            return Unit.INSTANCE;
                        });
                    }

                    // With no nickname but an alId, only the alId is saved, and a later
                    // businessToLogin sends it. For example, nickName null and alId 7 store 7 and
                    // leave token and phone as they were.
                    if (bean.getNickName() == null && bean.getAlId() != null){
                        LoginDataUtil.updateUser(data ->{
                            data.setAlId(bean.getAlId());
                            return Unit.INSTANCE;
                        });
                    }

                    // Fires even when neither branch saved anything, that is, with no nickname and
                    // no alId.
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                if (callBack != null) {
                    callBack.onFailed(code, s);
                }
            }
        });
    }

    public static void getUmengMobileInfo(TokenReq req,DataCallBack<UserInfoBean> callBack) {
        // Same full copy as businessToLogin, driven by the TokenReq the caller built.
        LoginConnection.getInstance().getSeaService().getMobileInfo(req).enqueue(new QueryCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                LoginDataUtil.updateUser(data -> {
                    data.setNickName(bean.getNickName());
                    data.setToken(bean.getToken());
                    data.setGender(bean.getGender());
                    data.setHeadUrl(bean.getHeadimgUrl());
                    data.setPhone(bean.getPhone());
                    data.setUid(bean.getUid());
                    data.setAlId(bean.getAlId());
                    data.setWxId(bean.getWxId());
                    data.setId(bean.getId());
                    data.setBirthday(bean.getBirthday());
                    data.setAudio(bean.getAudio());
                    data.setAudioTime(bean.getAudioTime());
                    return Unit.INSTANCE;
                });
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                if (callBack != null) {
                    callBack.onFailed(code, s);
                }
            }
        });
    }

    /**
     * choiceImage and checkInviteCode are plain relays with no local state change.
     */
    public static void choiceImage(ChoiceImageReq req, DataCallBack<String> callBack) {
        LoginConnection.getInstance().getSeaService().choiceImage(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                if (callBack != null) {
                    callBack.onFailed(code, s);
                }
            }
        });
    }

    public static void checkInviteCode(String code, DataCallBack<String> callBack) {
        LoginConnection.getInstance().getSeaService().checkInviteCode(code).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void onFailed(int code, String s) {
                if (callBack != null) {
                    callBack.onFailed(code, s);
                }
            }
        });
    }
}
