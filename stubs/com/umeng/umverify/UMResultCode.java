/*
 * Stand-in for the result codes of Umeng's one-key login SDK (see UMVerifyHelper): the codes the app
 * checks in UMTokenRet.
 */
package com.umeng.umverify;

public class UMResultCode {
    /** a token was obtained */
    public static final String CODE_SUCCESS = "600000";
    /** the auth page was shown */
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    /** the environment check passed: one-key login can be used */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
}
