/*
 * Declares Retrofit endpoints for the message and user servers as suspend functions, each
 * returning a BaseTypeResp wrapper. The companion object implements the same interface by
 * forwarding each call to a delegate that ImApiServiceManager's RetrofitManager creates. Callers
 * can therefore write ImApiService.getFriendsRooms() without holding an instance. The delegate is
 * created when the companion is first initialised, and this also initialises
 * ImApiServiceManager.manager.
 */
package com.dornelia.im.api

import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.im.chat.home.data.req.UserConfigReq
import com.dornelia.im.chat.home.data.req.UserReq
import com.dornelia.im.chat.home.data.resp.FriendRoomInfoResp
import com.dornelia.im.chat.home.data.resp.HomeTargetReadTimeResp
import com.dornelia.im.chat.home.data.resp.HomeUnreadUnPushMsgResp
import com.dornelia.im.chat.home.data.resp.MsgOnlineStateResp
import com.dornelia.im.chat.home.data.resp.UserConfigResp
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ImApiService {

    @GET("/drama-msg-server/room/friendsRooms")
    suspend fun getFriendsRooms(): BaseTypeResp<List<FriendRoomInfoResp>>

    //获取那些人未读了
    @POST("/drama-msg-server/msg/lastReadTime")
    suspend fun getTargetReadTimeList(@Body uIds: List<Long>): BaseTypeResp<List<HomeTargetReadTimeResp>>

    /**
     * Takes no parameters, so the server decides which messages the response contains.
     */
    @GET("/drama-msg-server/msg/list")
    suspend fun getUnPushData(): BaseTypeResp<HomeUnreadUnPushMsgResp>

    /**
     * Sends lastMsgId as the msgId query parameter, for example getUnreadData(42) requests
     * /drama-msg-server/msg/unreadList?msgId=42.
     */
    @GET("/drama-msg-server/msg/unreadList")
    suspend fun getUnreadData(@Query("msgId") lastMsgId: Long): BaseTypeResp<HomeUnreadUnPushMsgResp>

    @GET("/drama-msg-server/quickMsg/msgTemplate")
    suspend fun getQuickMsg(): BaseTypeResp<List<String>>

    @POST("/drama-user-server/user/getUserInfos")
    suspend fun getUser(@Body uIds: List<UserReq>): BaseTypeResp<List<SimpleUserInfoResp>>

    /**
     * The body is a LongArray, while the other POST endpoints take List bodies.
     */
    @POST("/drama-msg-server/room/userOnlineState")
    suspend fun getUserOnline(@Body uIds: LongArray): BaseTypeResp<List<MsgOnlineStateResp>>

    @POST("/drama-msg-server/msgUserConfig/userConfig")
    suspend fun getUserConfig(@Body uIds: List<UserConfigReq>): BaseTypeResp<List<UserConfigResp>>

    /**
     * A companion that implements the interface lets the interface name act as a ready-made
     * service object. A new endpoint must be declared above and also overridden here, or the
     * companion will not compile.
     */
    companion object : ImApiService {
        // The Retrofit proxy that does the actual requests, created once per process through the
        // shared manager.
        private val delegate: ImApiService =
            ImApiServiceManager.manager.create(ImApiService::class.java)

        override suspend fun getFriendsRooms(): BaseTypeResp<List<FriendRoomInfoResp>> {
            return delegate.getFriendsRooms()
        }

        override suspend fun getTargetReadTimeList(uIds: List<Long>): BaseTypeResp<List<HomeTargetReadTimeResp>> {
            return delegate.getTargetReadTimeList(uIds)
        }

        override suspend fun getUnPushData(): BaseTypeResp<HomeUnreadUnPushMsgResp> {
            return delegate.getUnPushData()
        }

        override suspend fun getUnreadData(lastMsgId: Long): BaseTypeResp<HomeUnreadUnPushMsgResp> {
            return delegate.getUnreadData(lastMsgId)
        }

        override suspend fun getQuickMsg(): BaseTypeResp<List<String>> {
            return delegate.getQuickMsg()
        }

        // Forwards the UserReq list unchanged. This endpoint is on the user server path, while the
        // others are on the message server path.
        override suspend fun getUser(uIds: List<UserReq>): BaseTypeResp<List<SimpleUserInfoResp>> {
            return delegate.getUser(uIds)
        }

        override suspend fun getUserOnline(uIds: LongArray): BaseTypeResp<List<MsgOnlineStateResp>> {
            return delegate.getUserOnline(uIds)
        }

        override suspend fun getUserConfig(uIds: List<UserConfigReq>): BaseTypeResp<List<UserConfigResp>> {
            return delegate.getUserConfig(uIds)
        }


    }
}
