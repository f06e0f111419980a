/*
 * Stand-in for the Tencent COS XML SDK, which is not served here (see COSXMLUploadTask: the upload stores the
 * file where the local server stand-in serves it). Only the members that com.dornelia.upload calls.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlSimpleService {

    final CosXmlServiceConfig config;
    final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }
}
