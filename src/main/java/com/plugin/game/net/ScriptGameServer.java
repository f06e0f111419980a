package com.plugin.game.net;

import com.common.script.beans.LoginBean;
import com.plugin.game.beans.GameCollectBean;
import com.plugin.game.beans.GameListBean;
import com.plugin.game.beans.GameRoom;
import com.plugin.game.beans.GameStatus;
import com.plugin.game.net.gamereq.CreateGameReq;
import com.plugin.game.net.gamereq.GLoginReq;
import com.plugin.game.net.gamereq.GRoomInfo;
import com.plugin.game.net.gamereq.GameInfoReq;
import com.service.access.beans.QueryBody;
import com.service.access.interfaces.SeaService;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service for the game and room endpoints. Each method returns a Call that sends nothing
 * until it is executed or enqueued. Methods taking a RequestBody send the bytes the caller built.
 * Methods taking a typed request object have it serialized by the converter on the Retrofit
 * instance.
 */
public interface ScriptGameServer extends SeaService {


    /**
     * 下载文件（完整地址）
     */
    @Streaming
    @GET
    Call<ResponseBody> requestFile(@Url String url);

    /**
     * 退出当前游戏（接口的句柄）
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/end")
    Call<QueryBody<String>> gameEnd(@Body RequestBody body);

    /**
     * 查询当前游戏（句柄）
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/status")
    Call<QueryBody<GameStatus>> gameStatus(@Body RequestBody body);

    /**
     * 查询历史记录
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/history")
    Call<ResponseBody> gameHistory(@Body RequestBody body);

    /**
     * 收藏列表
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/collections")
    Call<QueryBody<GameCollectBean>> gameCollections(@Body RequestBody body);

    /**
     * 删除收藏
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/cancelcollect")
    Call<QueryBody<String>> gameCancelCollect(@Body RequestBody body);

    /**
     * 添加收藏
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/collect")
    Call<QueryBody<Object>> gameCollect (@Body RequestBody body);

    /**
     * 游戏列表
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/list")
    Call<QueryBody<List<GameListBean>>> getGameList(@Body RequestBody body);
    /**
     * 获取游戏房间信息
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/get")
    Call<QueryBody<GameRoom>> gameGet(@Body RequestBody body);

    /**
     * 游戏房间创建
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/create")
    Call<QueryBody<GameRoom>> gameCreate(@Body RequestBody body);

    /**
     * 登录获取房间句柄
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("login")
    Call<QueryBody<LoginBean>> login(@Body GLoginReq body);

    /**
     * 游戏列表
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("game/list")
    Call<QueryBody<List<GameListBean>>> gameList(@Body RequestBody body);

    /**
     * 创建游戏房间
     */
    @POST("room/create")
    Call<QueryBody<GameRoom>> roomCreate(@Body CreateGameReq body);

    /**
     * 获取游戏房间信息
     */
    @POST("room/info")
    Call<QueryBody<GameRoom>> roomInfo(@Body GRoomInfo body);

    /**
     * 获取游戏房间
     */
    @POST("room/get")
    Call<QueryBody<GameRoom>> roomGet();

    /**
     * 游戏状态
     */
    @POST("room/status")
    Call<QueryBody<GameStatus>> gameStatus(@Body GameInfoReq body);
}
