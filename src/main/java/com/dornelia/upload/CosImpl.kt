/*
 * Uploads local files to Tencent Cloud COS in the ap-shanghai region over HTTPS. On first use, the
 * singleton builds one TransferManager that gets its temporary keys from
 * MySessionCredentialProvider. uploadFile starts a transfer on that manager and turns the SDK's
 * progress and result callbacks into calls on the caller's OnCosResultListener.
 */
package com.dornelia.upload

import com.dornelia.base.utils.AppUtil
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager

object CosImpl {

    /**
     * Every upload shares this manager, and it is assigned only once, in init, so the AppUtil
     * context must exist before CosImpl is first accessed.
     */
    private val transferManager: TransferManager
    init {
        //获取配置
        val config: CosXmlServiceConfig = CosXmlServiceConfig.Builder()
            .setRegion("ap-shanghai")
            .isHttps(true)
            .builder()

        //初始化 CosXmlSimpleService ，分别传入，context, CosXmlServiceConfig, QCloudCredentialProvider 对象
        val cosXmlService = CosXmlSimpleService(
            AppUtil.getInstance().context,
            config,
            MySessionCredentialProvider
        )

        val transferConfig = TransferConfig.Builder().build()
        transferManager = TransferManager(cosXmlService, transferConfig)
    }


    fun uploadFile(
        filePath: String,
        bucket: String,
        cosPath: String,
        resultListener: OnCosResultListener,
    ): COSXMLUploadTask {
        val uploadTask = transferManager.upload(
            bucket, cosPath, filePath, null
        )
        // The percent is integer division of bytes done by the total: 512 of 2048 gives 25. Only
        // values from 0 to 100 reach the listener.
        uploadTask.setCosXmlProgressListener { complete, target ->
            val percent = (complete * 100 / target).toInt()
            if (percent != -1 && percent in 0..100) {
                resultListener.onProgress(percent)
            }
        }
        uploadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
                resultListener.onSuccess(bucket, cosPath)
            }

            override fun onFail(
                request: CosXmlRequest,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?,
            ) {
                // The client-side error is reported if there is one, otherwise the service error;
                // the listener gets null if the SDK passes neither.
                resultListener.onFail(clientException ?: serviceException)
            }
        })
        // The task is returned so the caller keeps a handle on the running upload.
        return uploadTask
    }
}
