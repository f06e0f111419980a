/*
 * Stand-in for the QCloud core of the Tencent COS XML SDK, which is not served here. Only the members that
 * com.dornelia.upload calls.
 */
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.http.HttpConfiguration;

/** Temporary keys with their session token, in force until expiredTime (seconds since the epoch). */
public class SessionQCloudCredentials implements QCloudLifecycleCredentials {

    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        // Secret id, key and token are dropped here, while the SDK's class keeps them.
        this.expiredTime = expiredTime;
    }

    @Override
    public boolean isValid() {
        return HttpConfiguration.getDeviceTimeWithOffset() < expiredTime;
    }
}
