/*
 * onProgress reports sum out of length, so the percentage is sum * 100 / length; for example, 512
 * of 2048 gives 25.
 */
package com.service.access.interfaces;

/**
 * 文件下载回调
 */
public interface OnDownLoadCallBack {

    /**
     * @param path 下载好的文件路径
     */
    void onSuccess(String path);

    void onFailed(int code, String msg);

    /**
     * @param length 文件需要下载的长度
     * @param sum    已经下载好的长度
     */
    void onProgress(long length, long sum);
}
