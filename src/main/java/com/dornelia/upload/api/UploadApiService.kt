/*
 * Declares Retrofit suspend endpoints that fetch the COS upload config and turn stored keys into
 * URLs.
 */
package com.dornelia.upload.api

import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.upload.data.resp.CosConfigResp
import retrofit2.http.GET
import retrofit2.http.Query

interface UploadApiService {

    @GET("/drama-msg-server/msg/cosConfig")
    suspend fun getCosConfig(): BaseTypeResp<CosConfigResp>

    @GET("/drama-msg-server/msg/urlList")
    suspend fun getCosUrlList(@Query("keyList") keyList: List<String>): BaseTypeResp<MutableList<String>>

    /**
     * Every call is delegated to the Retrofit proxy that UploadApiServiceManager.manager creates.
     */
    companion object : UploadApiService by UploadApiServiceManager.manager.create(UploadApiService::class.java)

}
