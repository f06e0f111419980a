package com.dornelia.upload.api

import com.common.script.utils.DomainUtil
import com.service.access.ConnectManager
import com.service.access.RequestInterceptor
import com.service.access.RetrofitManager
import com.dornelia.interact.login.ILoginInteract

object UploadApiServiceManager {
    /**
     * The base URL is read only once, when this object is first used.
     */
    internal val manager: RetrofitManager = ConnectManager.getInstance()
        .getManager(
            DomainUtil.currentDomain.baseUrl,
            RequestInterceptor { ILoginInteract.token },
        )
    /**
     * Read on each access, because the companion reads manager while it is being created.
     */
    val apiService get() = UploadApiService
}
