/*
 * Reads the token stored under tokenKey through SPUtil on every request; when none is stored, no
 * Authorization header is added.
 */
package com.service.access;

import com.common.script.utils.SPUtil;

public class ScriptInterceptor extends RequestInterceptor {
    public ScriptInterceptor(String tokenKey) {
        super(() -> SPUtil.getString(tokenKey, ""));
    }
}
