/*
 * Static entry points send this module's requests through the shared MyConnection service and
 * report each outcome to a DataCallBack supplied by the caller. Every method builds one call,
 * enqueues it, and wraps the callback in a QueryCallBack that forwards success values and failure
 * codes unchanged, skipping the forward when the callback is null. The request is sent even when
 * the callback is null, so the result is simply dropped. Two methods do more on success:
 * updateUserInfo pushes the returned profile to the login module, and queryUserInfo pushes it to
 * the IM module. Two lookups treat an id of 0 as the logged-in user.
 */
package com.dornelia.mine.net;

import com.dornelia.interact.im.IIMInteract;
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp;
import com.dornelia.interact.login.ILoginInteract;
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
import com.service.access.interfaces.DataCallBack;
import com.service.access.interfaces.QueryCallBack;

import java.util.List;

/**
 * Has no state of its own; each call goes through MyConnection.getInstance, which builds the
 * shared client on first use.
 */
public class MyRequest {

    /**
     * Posts the whole AppPayReq and forwards the server's String as it is. It matches
     * MyConnection.appPay, so a change to one may need the same change in the other.
     */
    public static void appPay(AppPayReq req, DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().appPay(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                // A null result still reaches the callback; only a null callback is skipped.
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The error code and message pass through untouched.
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Only the charge id from req goes out, so req must not be null: a null req throws here before
     * anything is enqueued. The Boolean reply is passed on unchanged.
     */
    public static void queryOrderState(AppPayReq req, DataCallBack<Boolean> callBack) {
        MyConnection.getInstance().getSeaService().queryOrderState(req.getChargeId()).enqueue(new QueryCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Looks up by a bare charge id string rather than by the AppPayReq that queryOrderState takes,
     * and hands back the PayResult the server sends.
     */
    public static void queryAmount(String chargeId, DataCallBack<PayResult> callBack) {
        MyConnection.getInstance().getSeaService().queryAmount(chargeId).enqueue(new QueryCallBack<PayResult>() {
            @Override
            public void onSuccess(PayResult o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes no arguments; the list is forwarded as received, null included.
     */
    public static void queryOrders(DataCallBack<List<WalletBillBean>> callBack) {
        MyConnection.getInstance().getSeaService().queryOrders().enqueue(new QueryCallBack<List<WalletBillBean>>() {
            @Override
            public void onSuccess(List<WalletBillBean> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }


    /**
     * Same shape as queryOrders, but returns TradeDetailBean items.
     */
    public static void tradeList(DataCallBack<List<TradeDetailBean>> callBack) {
        MyConnection.getInstance().getSeaService().tradeList().enqueue(new QueryCallBack<List<TradeDetailBean>>() {
            @Override
            public void onSuccess(List<TradeDetailBean> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Sends the caller's PageBean as the request body, and forwards the PlayerLogBean reply
     * without change.
     */
    public static void queryPlayerLog(PageBean body, DataCallBack<PlayerLogBean> callBack) {
        MyConnection.getInstance().getSeaService().queryPlayerLog(body).enqueue(new QueryCallBack<PlayerLogBean>() {
            @Override
            public void onSuccess(PlayerLogBean o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Sends the edited profile. On a non-null reply it copies the server's values into the login
     * module before the callback runs, so the login module is updated first.
     */
    public static void updateUserInfo(UserInfoBean req, DataCallBack<UserInfoBean> callBack) {
        MyConnection.getInstance().getSeaService().updateUserInfo(req).enqueue(new QueryCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean o) {
                // Audio, audio time, signature and tag become "" when null; for example, a reply
                // with no audio passes "" for it. Head image URL, nick name and birthday are
                // passed as they are, null included. A null reply skips this step and still
                // reaches the callback.
                if (o != null)
                    ILoginInteract.Companion.updateUserInfo(o.getHeadimgUrl(), o.getNickName(), o.getBirthday(), o.getAudio() == null ? "" : o.getAudio(), o.getAudioTime() == null ? "" : o.getAudioTime(), o.getSignature() == null ? "" : o.getSignature(), o.getTag() != null ? o.getTag() : "");
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // On failure the login module is left as it was.
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Fetches one user's profile by id and, after the caller has been told, refreshes the IM
     * module's copy of that user.
     */
    public static void queryUserInfo(long uid, DataCallBack<UserInfoBean> callBack) {
        // 0 stands for the logged-in user
        if (uid == 0) {
            // For example, uid 0 becomes the logged-in user's id, say 42, and 42 is what the
            // request sends. Any other value, negative included, is sent unchanged.
            uid = ILoginInteract.Companion.getUId();
        }
        MyConnection.getInstance().getSeaService().queryUserInfo(uid).enqueue(new QueryCallBack<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean o) {
                // The callback runs before the IM update, so an exception thrown from it skips
                // that update.
                if (callBack != null)
                    callBack.onSuccess(o);

                if (o != null){
                    // Builds the IM record from the reply's fields; the short argument is always 0
                    // here, whatever the server sent.
                    IIMInteract.Companion.updateUserInfo(new SimpleUserInfoResp(o.getUid(),o.getId(),o.getNickName(),
                            o.getHeadimgUrl(),o.getGender(),o.getBirthday(),o.getSignature(),o.getTag(),(short)0,o.getUpdateTime()));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes the same PageBean body as queryDramaStashs but yields a ScriptBean rather than a
     * MyScriptMoreBean, so the two replies need separate handling.
     */
    public static void firstDramaStashs(PageBean body, DataCallBack<ScriptBean> callBack) {
        MyConnection.getInstance().getSeaService().firstDramaStashs(body).enqueue(new QueryCallBack<ScriptBean>() {
            @Override
            public void onSuccess(ScriptBean o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Paged by the caller's PageBean; the MyScriptMoreBean reply is passed on unchanged.
     */
    public static void queryDramaStashs(PageBean body, DataCallBack<MyScriptMoreBean> callBack) {
        MyConnection.getInstance().getSeaService().queryDramaStashs(body).enqueue(new QueryCallBack<MyScriptMoreBean>() {
            @Override
            public void onSuccess(MyScriptMoreBean o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Needs no input; the MyStylesAndTagResp reply goes to the callback as it is.
     */
    public static void getStyles(DataCallBack<MyStylesAndTagResp> callBack) {
        MyConnection.getInstance().getSeaService().getStyles().enqueue(new QueryCallBack<MyStylesAndTagResp>() {
            @Override
            public void onSuccess(MyStylesAndTagResp o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Posts a MyMakePictureReq and returns a MyHeadMakeResp. No other method here takes that reply
     * type as input.
     */
    public static void getImages(MyMakePictureReq req, DataCallBack<MyHeadMakeResp> callBack) {
        MyConnection.getInstance().getSeaService().getImages(req).enqueue(new QueryCallBack<MyHeadMakeResp>() {
            @Override
            public void onSuccess(MyHeadMakeResp o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes no arguments, so repeated calls send identical requests. Nothing here schedules a
     * repeat, so the caller decides when and how often to call.
     */
    public static void pollingImages(DataCallBack<List<MyHeadImgResp>> callBack) {
        MyConnection.getInstance().getSeaService().pollingImages().enqueue(new QueryCallBack<List<MyHeadImgResp>>() {
            @Override
            public void onSuccess(List<MyHeadImgResp> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * The String is sent as given, with no check or encoding here. The reply is a list of
     * MyHeadImgResp, the same type that pollingImages and transformImages return.
     */
    public static void pushImages(String req, DataCallBack<List<MyHeadImgResp>> callBack) {
        MyConnection.getInstance().getSeaService().pushImages(req).enqueue(new QueryCallBack<List<MyHeadImgResp>>() {
            @Override
            public void onSuccess(List<MyHeadImgResp> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Posts a MyTransformReq. deleteImage takes the same request type but returns a String instead
     * of a list.
     */
    public static void transformImages(MyTransformReq req, DataCallBack<List<MyHeadImgResp>> callBack) {
        MyConnection.getInstance().getSeaService().transformImages(req).enqueue(new QueryCallBack<List<MyHeadImgResp>>() {
            @Override
            public void onSuccess(List<MyHeadImgResp> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes no input and returns the whole MyHeadHistoryListResp; no paging parameters are sent.
     */
    public static void queryImages(DataCallBack<MyHeadHistoryListResp> callBack) {
        MyConnection.getInstance().getSeaService().queryImages().enqueue(new QueryCallBack<MyHeadHistoryListResp>() {
            @Override
            public void onSuccess(MyHeadHistoryListResp o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Reuses MyTransformReq as its body; the String reply is forwarded unchanged.
     */
    public static void deleteImage(MyTransformReq req, DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().deleteImage(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Posts a ChoiceImageReq and changes nothing locally; only the String reply reaches the
     * caller.
     */
    public static void choiceImage(ChoiceImageReq req, DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().choiceImage(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Uses the same zero-id rule as queryUserInfo but, unlike it, changes no other module on
     * success.
     */
    public static void wallTagList(long req, DataCallBack<List<MyWallTagResp>> callBack) {
        // 0 stands for the logged-in user
        if (req == 0l) {
            // For example, req 0 turns into the logged-in id, say 42, while a nonzero id such as 7
            // goes out as 7.
            req = ILoginInteract.Companion.getUId();
        }
        MyConnection.getInstance().getSeaService().wallTagList(req).enqueue(new QueryCallBack<List<MyWallTagResp>>() {
            @Override
            public void onSuccess(List<MyWallTagResp> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes no input; the list of MyFriendResp is forwarded as received.
     */
    public static void friendList(DataCallBack<List<MyFriendResp>> callBack) {
        MyConnection.getInstance().getSeaService().friendList().enqueue(new QueryCallBack<List<MyFriendResp>>() {
            @Override
            public void onSuccess(List<MyFriendResp> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Same shape as friendList, yielding MyBlackListResp items. Nothing is cached here, so each
     * call asks the server again.
     */
    public static void blackList(DataCallBack<List<MyBlackListResp>> callBack) {
        MyConnection.getInstance().getSeaService().blackList().enqueue(new QueryCallBack<List<MyBlackListResp>>() {
            @Override
            public void onSuccess(List<MyBlackListResp> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Posts a BlackReq and forwards the String reply. No local list is updated, so callers showing
     * blackList results must refresh or edit them themselves.
     */
    public static void quitBlack(BlackReq req, DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().quitBlack(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * The three Integer values go to the service as given, so a null for any of them is passed
     * through. Nothing here applies a default page or size.
     */
    public static void queryAchievementCoinTradeInfoList(Integer type, Integer page, Integer pageSize, DataCallBack<MyAchievementResp> callBack) {
        MyConnection.getInstance().getSeaService().queryAchievementCoinTradeInfoList(type, page, pageSize).enqueue(new QueryCallBack<MyAchievementResp>() {
            @Override
            public void onSuccess(MyAchievementResp o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Like queryAchievementCoinTradeInfoList but with only page and page size, no type, and it
     * returns a MyFriendBrandResp.
     */
    public static void queryimprintCoinInfoList(Integer page, Integer pageSize, DataCallBack<MyFriendBrandResp> callBack) {
        MyConnection.getInstance().getSeaService().queryimprintCoinInfoList(page, pageSize).enqueue(new QueryCallBack<MyFriendBrandResp>() {
            @Override
            public void onSuccess(MyFriendBrandResp o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Sends the mobile number and code type strings as given; nothing here checks their format.
     * The String reply is passed on.
     */
    public static void getMobileCode(String mobile, String codeType, DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().getMobileCode(mobile, codeType).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Posts the LogoutReq. Local login state is not cleared here, so a caller that needs that must
     * do it in its callback.
     */
    public static void logout(LogoutReq req, DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().logout(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes no input and forwards the MyThirdBindResp reply unchanged.
     */
    public static void userSecure(DataCallBack<MyThirdBindResp> callBack) {
        MyConnection.getInstance().getSeaService().userSecure().enqueue(new QueryCallBack<MyThirdBindResp>() {
            @Override
            public void onSuccess(MyThirdBindResp o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes no input and forwards the list of PayList entries as received.
     */
    public static void paySetting(DataCallBack<List<PayList>> callBack) {
        MyConnection.getInstance().getSeaService().paySetting().enqueue(new QueryCallBack<List<PayList>>() {
            @Override
            public void onSuccess(List<PayList> o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Sends the user id as it is. There is no zero rule here, unlike queryUserInfo and
     * wallTagList, so 0 goes out as 0. The reply is a String.
     */
    public static void blackStatue(long req, DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().blackStatue(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * Takes no input. Unlike updateUserInfo, it does not touch the login module, so the audio
     * values stored there stay as they were until another update.
     */
    public static void deleteAudio(DataCallBack<String> callBack) {
        MyConnection.getInstance().getSeaService().deleteAudio().enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

}
