/*
 * Declares the HTTP endpoints behind the account, wallet, AI avatar, friend and blacklist features
 * for Retrofit, which builds the implementation at runtime, so no logic runs here. Each method
 * maps to one path on one of four backend services (trade, play, user, msg). Every result comes
 * back as Call<QueryBody<T>>, so callers execute or enqueue the Call and then unwrap QueryBody to
 * reach the payload. GET methods send their arguments as query parameters, and POST methods
 * serialize one request bean as the body. Every path begins with a slash, so Retrofit resolves it
 * against the host root of the base URL and drops any path the base URL carries.
 */
package com.dornelia.mine.net;

import com.dornelia.interact.mine.bean.PayResult;
import com.dornelia.interact.mine.bean.UserInfoBean;
import com.dornelia.mine.beans.ChoiceImageReq;
import com.dornelia.mine.beans.MyScriptMoreBean;
import com.dornelia.mine.beans.PayList;
import com.dornelia.mine.beans.PlayerLogBean;
import com.dornelia.mine.beans.ScriptBean;
import com.dornelia.mine.beans.TradeDetailBean;
import com.dornelia.mine.beans.WalletBillBean;
import com.dornelia.mine.beans.req.AppPayReq;
import com.dornelia.mine.beans.req.BlackReq;
import com.dornelia.mine.beans.req.LogoutReq;
import com.dornelia.mine.beans.req.MyMakePictureReq;
import com.dornelia.mine.beans.req.MyTransformReq;
import com.dornelia.mine.beans.req.PageBean;
import com.dornelia.mine.beans.resp.MyAchievementResp;
import com.dornelia.mine.beans.resp.MyBlackListResp;
import com.dornelia.mine.beans.resp.MyFriendBrandResp;
import com.dornelia.mine.beans.resp.MyFriendResp;
import com.dornelia.mine.beans.resp.MyHeadHistoryListResp;
import com.dornelia.mine.beans.resp.MyHeadImgResp;
import com.dornelia.mine.beans.resp.MyHeadMakeResp;
import com.dornelia.mine.beans.resp.MyStylesAndTagResp;
import com.dornelia.mine.beans.resp.MyThirdBindResp;
import com.dornelia.mine.beans.resp.MyWallTagResp;
import com.service.access.beans.QueryBody;
import com.service.access.interfaces.SeaService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Pass this interface to Retrofit.create to get a working instance. Each returned Call runs only
 * once, so a retry or a repeated poll needs a new method call or Call.clone(). Boxed parameters
 * such as Integer pageNum or Long toUId may be null, and Retrofit then leaves that query parameter
 * out of the URL; a primitive long uId is always sent.
 */
public interface MyServer extends SeaService {

    /** 支付设置 */
    @GET("/drama-trade-server/charge/paySetting")
    Call<QueryBody<List<PayList>>> paySetting();

    /** 印记币记录（分页） */
    @GET("/drama-play-server/queryimprintCoinInfoList")
    Call<QueryBody<MyFriendBrandResp>> queryimprintCoinInfoList(@Query("pageNum") Integer pageNum,
                                                                @Query("pageSize") Integer pageSize);
    /** 我的朋友 */
    @GET("/drama-user-server/rValue/friendList")
    Call<QueryBody<List<MyFriendResp>>> friendList();

    /** 成就币交易记录 */
    @GET("/drama-play-server/queryAchievementCoinTradeInfoList")
    Call<QueryBody<MyAchievementResp>> queryAchievementCoinTradeInfoList(@Query("tradeType") Integer tradeType ,
                                                                         @Query("pageNum") Integer pageNum,
                                                                         @Query("pageSize") Integer pageSize);

    /** 我的墙卡标签 */
    @GET("/drama-msg-server/mutualComment/tagList")
    Call<QueryBody<List<MyWallTagResp>>> wallTagList(@Query("uId") long uid);

    /** AI画头像 历史记录 */
    @GET("/drama-user-server/ai/queryImages")
    Call<QueryBody<MyHeadHistoryListResp>> queryImages();


    /** 退出登录的操作 */
    @POST("/drama-user-server/user/logout")
    Call<QueryBody<String>> logout(@Body LogoutReq bean);

    /**
     * ai 画图
     * */
    @POST("/drama-user-server/ai/images")
    Call<QueryBody<MyHeadMakeResp>> getImages(@Body MyMakePictureReq bean);

    /** 风格标签 */
    @GET("/drama-user-server/ai/getStyles")
    Call<QueryBody<MyStylesAndTagResp>> getStyles();


