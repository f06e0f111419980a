/*
 * Wraps one Retrofit instance tied to a base URL and an OkHttp client, using Gson conversion, and
 * creates service interfaces from it. The nested Builder gathers OkHttp settings and the base URL,
 * checks and normalises the URL in build, then constructs the manager. A static listener lets
 * debug builds change a Builder just before it is built.
 */
package com.service.access;

import com.common.script.utils.ApplicationUtil;
import com.dornelia.base.json.Json;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/***
 * Retrofit管理类
 */
public class RetrofitManager {

    private final Retrofit retrofit;
    public final String baseUrl;
    public final OkHttpClient client;

    public RetrofitManager(OkHttpClient client, String baseUrl) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Json.newGsonConvertFactory())
                .build();
    }

    public <T> T create(Class<T> clz) {
        return retrofit.create(clz);
    }


    public static final class Builder {

        private final OkHttpClient.Builder builder;
        private String baseUrl;

        public Builder() {
            this.builder = new OkHttpClient.Builder();
            // Every client built through this Builder retries on connection failure.
            this.builder.retryOnConnectionFailure(true);
        }

        /**
         * The timeout methods take seconds.
         */
        public Builder connectTimeout(long timeout) {
            builder.connectTimeout(timeout, TimeUnit.SECONDS);
            return this;
        }

        public Builder writeTimeout(long timeout) {
            builder.writeTimeout(timeout, TimeUnit.SECONDS);
            return this;
        }

        public Builder readTimeout(long timeout) {
            builder.readTimeout(timeout, TimeUnit.SECONDS);
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public Builder addNetworkInterceptor(Interceptor interceptor) {
            builder.addNetworkInterceptor(interceptor);
            return this;
        }

        public RetrofitManager build() {
            if (baseUrl == null)
                throw new IllegalArgumentException("baseUrl不允许为null");
            if (!baseUrl.endsWith("/")) {
                if (!baseUrl.startsWith("http")) {
                    throw new IllegalArgumentException("不合法的baseUrl：" + baseUrl);
                } else {
                    baseUrl = baseUrl + "/";
                }
            }

            // Runs only when ApplicationUtil reports debug and a listener is set, before the
            // OkHttp client is built, so interceptors or timeouts the listener adds still apply.
            if (ApplicationUtil.getInstance().isDebug && Builder.debugListener != null)
                Builder.debugListener.beforeBuild(this);

            return new RetrofitManager(builder.build(), baseUrl);
        }

        /**
         * Static, so one listener applies to every Builder; it must be set before build is called
         * to have any effect.
         */
        public static GlobalDebugInterceptListener debugListener;

        public interface GlobalDebugInterceptListener {
            void beforeBuild(RetrofitManager.Builder builder);
        }
    }
}
