/*
 * Wraps a Retrofit service for scripts and dramas in static helpers. The helpers cover lists and
 * details, purchases, creating and joining rooms, role switching, matchmaking, and recording or
 * sync calls for rooms. The static initializer builds the one instance. Its constructor creates
 * the RetrofitManager from the current domain's base URL and a token-supplying interceptor, then
 * the service proxy that every static helper uses once the class has loaded. Most helpers build a
 * request body or parameter map, enqueue the call and pass QueryCallBack success or failure on to
 * a DataCallBack, sometimes changing the result on the way. A few helpers also keep state in
 * SPUtil: the imCloudRooms/imCloudStartTime pair, the u_userOb flag and a TENCENT_START check that
 * blocks a repeated room start.
 */
package com.plugin.game.net;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DataConversion;
import com.common.script.utils.DomainUtil;
import com.common.script.utils.SPUtil;
import com.plugin.game.beans.AutoListBean;
import com.plugin.game.beans.GameSearchUserListResp;
import com.plugin.game.beans.PlayRecord;
import com.plugin.game.beans.ReqListData;
import com.plugin.game.beans.ScriptBean;
import com.plugin.game.beans.ScriptDetail;
import com.plugin.game.beans.Series;
import com.plugin.game.beans.SeriesList;
import com.plugin.game.beans.SeriesScript;
import com.plugin.game.beans.SeriesScriptCharacter;
import com.plugin.game.beans.req.BuyArticle;
import com.plugin.game.beans.req.CheckUserHasScript;
import com.plugin.game.beans.req.GameSearchUserReq;
import com.plugin.game.beans.req.PageBean;
import com.plugin.game.contents.mate.bean.HasCreateRoom;
import com.plugin.game.kts.bean.resp.HomeRoomValidResp;
import com.plugin.game.net.gamereq.CallSwitchRole;
import com.plugin.game.net.gamereq.CloseGame;
import com.plugin.game.net.gamereq.CloseRoom;
import com.plugin.game.net.gamereq.CreateRoomReq;
import com.plugin.game.net.gamereq.GPublishRoom;
import com.plugin.game.net.gamereq.RoomEnter;
import com.plugin.game.net.gamereq.SelectScript;
import com.plugin.game.net.gamereq.TencentIm;
import com.dornelia.interact.game.bean.QueryRoomData;
import com.dornelia.interact.login.ILoginInteract;
import com.service.access.CommonServer;
import com.service.access.ConnectManager;
import com.service.access.RequestInterceptor;
import com.service.access.RetrofitManager;
import com.service.access.interfaces.DataCallBack;
import com.service.access.interfaces.QueryCallBack;
import com.simple.log.SLog;

import java.util.List;
import java.util.Map;

/**
 * Extends CommonServer and gives it its service and RetrofitManager through the two overrides. The
 * constructor is private, so the only instance is the one built in the static block.
 */
public class ScriptDrameConn extends CommonServer {
    /**
     * Holds the single instance created in the static block; nothing in this class assigns it
     * again.
     */
    public static volatile ScriptDrameConn connection;
    /**
     * Service proxy shared by all static helpers. It has no initializer, so the value written by
     * initDrame during the static block is not overwritten by any later step of class
     * initialization.
     */
    private static ScriptDrameServer drameServer;

    /**
     * Runs only from the static block, so initDrame runs once each time the class is initialized.
     */
    private ScriptDrameConn() {
        initDrame();
    }

    /**
     * Gives CommonServer the same proxy that the static helpers use, so both paths share one
     * service object.
     */
    @Override
    public ScriptDrameServer getSeaService() {
        return drameServer;
    }


    static {
        // Runs when the class is first used, before any static helper's body, so drameServer is
        // set before any request is enqueued.
        connection = new ScriptDrameConn();
    }

