/*
 * Declares the script-game backend as a Retrofit interface. Each method binds one HTTP GET or POST
 * path and returns a Call whose payload is wrapped in QueryBody, and nothing is sent until the
 * Call is executed or enqueued. Paths starting with "/" replace the path part of the base URL,
 * while relative ones such as "question/addAppQuestion" and the "drame/..." queries are appended
 * to it, so the two groups can reach different locations from one base URL. Ids and paging go out
 * as query parameters, and request objects go out through @Body, converted by whatever converter
 * the Retrofit instance carries. Several endpoints share one path with different arguments, and
 * gameStartMatch, gameEndMatch and gameMatchChoose send their only values as query parameters on a
 * POST with no body. The int[] roomNoList of queryMoreRoomStatus becomes one roomNoList parameter
 * per element, so {3, 7} gives roomNoList=3&roomNoList=7.
 */
package com.plugin.game.net;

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
import com.service.access.beans.QueryBody;
import com.service.access.interfaces.SeaService;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 剧本杀服务端 支持的接口
 */
public interface ScriptDrameServer extends SeaService {

    /**
     * Fetches one page of the drama list with no filter, and queryDramaSearchList calls the same
     * path, adding only seriesName. The Java argument pageNo is sent under the name pageNum, so
     * passing 1 and 20 produces pageNum=1&pageSize=20 in the query string.
     */
    @GET("/drama-play-server/homePage/queryDramaList")
    Call<QueryBody<SeriesList>> queryDramaList(@Query("pageNum") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 剧本查询
     *
     * @param pageNo   页码
     * @param pageSize 页数
     * @param series_name: 剧本查询
     * @return 结果
     */
    @GET("/drama-play-server/homePage/queryDramaList")
    Call<QueryBody<SeriesList>> queryDramaSearchList(@Query("pageNum") int pageNo, @Query("pageSize") int pageSize,
                                                     @Query("seriesName") String series_name);

    /**
     * 提交问题
     *
     * @param series_no_ids 查询参数
     */
    @POST("question/addAppQuestion")
    Call<QueryBody<String>> addAppQuestion(@QueryMap Map<String, Object> series_no_ids);

    /**
     * 购买剧本
     *
     * @param req 请求参数
     * @return 购买结果
     */
    @POST("/drama-trade-server/trade/appTrade")
    Call<QueryBody<Object>> appTrade(@Body BuyArticle req);

    /**
     * 关闭对局
     */
    @POST("/drama-play-server/third-api/roomData/closeGame")
    Call<QueryBody<Object>> closeGame(@Body CloseGame req);

    /**
     * 房间开始匹配
     */
    @POST("/drama-play-server/gameMatch/roomStartMatch")
    Call<QueryBody<Object>> roomStartMatch();

    /**
     * 房间进入
     *
     * @param req 请求参数
     * @return 返回房间的状态
     */
    @POST("/drama-play-server/room/joinRoom")
    Call<QueryBody<Object>> joinRoom(@Body RoomEnter req);

    /**
     * 房间准备
     *
     * @param req 请求参数
     * @return 返回房间的状态
     */
    @POST("/drama-play-server/room/publishRoom")
    Call<QueryBody<Object>> publishRoom(@Body GPublishRoom req);

    /**
     * 选择人物
     *
     * @param req 请求参数
     * @return 返回房间的状态
     */
    @POST("/drama-play-server/room/chooseRole")
    Call<QueryBody<Object>> chooseRole(@Body CallSwitchRole req);

    /**
     * Takes the same CallSwitchRole body as chooseRole but posts it to room/callSwitchRole. One
     * request object can therefore be sent to either endpoint, and the body type alone does not
     * tell the two actions apart. Both return an untyped QueryBody<Object>, so the caller must
     * read any result fields itself.
     */
    @POST("/drama-play-server/room/callSwitchRole")
    Call<QueryBody<Object>> callSwitchRole(@Body CallSwitchRole req);

    /**
     * 腾讯会议结束混音
     *
     * @param req 请求参数
     * @return 返回房间的状态
     */
    @POST("/drama-play-server/tencent/tencentEndMix")
    Call<QueryBody<Object>> tencentEndMix(@Body TencentIm req);

    /**
     * 腾讯会议开始混音
     *
     * @param req 请求参数
     * @return 返回房间的状态
     */
    @POST("/drama-play-server/tencent/tencentStartMix")
    Call<QueryBody<Object>> tencentStartMix(@Body TencentIm req);

    /**
     * 腾讯会议房间开始
     *
     * @param roomId 房间ID
     * @return 返回房间的状态
     */
    @GET("/drama-play-server/tencent/roomStart")
    Call<QueryBody<Object>> tencentRoomStart(@Query("roomId") String roomId, @Query("roomVirtualId") String roomVirtualId);

    /**
     * 腾讯会议关闭流
     *
     * @param roomId 房间ID
     * @return 返回房间的状态
     */
    @GET("/drama-play-server/tencent/roomEnd")
    Call<QueryBody<Object>> tencentRoomEnd(@Query("roomId") String roomId);

    /***
     * 请求对局的视频流地址
     * @return 请求流地址
     */
    @GET("/drama-play-server/room/queryRoomData")
    Call<QueryBody<QueryRoomData>> queryRoomData(@Query("uId") long uId);

    /***
     * 关闭房间
     */
    @POST("/drama-play-server/room/closeRoom")
    Call<QueryBody<Object>> closeRoom(@Body CloseRoom req);
    /***
     * 选择剧本
     */
    @POST("/drama-play-server/room/chooseDrama")
    Call<QueryBody<Object>> chooseDrama(@Body SelectScript req);

    /**
     * app购买剧本后是否拥有该剧本
     *
     * @param req 请求参数
     * @return 是否有该剧本
     */
    @POST("/drama-trade-server/trade/dramaHaveCheck")
    Call<QueryBody<Boolean>> dramaHaveCheck(@Body CheckUserHasScript req);

    /**
     * appb-屋内搜索用户
     */
    @GET("/drama-user-server/user/inRoomSearchUserDefault")
    Call<QueryBody<List<GameSearchUserListResp>>> inRoomSearchUserDefault();

    /**
     * appb-屋内搜索用户
     */
    @POST("/drama-user-server/user/inRoomSearchUser")
    Call<QueryBody<List<GameSearchUserListResp>>> inRoomSearchUser(@Body GameSearchUserReq req);

    /**
     * 创建剧本杀房间
     *
     * @param req 请求参数
     */
    @POST("/drama-play-server/room/createRoom")
    Call<QueryBody<Object>> createRoom(@Body CreateRoomReq req);

    /**
     * 查询系列的集数与角色
     *
     * @param dsI 系列id
     */
    @GET("/drama-play-server/homePage/querySeriesNoAndRole")
    Call<QueryBody<Series>> querySeriesNoAndRole(@Query("dsId") int dsI);

    /**
     * 获取剧本的角色列表
     *
     * @param diId 剧本id
     */
    @GET("/drama-play-server/homePage/queryDramaRoles")
    Call<QueryBody<List<SeriesScriptCharacter>>> queryDramaRoles(@Query("diId") int diId);

    /**
     * 获取房间的剧本信息
     *
     * @param diId 剧本id
     */
    @GET("/drama-play-server/drama/getDramaInfo")
    Call<QueryBody<SeriesScript>> getDramaInfo(@Query("diId") int diId);

    /**
     * 开始匹配
     *
     * @param gender : 性别
     */
    @POST("/drama-play-server/gameMatch/gameStartMatch")
    Call<QueryBody<Object>> gameStartMatch(@Query("sex") String gender);

    /**
     * 请求停止匹配
     */
    @POST("/drama-play-server/gameMatch/gameEndMatch")
    Call<QueryBody<Object>> gameEndMatch(@Query("uid") long uid);

    /**
     * 匹配成功后同意或拒绝进入
     *
     * @param agree 是否同意
     */
    @POST("/drama-play-server/gameMatch/gameMatchChoose")
    Call<QueryBody<Object>> gameMatchChoose(@Query("agree") boolean agree);

    /**
     * 获取编辑中的剧本
     * @param req 查询参数
     */
    @POST("/drama-play-server/drama/queryPlayerLog")
    Call<QueryBody<ReqListData<PlayRecord>>> queryEditStartInfo(@Body PageBean req);

    /**
     * 获取房间的剧本系列列表
     *
     * @param pageNo   页码
     * @param pageSize 页数
     */
    @GET("/drama-play-server/room/queryRoomSeriesList")
    Call<QueryBody<ReqListData<Series>>> queryRoomSeriesList(@Query("pageNum") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取剧本系列详情
     *
     * @param dsId 系列id
     */
    @GET("/drama-play-server/homePage/queryDramaSeriesDetail")
    Call<QueryBody<Series>> queryDramaSeriesDetail(@Query("dsId") int dsId);

    /**
     * 获取剧本jsson
     *
     * @param diId 剧本id
     */
    @GET("drame/queryDrameDetail")
    Call<QueryBody<ScriptDetail>> queryDrameDetail(@Query("diId") int diId);

    /**
     * 获取剧本资源包
     *
     * @param diId 剧本id
     */
    @GET("drame/queryResourceZip")
    Call<QueryBody<String>> queryResourceZip(@Query("diId") int diId);


    /**
     * 剧本大厅
     */
    @GET("drame/queryDrameHallList")
    Call<QueryBody<AutoListBean<ScriptBean>>> queryDrameHallList(@Query("pageNow") int pageNo, @Query("pageSize") int pageSize);

    /**
     * A 查询屋内对应集数是否有开放权限
     *
     * @return 返回A 是否有OB权限
     */
    @GET("drame/queryObLimit")
    Call<QueryBody<String>> queryObLimit(@Query("userSn") String userSn);

    /**
     * 剧本基础信息
     */
    @GET("/drama-play-server/homePage/queryDramaQmwySeriesList")
    Call<QueryBody<AutoListBean<SeriesScript>>> queryDramaQmwySeriesList(@Query("pageNum") int page, @Query("pageSize") int pageSize);

    /***
     * 获取系列房间状态
     */
    @GET("/drama-play-server/homePage/queryMoreRoomStatus")
    Call<QueryBody<HomeRoomValidResp>> queryMoreRoomStatus(@Query("status") int status,@Query("diId") int diId,@Query("roomNoList") int[] roomNoList);

    @GET("/drama-play-server/homePage/queryMatchRooms")
    Call<QueryBody<List<HasCreateRoom>>> queryMatchRooms(@QueryMap Map<String,Object> params);
}
