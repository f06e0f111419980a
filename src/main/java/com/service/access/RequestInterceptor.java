/*
 * Asks the supplied function for a token on every request and, when it is non-empty, sends the
 * request with that token as its Authorization header, replacing any value already there.
 */
package com.service.access;

import android.text.TextUtils;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private final Function0<String> onTokenCall;

    public RequestInterceptor(Function0<String> onTokenCall) {
        this.onTokenCall = onTokenCall;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // 获取token，如果为空，那么就不往请求头中添加token。
        String token = onTokenCall.invoke();
        // A null or empty token sends the original request unchanged.
        if (TextUtils.isEmpty(token))
            return chain.proceed(request);

        Request authorised = request.newBuilder()
                .header("Authorization", token)
                .build();
        Response preResponse = chain.proceed(authorised);

        return preResponse.newBuilder()
                .build();
    }


}
