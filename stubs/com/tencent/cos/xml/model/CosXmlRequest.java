/*
 * Stand-in for the Tencent COS XML SDK, which is not served here (see COSXMLUploadTask: the upload stores the
 * file where the local server stand-in serves it). Only the members that com.dornelia.upload calls.
 */
package com.tencent.cos.xml.model;

public class CosXmlRequest {

    public final String bucket;
    public final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
