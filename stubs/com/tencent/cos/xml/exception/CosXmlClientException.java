/*
 * Stand-in for the Tencent COS XML SDK, which is not served here (see COSXMLUploadTask: the upload stores the
 * file where the local server stand-in serves it). Only the members that com.dornelia.upload calls.
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