    /**
     * Creates the manager only while the inherited retrofitManager is still null, then builds the
     * service proxy from it. The base URL is read from DomainUtil.currentDomain at this moment
     * only.
     */
    private void initDrame() {
        if (retrofitManager == null) {
            // The token is passed as a lambda rather than a value, so the interceptor reads it
            // whenever it calls the supplier instead of using a token fixed at startup.
            retrofitManager = ConnectManager.getInstance().getManager(DomainUtil.currentDomain.getBaseUrl(), new RequestInterceptor(() -> ILoginInteract.Companion.getToken()));
            drameServer = retrofitManager.create(ScriptDrameServer.class);
        }
    }

    /**
     * Hands CommonServer the same manager that initDrame created.
     */
    @Override
    protected RetrofitManager getManager() {
        return retrofitManager;
    }


    /**
     * Requests one page of the script hall, passing page and size on unchanged. callBack may be
     * null, in which case the result is dropped.
     */
    public static void getScriptList(int page, int size, final DataCallBack<AutoListBean<ScriptBean>> callBack) {
        drameServer.queryDrameHallList(page, size).enqueue(new QueryCallBack<AutoListBean<ScriptBean>>() {
            @Override
            public void onSuccess(AutoListBean<ScriptBean> result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            }
        });
    }

    /**
     * Fetches one script's detail by scriptId with the same forwarding pattern; callBack may be
     * null.
     */
    public static void onScriptDetail(int scriptId, final DataCallBack<ScriptDetail> callBack) {
        drameServer.queryDrameDetail(scriptId).enqueue(new QueryCallBack<ScriptDetail>() {
            @Override
            public void onSuccess(ScriptDetail result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            }
        });
    }

    /**
     * Log tag shared by the helpers here that log through Log or SLog.
     */
    private static final String TAG = "DrameConnection";

