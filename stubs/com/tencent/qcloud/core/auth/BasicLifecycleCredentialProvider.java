/*
 * Stand-in for the QCloud core of the Tencent COS XML SDK, which is not served here. Only the members that
 * com.dornelia.upload calls.
 */
package com.tencent.qcloud.core.auth;

/** Keeps the credentials that fetchNewCredentials gave until they are no longer valid, then fetches new ones. */
public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {

    private QCloudLifecycleCredentials credentials;

    /**
     * Declares no checked exception here, unlike the SDK's, which declares QCloudClientException.
     */
    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    @Override
    public synchronized QCloudCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }
}
