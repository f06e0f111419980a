/*
 * Holds one shared network client for this module. The first getInstance call builds it, and its
 * constructor gets a RetrofitManager for the current domain's base URL with a token interceptor,
 * then creates the MyServer call proxy from that manager. getSeaService hands the proxy to
 * callers. appPay shows the usual use: build a call, enqueue it, and pass the outcome to an
 * optional callback.
 */
package com.dornelia.mine.net;

import com.common.script.utils.DomainUtil;
import com.dornelia.mine.beans.req.AppPayReq;
import com.service.access.BaseTokenInterceptor;
import com.service.access.CommonServer;
import com.service.access.ConnectManager;
import com.service.access.RetrofitManager;
import com.service.access.interfaces.DataCallBack;
import com.service.access.interfaces.QueryCallBack;

public class MyConnection extends CommonServer {

    private MyConnection() {
        initDrame();
    }

    private static final String TAG = "MyConnection";

    private static volatile MyConnection connection;

    /**
     * Builds the instance on first use and returns that same instance on every later call.
     */
    public static MyConnection getInstance() {

        if (connection == null) {
            connection = new MyConnection();
        }
        return connection;
    }

    @Override
    public MyServer getSeaService() {
        return drameServer;
    }

    private MyServer drameServer;
    private volatile RetrofitManager retrofitManager;

    /**
     * The base URL is read only once, so this instance keeps the domain that was current when it
     * was created.
     */
    private void initDrame() {
        if (retrofitManager == null) {
            retrofitManager = ConnectManager.getInstance().getManager(DomainUtil.currentDomain.getBaseUrl(), new BaseTokenInterceptor());
            drameServer = retrofitManager.create(MyServer.class);
        }
    }

    @Override
    public RetrofitManager getManager() {
        return retrofitManager;
    }

    /**
     * A null callback still sends the request; the result is then dropped.
     */
    public void appPay(AppPayReq req, DataCallBack<String> callBack) {
        getSeaService().appPay(req).enqueue(new QueryCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                if (callBack != null)
                    callBack.onSuccess(o);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (null != callBack)
                    callBack.onFailed(errorCode, errorMessage);
            }
        });
    }

}