    /**
     * Fire-and-forget: params go to the server as given, and the outcome is only logged, with no
     * callback to the caller.
     */
    public static void addAppQuestion(Map<String, Object> params) {
        drameServer.addAppQuestion(params).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "addAppQuestion: " + result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                Log.d(TAG, "onFailed addAppQuestion: " + errorMessage);
            }
        });
    }

    /**
     * Asks the server about the logged-in user, sending the uid as a string, and turns the text
     * reply into a boolean. callBack must be non-null because it is called without a check.
     */
    public static void queryOBLimit(final DataCallBack<Boolean> callBack) {
        drameServer.queryObLimit(String.valueOf(ILoginInteract.Companion.getUId())).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the exact text "true" gives true. "TRUE", any other text or a null result
                // all give false, since equals is called on the literal.
                boolean exempt = "true".equals(result);
                // The flag is saved under u_userOb before the caller is told, so code that reads
                // SPUtil inside onSuccess already sees the new value.
                SPUtil.putBoolean("u_userOb", exempt);
                callBack.onSuccess(exempt);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Passes the string returned for drameId to the caller untouched; callBack must be non-null.
     */
    public static void getScriptResource(int drameId, final DataCallBack<String> callBack) {
        drameServer.queryResourceZip(drameId).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * 55 minutes in milliseconds: 1000 * 60 = 60000, then * 55L = 3,300,000. The L suffix makes
     * the last multiplication long.
     */
    private static final long IM_WAIT_TIME = 1000 * 60 * 55L;

    /**
     * With roomEnd true it sends an end request and, on success, clears the stored room and time.
     * Otherwise it sends a start request unless the same room was started within IM_WAIT_TIME, and
     * on success it records the room and the start time.
     */
    public static void openIMCouldRecord(String roomId, boolean roomEnd) {
        if (roomEnd) {
            drameServer.tencentEndMix(new TencentIm(roomId)).enqueue(new QueryCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    // Clearing both keys after a successful end means the next start, even for the
                    // same room, is sent at once, because the stored room no longer matches.
                    SPUtil.putString("imCloudRooms", "");
                    SPUtil.putLong("imCloudStartTime", 0L);
                    Log.d(TAG, "end openIMCouldRecord: " + result);
                }

                @Override
                public void onFailed(int resultCode, String errorMessage) {
                    // A failed end leaves imCloudRooms and imCloudStartTime as they were, so a
                    // start for that room inside the window is still skipped.
                    Log.d(TAG, "end onFailed openIMCouldRecord: " + errorMessage);
                }
            });
        } else {
            // The time check only applies to the room stored last. A different roomId always sends
            // a start, and when that start succeeds the stored room switches to it.
            if (SPUtil.getString("imCloudRooms", "").equals(roomId)) {
                // Within 55 minutes of the last recorded start for the same room, no new start is
                // sent. A skipped call keeps the stored time, so a start at minute 0 skips a call
                // at minute 50 and sends one at minute 100.
                if (System.currentTimeMillis() - SPUtil.getLong("imCloudStartTime", 0L) < IM_WAIT_TIME) {
                    Log.d(TAG, "last task in wait time limit!");
                    return;
                }
            }

            drameServer.tencentStartMix(new TencentIm(roomId)).enqueue(new QueryCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    // State is written only on success. A failed start leaves the previous room
                    // and time in place, and the next call is judged against them.
                    SPUtil.putString("imCloudRooms", roomId);
                    SPUtil.putLong("imCloudStartTime", System.currentTimeMillis());
                    Log.d(TAG, "start openIMCouldRecord: " + result);
                }

                @Override
                public void onFailed(int resultCode, String errorMessage) {
                    Log.d(TAG, "start onFailed openIMCouldRecord: " + errorMessage);
                }
            });
        }
    }

    /**
     * Builds a PageBean from page, size and the logged-in uid, then forwards the play records it
     * gets back; callBack may be null.
     */
    public static void onQueryEditStartInfo(int page, int size, final DataCallBack<ReqListData<PlayRecord>> callBack) {
        PageBean pageBean = new PageBean();
        pageBean.setPageSize(size);
        pageBean.setPageNum(page);
        pageBean.setUid(ILoginInteract.Companion.getUId());
        drameServer.queryEditStartInfo(pageBean).enqueue(new QueryCallBack<ReqListData<PlayRecord>>() {
            @Override
            public void onSuccess(ReqListData<PlayRecord> result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            }
        });
    }

    /**
     * Sends diId and dsId together with the user ids. setUid is called once for each id, in
     * argument order, and with no ids it is never called. callBack must be non-null.
     */
    public static void dramaHaveCheck(int diId, int dsId, final DataCallBack<Boolean> callBack, Long... uIds) {
        CheckUserHasScript checkUserHasScript = new CheckUserHasScript();
        checkUserHasScript.setDiId(diId);
        checkUserHasScript.setDsId(dsId);
        for (Long userId : uIds) {
            checkUserHasScript.setUid(userId);
        }

        drameServer.dramaHaveCheck(checkUserHasScript).enqueue(new QueryCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    public static void buyArticle(double tradeAmount, List<Integer> dsIds, final DataCallBack<String> callBack) {
        // When ArrayUtils.isEmpty reports dsIds empty, the method only logs and returns: no
        // request is sent and callBack is never called.
        if (ArrayUtils.isEmpty(dsIds)) {
            SLog.d(TAG, "待购买的剧本列表为空");
            return;
        }
        BuyArticle param = new BuyArticle();
        // Trade type and title are the same for every purchase made through this method; only the
        // uid and the ids vary.
        param.setTradeType(1);
        param.setTradeTitle("剧本购买");
        param.setUid(ILoginInteract.Companion.getUId());
        // The body is a one-entry map from "ids" to dsIds. For example, dsIds [3, 7] gives ids →
        // [3, 7], which DataConversion.conToString turns into the string stored in tradeBody.
        Map<String, List<Integer>> trade_body = new ArrayMap<>();
        trade_body.put("ids", dsIds);
        param.setTradeBody(DataConversion.conToString(trade_body));
        drameServer.appTrade(param).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Success always reports null, whatever the server returned, so callers can rely
                // only on the fact that the call succeeded.
                callBack.onSuccess(null);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * A null or empty dramaName (TextUtils.isEmpty) selects the plain list endpoint, and any other
     * text selects the search endpoint with that name. Both forward a SeriesList, and callBack
     * must be non-null.
     */
    public static void queryDramaList(int pageIndex, int pageSize, String dramaName, final DataCallBack<SeriesList> callBack) {
        if (TextUtils.isEmpty(dramaName)) {
            drameServer.queryDramaList(pageIndex, pageSize).enqueue(new QueryCallBack<SeriesList>() {
                @Override
                public void onSuccess(SeriesList result) {
                    callBack.onSuccess(result);
                }

                @Override
                public void onFailed(int resultCode, String errorMessage) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            });
        } else {
            drameServer.queryDramaSearchList(pageIndex, pageSize, dramaName).enqueue(new QueryCallBack<SeriesList>() {
                @Override
                public void onSuccess(SeriesList result) {
                    callBack.onSuccess(result);
                }

                @Override
                public void onFailed(int resultCode, String errorMessage) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            });
        }
    }

    /**
     * 剧本详情
     */
    public static void queryDramaSeriesDetail(final int dsId, final DataCallBack<Series> callBack) {
        // The requested dsId is written onto the result before it is passed on, so the Series the
        // caller receives carries the id that was asked for, whatever the response held.
        drameServer.queryDramaSeriesDetail(dsId).enqueue(new QueryCallBack<Series>() {
            @Override
            public void onSuccess(Series result) {
                result.setDsId(dsId);
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Passes the Series returned for seriesNo on unchanged; callBack must be non-null.
     */
    public static void querySeriesNoAndRole(int seriesNo, final DataCallBack<Series> callBack) {
        drameServer.querySeriesNoAndRole(seriesNo).enqueue(new QueryCallBack<Series>() {
            @Override
            public void onSuccess(Series result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Builds the filter map. diId, beginNo, fetchNum and roomId are always present, roomId even
     * when roomCode is null, while drId is added only when it is positive. For example, diId 5,
     * drId 0, beginNo 0, fetchNum 20 sends the keys diId, beginNo, fetchNum and roomId, with no
     * drId.
     */
    public static void queryMatchRooms(int diId, int drId, int beginNo, int fetchNum, String roomCode, final DataCallBack<List<HasCreateRoom>> callBack) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("diId", diId);
        if (drId > 0) {
            param.put("drId", drId);
        }
        param.put("beginNo", beginNo);
        param.put("fetchNum", fetchNum);
        param.put("roomId", roomCode);
        drameServer.queryMatchRooms(param).enqueue(new QueryCallBack<List<HasCreateRoom>>() {
            @Override
            public void onSuccess(List<HasCreateRoom> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Paged list of series for rooms; pageIndex and pageSize pass through unchanged and callBack
     * must be non-null.
     */
    public static void queryRoomSeriesList(int pageIndex, int pageSize, final DataCallBack<ReqListData<Series>> callBack) {
        drameServer.queryRoomSeriesList(pageIndex, pageSize).enqueue(new QueryCallBack<ReqListData<Series>>() {
            @Override
            public void onSuccess(ReqListData<Series> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Forwards the SeriesScript returned for seriesId without changes.
     */
    public static void getDramaInfo(int seriesId, final DataCallBack<SeriesScript> callBack) {
        drameServer.getDramaInfo(seriesId).enqueue(new QueryCallBack<SeriesScript>() {
            @Override
            public void onSuccess(SeriesScript result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * roomId must be numeric text. Long.parseLong throws NumberFormatException on anything else,
     * before any request is enqueued and without calling callBack.
     */
    public static void publishRoom(String roomId, int seriesId, final DataCallBack<Object> callBack) {
        drameServer.publishRoom(new GPublishRoom(Long.parseLong(roomId), seriesId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Same endpoint as queryRoomByUid, but the uid is always the logged-in user's, read at call
     * time.
     */
    public static void queryRoomData(final DataCallBack<QueryRoomData> callBack) {
        drameServer.queryRoomData(ILoginInteract.Companion.getUId()).enqueue(new QueryCallBack<QueryRoomData>() {
            @Override
            public void onSuccess(QueryRoomData result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Lets the caller query the room data of any uid through the same endpoint as queryRoomData.
     */
    public static void queryRoomByUid(long uid, final DataCallBack<QueryRoomData> callBack) {
        drameServer.queryRoomData(uid).enqueue(new QueryCallBack<QueryRoomData>() {
            @Override
            public void onSuccess(QueryRoomData result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * roomId and state go into one RoomEnter body, and state is passed through unchanged. Both
     * outcomes are logged before the caller is told, the failure log including the result code.
     */
    public static void joinOrExitRoom(String roomId, int state, final DataCallBack<Object> callBack) {
        drameServer.joinRoom(new RoomEnter(roomId, state)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                SLog.d(TAG, "玩家进入房间信息已同步！");
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                SLog.d(TAG, "code" + resultCode + "   " + errorMessage);
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Wraps seriesId, roleId and robotId in a CreateRoomReq and forwards the raw result; callBack
     * must be non-null.
     */
    public static void createRoom(int seriesId, int roleId, int robotId, final DataCallBack<Object> callBack) {
        drameServer.createRoom(new CreateRoomReq(seriesId, roleId, robotId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * SelectScript takes roleId first, then seriesId, then roomId, so the first two are swapped
     * from this method's parameter order.
     */
    public static void chooseDrama(int seriesId, int roleId, String roomId, final DataCallBack<Object> callBack) {
        drameServer.chooseDrama(new SelectScript(roleId, seriesId, roomId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Sends roomId and userId in a CloseRoom body and forwards the outcome; callBack must be
     * non-null.
     */
    public static void closeRoom(String roomId, int userId, final DataCallBack<Object> callBack) {
        drameServer.closeRoom(new CloseRoom(roomId, userId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Send and refuse use the same callSwitchRole endpoint and differ only in the CallSwitchRole
     * factory used. Send calls callBack without a null check.
     */
    public static void callSwitchRoleSend(String selectId, final DataCallBack<Object> callBack) {
        drameServer.callSwitchRole(CallSwitchRole.send(selectId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Unlike the send variant, callBack may be null here, and the reply is then dropped.
     */
    public static void callSwitchRoleRefuse(String selectId, final DataCallBack<Object> callBack) {
        drameServer.callSwitchRole(CallSwitchRole.refuse(selectId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            }
        });
    }

    /**
     * Agreement builds its body with CallSwitchRole.agree from both sides' user and role ids and
     * posts it to chooseRole rather than callSwitchRole; callBack may be null.
     */
    public static void callSwitchRoleG(final String selectId, long roleId, int seriesId, long otherUserId, int otherRoleId, final DataCallBack<Object> callBack) {
        drameServer.chooseRole(CallSwitchRole.agree(selectId, roleId, seriesId, otherUserId, otherRoleId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            }
        });
    }

    /**
     * Sends the roleId string as given to start matching; callBack may be null.
     */
    public static void gameStartMatch(String roleId, final DataCallBack<Object> callBack) {
        drameServer.gameStartMatch(roleId).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            }
        });
    }

    /**
     * The uid is read from the login state when the call is made, so it always ends matching for
     * the current user.
     */
    public static void gameEndMatch(final DataCallBack<Object> callBack) {
        long uId = ILoginInteract.Companion.getUId();
        drameServer.gameEndMatch(uId).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (callBack != null) {
                    callBack.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                if (callBack != null) {
                    callBack.onFailed(resultCode, errorMessage);
                }
            }
        });
    }

    /**
     * Fire-and-forget: the outcome is only logged and nothing is reported to the caller.
     */
    public static void closeGame(String roomId) {
        drameServer.closeGame(new CloseGame(roomId)).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                SLog.d(TAG, "已关闭房间");
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                SLog.d(TAG, errorMessage);
            }
        });
    }

    /**
     * Any success reports true, whatever the server returned.
     */
    public static void gameMatchChoose(boolean agree, final DataCallBack<Boolean> callBack) {
        drameServer.gameMatchChoose(agree).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(true);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                // On failure only these three result codes reach the caller, as onSuccess(false).
                // Any other failure code calls neither callback method, so the caller gets no
                // reply at all.
                if (resultCode == 20011 || resultCode == 20022 || resultCode == 20023) {
                    callBack.onSuccess(false);
                }
            }
        });
    }

    /**
     * Forwards one page of SeriesScript entries unchanged; callBack must be non-null.
     */
    public static void queryDramaQmwySeriesList(int pageIndex, int pageSize, final DataCallBack<AutoListBean<SeriesScript>> callBack) {
        drameServer.queryDramaQmwySeriesList(pageIndex, pageSize).enqueue(new QueryCallBack<AutoListBean<SeriesScript>>() {
            @Override
            public void onSuccess(AutoListBean<SeriesScript> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Forwards the character list returned for seriesId; callBack must be non-null.
     */
    public static void queryDramaRoles(int seriesId, final DataCallBack<List<SeriesScriptCharacter>> callBack) {
        drameServer.queryDramaRoles(seriesId).enqueue(new QueryCallBack<List<SeriesScriptCharacter>>() {
            @Override
            public void onSuccess(List<SeriesScriptCharacter> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Sends the caller-built search request as is and forwards the matching users.
     */
    public static void inRoomSearchUser(GameSearchUserReq req, final DataCallBack<List<GameSearchUserListResp>> callBack) {
        drameServer.inRoomSearchUser(req).enqueue(new QueryCallBack<List<GameSearchUserListResp>>() {
            @Override
            public void onSuccess(List<GameSearchUserListResp> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Same result type as inRoomSearchUser, but the request carries no parameters.
     */
    public static void inRoomSearchUserDefault(final DataCallBack<List<GameSearchUserListResp>> callBack) {
        drameServer.inRoomSearchUserDefault().enqueue(new QueryCallBack<List<GameSearchUserListResp>>() {
            @Override
            public void onSuccess(List<GameSearchUserListResp> result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * Posts a parameterless start-match request for the room and forwards the raw result.
     */
    public static void roomStartMatch(final DataCallBack<Object> callBack) {
        drameServer.roomStartMatch().enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }

    /**
     * 进房间腾讯云同步
     *
     * @param start true 开始，false 结束
     */
    public static void tencentRoom(boolean start, String roomId, String streamId) {
        // A start is skipped when the stored TENCENT_START value equals roomId. Otherwise it is
        // sent with roomId and streamId. An end request is always sent and carries only roomId.
        // Both outcomes are only logged.
        if (start) {
            if (SPUtil.getString("TENCENT_START", "").equals(roomId)) {
                SLog.i(TAG, "不需要重复调用start");
                return;
            }
            drameServer.tencentRoomStart(roomId, streamId).enqueue(new QueryCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    SLog.i(TAG, "RoomStart " + result);
                }

                @Override
                public void onFailed(int resultCode, String errorMessage) {
                    SLog.i(TAG, "RoomStart fail" + errorMessage);
                }
            });
        } else {
            drameServer.tencentRoomEnd(roomId).enqueue(new QueryCallBack<Object>() {
                @Override
                public void onSuccess(Object result) {
                    SLog.i(TAG, "RoomEnd " + result);
                }

                @Override
                public void onFailed(int resultCode, String errorMessage) {
                    SLog.i(TAG, "RoomEnd fail" + errorMessage);
                }
            });
        }
    }

    /**
     * The first argument is fixed at 2 on every call. type and ids pass through unchanged, and
     * callBack must be non-null.
     */
    public static void queryMoreRoomStatus(int type, int[] ids, final DataCallBack<HomeRoomValidResp> callBack) {
        drameServer.queryMoreRoomStatus(2, type, ids).enqueue(new QueryCallBack<HomeRoomValidResp>() {
            @Override
            public void onSuccess(HomeRoomValidResp result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onFailed(int resultCode, String errorMessage) {
                callBack.onFailed(resultCode, errorMessage);
            }
        });
    }
}
