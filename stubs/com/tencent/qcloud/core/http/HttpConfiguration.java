/*
 * Stand-in for the QCloud core of the Tencent COS XML SDK, which is not served here. Only the members that
 * com.dornelia.upload calls.
 */
package com.tencent.qcloud.core.http;

public class HttpConfiguration {

    /** The device time in seconds since the epoch, corrected by the offset to the server's clock (none here). */
    public static long getDeviceTimeWithOffset() {
        return System.currentTimeMillis() / 1000;
    }
}
