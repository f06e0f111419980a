/*
 * Supplies temporary COS credentials fetched from the app's backend. When the base provider asks
 * for new credentials, fetchNewCredentials blocks the calling thread on the config request. It
 * then wraps the returned keys, token and bucket name with an expiry time, and getCredentials and
 * bucketName read back that same typed object.
 */
package com.dornelia.upload

import com.dornelia.base.vm.BaseNetException
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.upload.api.UploadApiService
import com.dornelia.upload.data.resp.CosConfigResp
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.tencent.qcloud.core.http.HttpConfiguration
import kotlinx.coroutines.runBlocking

object MySessionCredentialProvider : BasicLifecycleCredentialProvider() {

    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        var data = CosConfigResp()
        // This time is read before the request, and the expiry is this time plus durationSeconds:
        // 1000 + 1800 gives 2800.
        val deviceTimeWithOffset = HttpConfiguration.getDeviceTimeWithOffset()
        // Any failure, including a non-200 code or missing data, is only printed, and data is left
        // as the CosConfigResp built above.
        runCatching {
            runBlocking {
                netLaunch("获取cos临时密钥", createDefLoadingFun()) {
                    val resp = UploadApiService.getCosConfig()
                    if (resp.code != 200) throw BaseNetException(resp.code, msg = resp.realMessage)
                    data = resp.data ?: throw BaseNetException(0, -998, "无数据")
                }
            }
        }.onFailure { it.printStackTrace() }
        return MySessionQCloudCredentials(
            data.tmpSecretId, data.tmpSecretKey, data.sessionToken, data.bucketName, data.durationSeconds + deviceTimeWithOffset
        )
    }

    override fun getCredentials(): MySessionQCloudCredentials {
        // The cast holds because fetchNewCredentials only returns MySessionQCloudCredentials.
        return super.getCredentials() as MySessionQCloudCredentials
    }

    val bucketName: String
        get() = credentials.bucketName


    data class MySessionQCloudCredentials(
        val tmpSecretId: String,
        val tmpSecretKey: String,
        val sessionToken: String,
        val bucketName: String,
        val expiredTimeSeconds: Long
    ) : SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, expiredTimeSeconds)
}