    /** 专属头像板块*/
    @GET("/drama-user-server/ai/pushImages")
    Call<QueryBody<List<MyHeadImgResp>>> pushImages(@Query("gender") String gender);


    /** 轮询 AI 头像结果 */
    @GET("/drama-user-server/ai/pollingImages")
    Call<QueryBody<List<MyHeadImgResp>>> pollingImages();

    /** 删除 AI 头像历史记录 */
    @POST("/drama-user-server/ai/deleteImage")
    Call<QueryBody<String>> deleteImage(@Body MyTransformReq bean);

    /** AI 形象转换  */
    @POST("/drama-user-server/ai/transformImages")
    Call<QueryBody<List<MyHeadImgResp>>> transformImages(@Body MyTransformReq bean);

    /** 选择形象图片 */
    @POST("/drama-user-server/ai/choiceImage")
    Call<QueryBody<String>> choiceImage(@Body ChoiceImageReq bean);

    /**
     * 获取短信验证码
     */
    @GET("/drama-user-server/login/getMobileCode")
    Call<QueryBody<String>> getMobileCode(@Query("phone") String mobilePhone,
                                          @Query("action") String action);

    /** 用户安全验证和绑定状态 */
    @GET("/drama-user-server/user/userSecure")
    Call<QueryBody<MyThirdBindResp>> userSecure();

    /** 获取用户信息 */
    @GET("/drama-user-server/user/queryUserInfo")
    Call<QueryBody<UserInfoBean>> queryUserInfo(@Query("uId") long uId);

    /** 更新用户信息 */
    @POST("/drama-user-server/user/updateUserInfo")
    Call<QueryBody<UserInfoBean>> updateUserInfo(@Body UserInfoBean requestBody);

    /** 删除语音 */
    @GET("/drama-user-server/user/deleteAudio")
    Call<QueryBody<String>> deleteAudio();

    /**
     * Takes no user id or page arguments, unlike queryUserInfo and the paged endpoints, so nothing
     * in this request chooses whose bills come back or how many; the whole list arrives in one
     * response.
     */
    @GET("/drama-trade-server/charge/queryOrders")
    Call<QueryBody<List<WalletBillBean>>> queryOrders();

    /**
     * Sends chargeId as a query parameter, for example chargeId=abc gives
     * /drama-trade-server/charge/queryAmount?chargeId=abc, and the amount comes back inside
     * PayResult.
     */
    @GET("/drama-trade-server/charge/queryAmount")
    Call<QueryBody<PayResult>> queryAmount(@Query("chargeId") String chargeId);

    /**
     * Takes the same chargeId parameter as queryAmount. To check the state again, call this method
     * again rather than re-executing the old Call, which Retrofit rejects.
     */
    @GET("/drama-trade-server/charge/queryOrderState")
    Call<QueryBody<Boolean>> queryOrderState(@Query("chargeId") String chargeId);

    /**
     * A plain GET with no paging, in contrast to queryDramaStashs, firstDramaStashs and
     * queryPlayerLog, which POST a PageBean, so callers get the full list at once.
     */
    @GET("/drama-trade-server/trade/tradeList")
    Call<QueryBody<List<TradeDetailBean>>> tradeList();

    /** 背包 */
    @POST("/drama-trade-server/trade/queryDramaStashs")
    Call<QueryBody<MyScriptMoreBean>> queryDramaStashs(@Body PageBean bean);

    /** 剧本 */
    @POST("/drama-trade-server/trade/firstDramaStashs")
    Call<QueryBody<ScriptBean>> firstDramaStashs(@Body PageBean bean);

    /** app支付 */
    @POST("/drama-trade-server/charge/appPay")
    Call<QueryBody<String>> appPay(@Body AppPayReq bean);

    /** 查询拉黑状态 */
    @GET("/drama-msg-server/msgUserConfig/blackStatue")
    Call<QueryBody<String>> blackStatue(@Query("toUId") Long targetId);

    /** 退出黑名单 */
    @POST("/drama-msg-server/msgUserConfig/webBlack")
    Call<QueryBody<String>> quitBlack(@Body BlackReq bean);

    /** 黑名单 */
    @GET("/drama-msg-server/msgUserConfig/blackList")
    Call<QueryBody<List<MyBlackListResp>>> blackList();

    /** 玩家战绩日志记录 */
    @POST("/drama-play-server/drama/queryPlayerLog")
    Call<QueryBody<PlayerLogBean>> queryPlayerLog(@Body PageBean bean);
}
