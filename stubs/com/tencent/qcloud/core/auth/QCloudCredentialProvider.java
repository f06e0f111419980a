/*
 * Stand-in for the QCloud core of the Tencent COS XML SDK, which is not served here. Only the members that
 * com.dornelia.upload calls.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {

    QCloudCredentials getCredentials();
}
