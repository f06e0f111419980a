/*
 * Retrofit service for the app version check. The companion object implements the interface itself
 * and forwards each call to a Retrofit proxy, so callers never create the service.
 */
package com.dornelia.script.kts.api

import com.common.script.utils.DomainUtil
import com.dornelia.base.bean.BaseTypeResp
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.script.kts.version.bean.resp.VersionResp
import com.service.access.ConnectManager
import com.service.access.RequestInterceptor
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the app shell. The companion implements it and forwards to the Retrofit
 * proxy, so callers write AppKtApiService.queryAppVersion(...).
 */
interface AppKtApiService {

    /**
     * lastShowTime is -1 for a check the user asked for.
     */
    @GET("/drama-user-server/app/queryAppVersion")
    suspend fun queryAppVersion(
        @Query("appVersionName") appVersionName: String,
        @Query("lastShowTime") lastShowTime: Long
    ): BaseTypeResp<VersionResp>

    companion object : AppKtApiService {
        // Built once, when the companion is first used. It reads DomainUtil.currentDomain.baseUrl
        // at that moment, so the base URL is fixed for the life of the process.
        private val delegate: AppKtApiService =
            ConnectManager.getInstance().getManager(DomainUtil.currentDomain.baseUrl, RequestInterceptor({
                // A lambda is passed rather than the token itself, so the interceptor gets the
                // current ILoginInteract.token whenever it invokes it.
                ILoginInteract.token
            })).create(AppKtApiService::class.java)

        override suspend fun queryAppVersion(appVersionName: String, lastShowTime: Long): BaseTypeResp<VersionResp> {
            // A new endpoint needs both the annotated declaration above and an override here
            // forwarding to delegate, since the companion must implement every member.
            return delegate.queryAppVersion(appVersionName, lastShowTime)
        }
    }
}
