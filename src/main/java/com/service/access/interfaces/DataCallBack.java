/*
 * The failure side carries a code and a message, not an exception, so callers branch on the code.
 */
package com.service.access.interfaces;

/**
 * 数据回调。成功与失败只回调其中一个。
 */
public interface DataCallBack<T> {

    void onSuccess(T data);

    /**
     * @param code 服务器的业务码、Http状态码，或没收到服务器反馈时的 app 内错误码
     * @param msg  错误信息
     */
    void onFailed(int code, String msg);
}
