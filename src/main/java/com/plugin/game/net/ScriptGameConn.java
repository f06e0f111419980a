/*
 * Wraps the game backend's Retrofit service in static helpers that build a request, enqueue it and
 * pass the outcome to a DataCallBack. One instance is created during class initialization, and its
 * constructor builds the inherited RetrofitManager and the static drameServer proxy that every
 * helper goes through. Most helpers build an org.json object by hand, send it as a RequestBody
 * with no media type, and relay QueryCallBack success and failure unchanged. getRecordDetail
 * instead parses the raw reply and applies its own success rule, and getServerFile streams a
 * download into a file on a ThreadManager worker while reporting progress.
 */
package com.plugin.game.net;

import android.text.TextUtils;
import android.util.Log;

import com.common.script.beans.LoginBean;
import com.common.script.utils.ArrayUtils;
import com.common.script.utils.DomainUtil;
import com.common.script.utils.FileUtil;
import com.common.script.utils.ThreadManager;
import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.net.gamereq.CreateGameReq;
import com.plugin.game.net.gamereq.GLoginReq;
import com.plugin.game.net.gamereq.GRoomInfo;
import com.plugin.game.net.gamereq.GameInfoReq;
import com.dornelia.interact.login.ILoginInteract;
import com.service.access.CommonServer;
import com.service.access.ConnectManager;
import com.service.access.RetrofitManager;
import com.service.access.ScriptInterceptor;
import com.service.access.interfaces.DataCallBack;
import com.service.access.interfaces.OnDownLoadCallBack;
import com.service.access.interfaces.QueryCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScriptGameConn extends CommonServer {
    private static final String TAG = "DrameConnection";
    /**
     * Built while the class initializes, so the first use of any static helper also constructs the
     * instance and, through initDrame, the drameServer proxy.
     */
    private static ScriptGameConn connection = new ScriptGameConn();
    /**
     * Static so the static helpers can reach it. It is assigned only inside initDrame and stays
     * null until that runs.
     */
    private static ScriptGameServer drameServer;

    /**
     * Returns the proxy made in initDrame, typed through the covariant return as the game-specific
     * service.
     */
    @Override
    public ScriptGameServer getSeaService() {
        return drameServer;
    }

    private ScriptGameConn() {
        initDrame();
    }

    /**
     * Builds the transport only once. When the inherited retrofitManager is already set, neither
     * it nor drameServer is replaced. The base URL is read from DomainUtil.currentDomain when this
     * runs, and ScriptInterceptor is given the key "gameToken".
     */
    private void initDrame() {
        if (retrofitManager == null) {
            retrofitManager = ConnectManager.getInstance().getManager(DomainUtil.currentDomain.getGameUrl(), new ScriptInterceptor("gameToken"));
            drameServer = retrofitManager.create(ScriptGameServer.class);
        }
    }

    @Override
    protected RetrofitManager getManager() {
        return retrofitManager;
    }

    /**
     * Creates an instance only when the static field is null; otherwise it returns the one made at
     * class load.
     */
    public static ScriptGameConn getInstance() {
        if (connection == null) {
            connection = new ScriptGameConn();
        }
        return connection;
    }

    /*************************登录***********************/


    /**
     * 结束游戏
     */
    public static void getGameEnd(int id, DataCallBack<String> callBack) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (JSONException e) {
            // For a literal key, put only throws in cases the int value cannot reach, so the
            // checked exception is rewrapped as an unchecked one rather than reported through the
            // callback.
            throw new RuntimeException(e);
        }

        // Posts {"id": id}. Any data the server returns is dropped and success is reported as
        // onSuccess(null). The callback is optional.
        drameServer.gameEnd(getBody(obj.toString())).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (callBack != null) callBack.onSuccess(null);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (callBack != null) callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * 登录游戏后台
     *
     * @param callBack 回调
     */
    public static void getLogin(DataCallBack<LoginBean> callBack) {
        // Sends a default GLoginReq. A non-null LoginBean is stored through GameDataUtil.saveGame
        // before the callback runs, so listeners see the saved data already updated. A null result
        // is passed on without saving.
        drameServer.login(new GLoginReq()).enqueue(new QueryCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {

                if (data != null) {
                    GameDataUtil.saveGame(data);
                }
                if (callBack != null) callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (callBack != null) callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * 查看游戏列表
     *
     * @param callBack 回调
     */
    public static void getGameList(DataCallBack<GameListBean> callBack) {
        // Posts an empty JSON object and reduces the reply to one entry. Because the loop never
        // breaks, the last entry whose slots ArrayUtils reports as empty wins. For example, A (no
        // slots), B (slots) and C (no slots) yield C. The result is null when the list is empty or
        // every entry has slots. Unlike getSaveGameList, callBack is not null-checked here, so it
        // must be supplied.
        drameServer.gameList(getBody("{}")).enqueue(new QueryCallBack<List<GameListBean>>() {
            @Override
            public void onSuccess(List<GameListBean> data) {
                GameListBean gameListBean = null;
                if (ArrayUtils.isNotEmpty(data)) {
                    for (GameListBean g : data) {
                        if (ArrayUtils.isEmpty(g.slots)) {
                            gameListBean = g;
                        }
                    }

                }
                callBack.onSuccess(gameListBean);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * 查看游戏列表
     *
     * @param callBack 回调
     */
    public static void getSaveGameList(DataCallBack<List<GameListBean>> callBack) {
        // Without a receiver the request is skipped entirely, and only a log line records it.
        if (callBack == null) {
            Log.e(TAG, "No callback set, do not execute this request : getMobileCode");
            return;
        }
        // Same request as getGameList, but the whole list is returned without filtering.
        drameServer.gameList(getBody("{}")).enqueue(new QueryCallBack<List<GameListBean>>() {
            @Override
            public void onSuccess(List<GameListBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /*************************游戏缓存***********************/

    /**
     * 游戏过程中断操作：作记录
     *
     * @param phase
     * @param failureNum
     * @param record
     * @param gameid
     * @param userid
     */
    public static void gameNodeCollect(int phase, int failureNum, JSONObject record, int gameid, String userid, DataCallBack<String> callBack) {
        // A gameid of -1 means there is no game. Nothing is sent, and callBack is never invoked,
        // so a caller waiting on it gets no reply.
        if (gameid == -1) return;
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameid", gameid);
            obj.put("character_id", userid);
            obj.put("phase", phase);
            obj.put("failure", failureNum);
            // record is nested as a JSON object, and detail is always sent as an empty object.
            obj.put("record", record);
            obj.put("detail", new JSONObject());
        } catch (JSONException e) {
            // Unlike the other builders, a JSON error is only logged here, and the partly filled
            // object is still sent.
            Log.d(TAG, e.getMessage());
        }
        // Server data is discarded and success is reported as onSuccess(null). callBack is called
        // without a null check in both branches.
        drameServer.gameCollect(getBody(obj.toString())).enqueue(new QueryCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                callBack.onSuccess(null);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * 查看历史游戏详情
     *
     * @param gameid
     * @param callBack
     */
    public static void getRecordDetail(String gameid, DataCallBack<String> callBack) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameId", gameid);
            // uId is read from the login module at call time, and type is fixed to "player".
            obj.put("uId", ILoginInteract.Companion.getUId());
            obj.put("type", "player");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The raw body is parsed by hand, and success means code 200 inside the JSON, not just the
        // HTTP status. A non-2xx HTTP reply or an empty body reports the HTTP status, and a
        // non-200 code that has neither msg nor message reports that code. Parse errors report
        // code 0 and transport errors report -1.
        drameServer.gameHistory(getBody(obj.toString())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            // Reads the whole body as UTF-8. ResponseBody.bytes consumes the
                            // stream, so it can be read only this once.
                            String s = new String(response.body().bytes(), StandardCharsets.UTF_8);
                            JSONObject result = new JSONObject(s);
                            int code = result.getInt("code");
                            if (code == 200) {
                                // isNull is true both for a missing data key and for JSON null,
                                // and either case gives onSuccess(null). Objects and arrays are
                                // passed on as their JSON text: {"code":200,"data":{"a":1}} gives
                                // "{"a":1}".
                                if (result.isNull("data")) {
                                    callBack.onSuccess(null);
                                } else {
                                    callBack.onSuccess(result.get("data").toString());
                                }
                            } else {
                                // Error text is taken from msg first, then from message, and
                                // otherwise from the HTTP reason phrase. For example,
                                // {"code":500,"message":"x"} gives onFailed(500, "x").
                                if (!result.isNull("msg")) {
                                    String msg = result.getString("msg");
                                    callBack.onFailed(code, msg);
                                } else if (!result.isNull("message")) {
                                    String msg = result.getString("message");
                                    callBack.onFailed(code, msg);
                                } else {
                                    callBack.onFailed(code, response.message());
                                }
                            }
                        } else {
                            callBack.onFailed(response.code(), response.message());
                        }
                    } catch (IOException | JSONException | NullPointerException e) {
                        // A reply with no integer code field makes getInt throw JSONException, so
                        // it also lands here with code 0.
                        callBack.onFailed(0, e.getMessage());
                    }
                } else {
                    callBack.onFailed(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onFailed(-1, t.getMessage());
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param gameid
     * @param userid
     * @param phase
     * @param failureNum
     */
    public static void getCollectDelete(int id, int gameid, String userid, int phase, int failureNum) {
        // Posts the same body as the overload that takes a DataCallBack, but success is only
        // logged and failure is ignored, so the caller never learns the outcome.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("gameid", gameid);
            obj.put("character_id", userid);
            obj.put("phase", phase);
            obj.put("failure", failureNum);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        drameServer.gameCancelCollect(getBody(obj.toString())).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Log.i("======", "onSuccess: " + data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
            }
        });
    }

    /**
     * Posts {"gameid": id} to gameGet and relays the GameRoom unchanged.
     */
    public static void gameGet(int id, DataCallBack<GameRoom> callBack) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameid", id);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        drameServer.gameGet(getBody(obj.toString())).enqueue(new QueryCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }


    public static void getCreateRoom(int id, DataCallBack<GameRoom> callBack) {
        JSONObject obj = new JSONObject();
        try {
            // Sends the id under diId, with type and from fixed to "production" and "app".
            obj.put("diId", id);
            obj.put("type", "production");
            obj.put("from", "app");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        drameServer.gameCreate(getBody(obj.toString())).enqueue(new QueryCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }


    public static void getStatus(int gameId, DataCallBack<GameStatus> callBack) {
        JSONObject obj = new JSONObject();
        try {
            // Appending "" sends the id as a JSON string, so 42 becomes "42". gameStatus below
            // calls the overloaded drameServer.gameStatus with the int inside a GameInfoReq
            // instead.
            obj.put("gameid", gameId + "");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        drameServer.gameStatus(getBody(obj.toString())).enqueue(new QueryCallBack<GameStatus>() {
            @Override
            public void onSuccess(GameStatus data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * gameid, pageNo and pageSize are passed through unchanged as JSON numbers.
     */
    public static void getCollectList(int gameId, int pageNo, int pageSize, DataCallBack<GameCollectBean> callBack) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("gameid", gameId);
            obj.put("pageNo", pageNo);
            obj.put("pageSize", pageSize);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        drameServer.gameCollections(getBody(obj.toString())).enqueue(new QueryCallBack<GameCollectBean>() {
            @Override
            public void onSuccess(GameCollectBean data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * Builds the same five fields as the callback-less overload (id, gameid, character_id, phase,
     * failure) but relays both success and failure to callBack.
     */
    public static void getCollectDelete(int id, int gameid, String userid, int phase, int failureNum, DataCallBack<String> callBack) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("gameid", gameid);
            obj.put("character_id", userid);
            obj.put("phase", phase);
            obj.put("failure", failureNum);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        drameServer.gameCancelCollect(getBody(obj.toString())).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }


    public static void getGameSaveList(DataCallBack<List<GameListBean>> callBack) {
        // Builds the empty-object body inline, with the same null media type getBody uses, and
        // calls the service's getGameList method rather than gameList.
        drameServer.getGameList(RequestBody.create(null, "{}")).enqueue(new QueryCallBack<List<GameListBean>>() {
            @Override
            public void onSuccess(List<GameListBean> data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * Wraps the JSON string with no media type, so the body adds no Content-Type of its own, and
     * OkHttp encodes the text as UTF-8.
     */
    private static RequestBody getBody(String json) {
        return RequestBody.create(null, json);
    }

    public static void getServerFile(String url, File file, OnDownLoadCallBack callBack) {
        // A null or empty url returns at once and the callback is never called.
        if (TextUtils.isEmpty(url)) return;
        drameServer.requestFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Disk writes run as a ThreadManager task, off the Retrofit callback, so
                // onProgress, onSuccess and onFailed are all called from that worker thread.
                ThreadManager.getInstance().addTask(() -> {
                    FileUtil.createFile(file, false);
                    InputStream is = null;
                    byte[] buf = new byte[1024];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        //文件需要下载的长度
                        long length = response.body().contentLength();
                        // createNewFile does nothing when the file already exists. The
                        // FileOutputStream opened below truncates the file in either case, so a
                        // repeat download overwrites the old content.
                        file.createNewFile();
                        is = response.body().byteStream();
                        fos = new FileOutputStream(file);
                        //已经下载好的长度
                        long sum = 0;
                        // Copies in reads of up to 1024 bytes, flushing and reporting after each
                        // read. A 2500-byte body read in full chunks reports sums of 1024, 2048
                        // and then 2500. length is the declared content length, which OkHttp gives
                        // as -1 when it is unknown.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            fos.flush();
                            sum += len;
                            Log.e(TAG, "已经下载=" + sum + " 需要下载=" + length);
                            callBack.onProgress(length, sum);
                        }
                        fos.flush();
                        callBack.onSuccess(file.getPath());
                    } catch (Exception e) {
                        // Any exception, including one from a null body, reports code 0 with the
                        // exception message.
                        callBack.onFailed(0, e.getMessage());
                    } finally {
                        // Both streams are closed in every outcome, the output stream first.
                        FileUtil.closeStream(fos);
                        FileUtil.closeStream(is);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures report -1 on the Retrofit callback thread, and no file work
                // is started.
                callBack.onFailed(-1, t.getMessage());
            }
        });
    }


    /*************************房间生命周期***********************/


    /**
     * 1. Game::topRoom
     * 检索游戏房间
     *
     * @param callBack 回调
     */
    public static void roomGet(DataCallBack<GameRoom> callBack) {
        // Sends no request data and relays the GameRoom or the failure unchanged.
        drameServer.roomGet().enqueue(new QueryCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * 2. Game::createGame
     * 创建游戏房间
     *
     * @param callBack 回调
     */
    public static void roomCreate(DataCallBack<GameRoom> callBack) {
        // Uses a default-constructed CreateGameReq, so this helper passes no caller-chosen room
        // options.
        drameServer.roomCreate(new CreateGameReq()).enqueue(new QueryCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }


    /**
     * 1. Game::roomInfo
     * 进入房间之前，先检查房间信息
     *
     * @param roomId
     */
    public static void roomInfo(String roomId, DataCallBack<GameRoom> callBack) {
        // Wraps roomId in a GRoomInfo body and relays the GameRoom the server returns.
        drameServer.roomInfo(new GRoomInfo(roomId)).enqueue(new QueryCallBack<GameRoom>() {
            @Override
            public void onSuccess(GameRoom data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }

    /**
     * 4. 查询游戏状态
     *
     * @param gameId
     */
    public static void gameStatus(int gameId, DataCallBack<GameStatus> callBack) {
        // Sends the int id inside a GameInfoReq, unlike getStatus, which posts hand-built JSON
        // carrying the id as a string.
        drameServer.gameStatus(new GameInfoReq(gameId)).enqueue(new QueryCallBack<GameStatus>() {
            @Override
            public void onSuccess(GameStatus data) {
                callBack.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callBack.onFailed(code, errMsg);
            }
        });
    }
}
