/*
 * Holds one RetrofitManager for the current domain's base URL, read once at initialisation, with
 * an interceptor given a lambda that returns ILoginInteract.token. It also exposes the HTTP and
 * socket IM services.
 */
package com.dornelia.im.api

import com.common.script.utils.DomainUtil
import com.service.access.ConnectManager
import com.service.access.RequestInterceptor
import com.service.access.RetrofitManager
import com.dornelia.interact.login.ILoginInteract

object ImApiServiceManager {

    internal val manager: RetrofitManager =
        ConnectManager.getInstance().getManager(DomainUtil.currentDomain.baseUrl, RequestInterceptor({
            ILoginInteract.token
        }))

    val apiService: ImApiService.Companion get() = ImApiService

    val socketApiService: ImSocketApiService = ImSocketApiService

}
