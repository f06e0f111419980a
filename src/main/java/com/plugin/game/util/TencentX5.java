/*
 * Sets up the Tencent X5 web core through QbSdk. init allows the core to be downloaded over any
 * network, sets the minimum core version, logs download and install progress through a
 * TbsListener, and then starts X5 environment setup with the application context. webInit passes
 * two loader options to QbSdk.initTbsSettings.
 */
package com.plugin.game.util;

import com.common.script.utils.ApplicationUtil;
import com.simple.log.SLog;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class TencentX5 {
    private static final String TAG = "TencentX5";

    public static void init() {
        SLog.d(TAG, "预加载腾讯的X5内核");
        // Both init callbacks are empty, so callers get no signal when setup finishes.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //允许在非wifi网络下下载x5内核
        QbSdk.setDownloadWithoutWifi(true);
// 设置内核最低版本号
        QbSdk.setCoreMinVersion(45912);

// 设置X5 SDK 内核下载监听器
        TbsListener tbsListener = new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                // The listener only logs the codes and progress values the SDK reports.
                SLog.d(TAG, "onDownloadFinished: " + i);
            }
            @Override
            public void onInstallFinish(int i) {
                SLog.d(TAG, "onInstallFinished: " + i);
            }
            @Override
            public void onDownloadProgress(int i) {
                SLog.d(TAG, "Core Downloading: " + i);
            }
        };
// 给TBS X5内核加载增加监听器
        QbSdk.setTbsListener(tbsListener);
        // Called last, after the download, version and listener settings are in place.
        QbSdk.initX5Environment(ApplicationUtil.getInstance().getContext(), cb);
    }

    public static void webInit() {
        HashMap<String, Object> map = new HashMap<>();
        // Both flags are set to true in one map and handed to the SDK together.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }
}
