/*
 * Retrofit service interface for the login backend, created by LoginConnection. Every method
 * returns a Call wrapping a QueryBody, which LoginRequest enqueues and unwraps through
 * QueryCallBack. GET endpoints take their inputs as query parameters, and POST endpoints send a
 * request object as the body.
 */
package com.dornelia.login.net;

import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.login.bean.ChoiceImageReq;
import com.dornelia.login.bean.PhoneCodeReq;
import com.dornelia.login.bean.TokenReq;
import com.dornelia.login.bean.User;
import com.dornelia.login.bean.UserInfo;
import com.service.access.beans.QueryBody;
import com.service.access.interfaces.SeaService;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Extends SeaService so LoginConnection can return it from getSeaService.
 */
public interface LoginServer extends SeaService {

    /**
     * 获取手机验证码 action 1 登录
     */
    @GET("/drama-user-server/login/getMobileCode")
    Call<QueryBody<String>> getMobileCode(@Query("phone") String phone, @Query("action") String action);

    /**
     * 手机登录
     * @param req 手机验证码实体
     */
    @POST("/drama-user-server/login/businessLogin")
    Call<QueryBody<UserInfoBean>> getLogin(@Body PhoneCodeReq req);

    /**
     * 支付宝授权登录
     */
    @GET("/drama-user-server/login/aliPayUserInfoAuth")
    Call<QueryBody<String>> aliPayUserInfoAuth();

    /**
     * 支付宝授权信息回调
     */
    @GET("/drama-user-server/login/aliPayUserInfoShare")
    Call<QueryBody<UserInfoBean>> aliPayUserInfoShare(@Query("code") String authCode);

    /**
     * Returns the same UserInfoBean shape as getLogin, and LoginRequest.getUmengMobileInfo stores
     * it as a full login.
     */
    @POST("/drama-user-server/login/getMobileInfo")
    Call<QueryBody<UserInfoBean>> getMobileInfo(@Body TokenReq req);

    /**
     * 选择头像
     */
    @POST("/drama-user-server/ai/choiceImage")
    Call<QueryBody<String>> choiceImage(@Body ChoiceImageReq req);

    /**
     * 校验邀请码
     */
    @GET("/drama-user-server/login/checkInviteCode")
    Call<QueryBody<String>> checkInviteCode(@Query("code") String code);

    /**
     * 更新用户信息
     */
    @POST("/drama-user-server/user/updateUserInfo")
    Call<QueryBody<User>> updateUserInfo(@Body UserInfo bean);
}
