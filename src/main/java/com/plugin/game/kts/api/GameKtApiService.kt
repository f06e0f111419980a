/*
 * Declares the game module's HTTP endpoints as Retrofit suspend functions. Each one returns a
 * BaseTypeResp or BaseResp wrapper once its request completes. The companion object implements the
 * interface by delegating to a Retrofit-generated proxy, so callers invoke methods directly on
 * GameKtApiService. Paged endpoints either take pageNum and pageSize as query parameters or take a
 * body whose paging comes from PageReq.
 */
package com.plugin.game.kts.api

import com.plugin.game.kts.bean.req.CommonSearchReq
import com.plugin.game.kts.bean.req.FriendGamePraiseDetailReq
import com.plugin.game.kts.bean.req.FriendGamePraiseReq
import com.plugin.game.kts.bean.req.ImGameInvitationMyScriptReq
import com.plugin.game.kts.bean.resp.CommonSearchResp
import com.plugin.game.kts.bean.resp.FriendGamePraiseDetailResp
import com.plugin.game.kts.bean.resp.HomeBannerResp
import com.plugin.game.kts.bean.resp.HomeListResp
import com.plugin.game.kts.bean.resp.HomeRoomValidResp
import com.plugin.game.kts.bean.resp.ImGameInvitationScriptResp
import com.plugin.game.net.ScriptDrameConn
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.base.bean.PageResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface GameKtApiService {

    @GET("/drama-play-server/homePage/queryHotDramaList")
    suspend fun getHomeBanner(): BaseTypeResp<List<HomeBannerResp>>

    /**
     * If fetchNum is omitted it becomes 10, and that value is still sent as a query parameter.
     */
    @GET("/drama-play-server/homePage/queryMoreRoomsPage")
    suspend fun getHomeRooms(
        /** 起始房间号 */
        @Query("beginRoomNo") beginRoomNo: Long,
        /** 房间ID */
        @Query("roomId") roomId: String,
        /** 拉取条数 */
        @Query("fetchNum") fetchNum: Int = 10
    ): BaseTypeResp<List<HomeListResp>>


    @GET("/drama-play-server/drama/getSeriesList")
    suspend fun getHotSeriesList(
        @Query("seriesType") seriesType: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseTypeResp<PageResp<ImGameInvitationScriptResp>>

    @POST("/drama-trade-server/trade/messageDramaStashs")
    suspend fun getMySeriesList(@Body req: ImGameInvitationMyScriptReq): BaseTypeResp<PageResp<ImGameInvitationScriptResp>>


    @GET("/drama-play-server/room/queryRoomStatus")
    suspend fun getRoomData(@Query("roomId") roomId: String): BaseTypeResp<Short>

    /**
     * Retrofit expands the set into one roomNoList query parameter per element, for example
     * roomNoList=5&roomNoList=9; status defaults to 1.
     */
    @GET("/drama-play-server/homePage/queryMoreRoomStatus")
    suspend fun checkRoomValidStatus(
        @Query("roomNoList") roomNoList: Set<Long>,
        @Query("status") status: Int = 1
    ): BaseTypeResp<HomeRoomValidResp>


    @POST("/drama-user-server/user/searchRoomUser")
    suspend fun searchRoomAndUserData(@Body req: CommonSearchReq): BaseTypeResp<CommonSearchResp>

    /**
     * 游戏后发表评论
     */
    @POST("/drama-msg-server/mutualComment/comment")
    suspend fun sendFriendGamePraise(@Body req: FriendGamePraiseReq): BaseResp

    /**
     * 查询游戏时刻评论
     */
    @POST("/drama-msg-server/mutualComment/list")
    suspend fun getFriendGamePraiseDetail(@Body req: FriendGamePraiseDetailReq): BaseTypeResp<List<FriendGamePraiseDetailResp>>


    /**
     * Callers use the interface name itself as the service, as in
     * GameKtApiService.getRoomData(id). The proxy is built once, when the companion is first
     * initialized, so ScriptDrameConn.connection.retrofitManager must be usable by then.
     */
    companion object : GameKtApiService by ScriptDrameConn.connection.retrofitManager.create(
        GameKtApiService::class.java
    ) {

    }

}
