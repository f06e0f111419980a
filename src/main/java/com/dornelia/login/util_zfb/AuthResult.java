/*
 * Parses an Alipay auth result map once, in the constructor, into read-only fields. A null map
 * leaves every field null. An empty result string stops after the three direct lookups, so
 * resultCode stays null.
 */
package com.dornelia.login.util_zfb;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result of AuthTask.authV2: the map's "resultStatus" ("9000" = done), "memo" and "result". The
 * result is an "&"-joined list such as "success=true&auth_code=abc&result_code=200", from which
 * result_code is read.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /**
     * @param removeBrackets strip the quotes the SDK may put around values, e.g. "\"200\"" -> "200"
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Pairs without "=" are skipped. The value is everything after the first "=", so "a=b=c"
        // yields "b=c", and when result_code appears twice the last one wins.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.substring(0, eq).equals("result_code")) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        // memo is printed here even though it has no getter.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
