/*
 * Stand-in for the Tencent COS XML SDK, which is not served here (see COSXMLUploadTask: the upload stores the
 * file where the local server stand-in serves it). Only the members that com.dornelia.upload calls.
 */
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {

    /** Bytes sent so far, of target bytes. */
    void onProgress(long complete, long target);
}
