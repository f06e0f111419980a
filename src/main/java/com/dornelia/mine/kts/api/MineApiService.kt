/*
 * Declares two suspending Retrofit GET endpoints. The companion object implements the interface by
 * delegating to one instance that MyConnection's manager creates when the companion is
 * initialised, so callers can call MineApiService.getFindFriendList directly.
 */
package com.dornelia.mine.kts.api

import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.interact.mine.bean.UserTagResp
import com.dornelia.mine.kts.find.bean.resp.FindFriendResp
import com.dornelia.mine.net.MyConnection
import retrofit2.http.GET
import retrofit2.http.Query

interface MineApiService {
    /**
     * Retrofit sends each list element as a separate tags query parameter.
     */
    @GET("/drama-msg-server/mutualComment/tagUidList")
    suspend fun getFindFriendList(@Query("tags") tags: List<String>): BaseTypeResp<FindFriendResp>

    @GET("/drama-msg-server/mutualComment/tagColorList")
    suspend fun getUserCommonTagList(): BaseTypeResp<List<UserTagResp>>


    companion object : MineApiService by MyConnection.getInstance().manager.create(MineApiService::class.java)

}
