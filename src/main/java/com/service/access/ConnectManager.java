/*
 * Keeps one RetrofitManager per base URL in a process-wide instance, building a manager the first
 * time a URL is asked for and returning that same manager afterwards.
 */
package com.service.access;

import android.util.ArrayMap;

import java.util.Map;

/**
 * 链接管理器，按域名管理各自的RetrofitManager。
 */
public class ConnectManager {

    // 记录所有的manager，根据域名区分。
    private final Map<String, RetrofitManager> managerMap = new ArrayMap<>();
    private static volatile ConnectManager manager;

    private ConnectManager() {
    }

    public static ConnectManager getInstance() {
        if (manager == null)
            manager = new ConnectManager();
        return manager;
    }

    /**
     * The interceptor counts only when a manager is first built for baseUrl; later calls with that
     * URL get the cached manager whatever interceptor they pass. Keys are the exact string, so
     * URLs differing only by a trailing slash get separate managers.
     */
    public RetrofitManager getManager(String baseUrl, RequestInterceptor interceptor) {
        final RetrofitManager ret;
        if (managerMap.containsKey(baseUrl))
            ret = managerMap.get(baseUrl);
        else {
            ret = getRetrofitManager(baseUrl, interceptor);
            managerMap.put(baseUrl, ret);
        }
        return ret;
    }

    /**
     * Subclasses may override this to change how new managers are built; a null interceptor adds
     * none.
     */
    protected RetrofitManager getRetrofitManager(String baseUrl, RequestInterceptor interceptor) {
        RetrofitManager.Builder builder = new RetrofitManager.Builder();
        builder.setBaseUrl(baseUrl);
        if (interceptor != null)
            builder.addInterceptor(interceptor);
        return builder.build();
    }

}
