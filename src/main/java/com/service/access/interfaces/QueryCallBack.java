/*
 * Subclasses implement onSuccess and onFailed and pass the instance to a Retrofit call's enqueue.
 * onResponse sorts each reply into one of four cases, and onFailure covers transport errors. Every
 * message is taken from string resources or from the envelope before the callback is scheduled
 * through runOnMain.
 */
package com.service.access.interfaces;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.script.utils.ResUtil;
import com.dornelia.base.bean.BaseResp;
import com.service.access.R;
import com.service.access.beans.QueryBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the QueryBody envelope of a Retrofit call. Code 200 gives onSuccess with the data (which
 * may be null); any other business code, a non-2xx reply or a failed request gives onFailed.
 * Both are called on the main thread.
 */
public abstract class QueryCallBack<T> implements Callback<QueryBody<T>> {

    /**
     * One handler for all instances, bound to the main looper when the class loads.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public abstract void onSuccess(T data);

    /**
     * @param code 服务器的业务码、Http状态码，或没收到服务器反馈时的 BaseResp.APP_NO_RESPONSE_ERROR
     * @param msg  错误信息
     */
    public abstract void onFailed(int code, String msg);

    @Override
    public void onResponse(Call<QueryBody<T>> call, Response<QueryBody<T>> response) {
        // Read before the status check; Retrofit leaves it null for non-2xx replies, which the
        // first branch handles.
        QueryBody<T> body = response.body();
        // For example, HTTP 404 gives parameters_exception, while 500 or 302 give
        // service_exception, and the HTTP code is passed on in each case.
        if (!response.isSuccessful()) {
            int httpCode = response.code();
            // 4xx 为请求参数问题，其他为服务器问题
            String msg = ResUtil.getString(httpCode >= 400 && httpCode < 500
                    ? R.string.parameters_exception : R.string.service_exception);
            runOnMain(() -> onFailed(httpCode, msg));
        } else if (body == null) {
            String msg = ResUtil.getString(R.string.service_exception);
            runOnMain(() -> onFailed(response.code(), msg));
        } else if (body.isSuccess()) {
            runOnMain(() -> onSuccess(body.getData()));
        } else {
            // A business code of 500 with a message of "" and a msg of "busy" gives onFailed(500,
            // "busy"); when both are empty, the generic service text is used.
            String msg = TextUtils.isEmpty(body.getRealMessage())
                    ? ResUtil.getString(R.string.service_exception) : body.getRealMessage();
            runOnMain(() -> onFailed(body.getCode(), msg));
        }
    }

    @Override
    public void onFailure(Call<QueryBody<T>> call, Throwable t) {
        // A transport failure such as no connection, a timeout or a parse error has no server
        // code, so BaseResp.APP_NO_RESPONSE_ERROR is used in its place.
        String msg = ResUtil.getString(R.string.net_exception);
        runOnMain(() -> onFailed(BaseResp.APP_NO_RESPONSE_ERROR, msg));
    }

    /**
     * Retrofit already calls back on the main thread on a device; off it (a JVM host) the call is
     * posted there.
     */
    private static void runOnMain(Runnable run) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            MAIN_HANDLER.post(run);
        }
    }
}
