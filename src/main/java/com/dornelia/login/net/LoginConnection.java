/*
 * Lazily created singleton that builds the HTTP client for the login endpoints. The constructor
 * asks ConnectManager for a RetrofitManager bound to the current domain's base URL. That manager
 * uses a request interceptor fed by the login token getter. The constructor then creates the
 * LoginServer proxy that getSeaService returns.
 */
package com.dornelia.login.net;

import com.common.script.utils.DomainUtil;
import com.dornelia.interact.login.ILoginInteract;
import com.service.access.CommonServer;
import com.service.access.ConnectManager;
import com.service.access.RequestInterceptor;
import com.service.access.RetrofitManager;

public class LoginConnection extends CommonServer {

    private static final String TAG = "LoginConnection";
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static volatile LoginConnection connection = null;

    public static LoginConnection getInstance() {
        if (connection == null) {
            connection = new LoginConnection();
        }
        return connection;
    }

    private LoginConnection() {
        initDrame();
    }

    private LoginServer loginServer = null;

    @Override
    public LoginServer getSeaService() {
        return loginServer;
    }

    /**
     * Builds only while the inherited retrofitManager is null; if one already exists, loginServer
     * is left as it was.
     */
    private RetrofitManager initDrame() {
        if (retrofitManager == null) {
            retrofitManager = ConnectManager.getInstance().getManager(DomainUtil.currentDomain.getBaseUrl(),
                    new RequestInterceptor(ILoginInteract.Companion::getToken));
            loginServer = retrofitManager.create(LoginServer.class);
        }
        return retrofitManager;
    }

    @Override
    protected RetrofitManager getManager() {
        return retrofitManager;
    }
}
