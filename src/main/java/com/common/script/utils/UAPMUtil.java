/*
 * Wraps Umeng analytics and crash setup, always using the application context from
 * ApplicationUtil. preInit only forwards the key to UMConfigure.preInit. init reports policy
 * consent, starts the SDK for a phone device with logging off, then sets up native crash
 * collection. setAppVersion passes version details through to UMCrash.
 */
package com.common.script.utils;

import android.os.Bundle;

import com.uc.crashsdk.export.CrashApi;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

/**
 * 友盟工具类
 */
public class UAPMUtil {

    /**
     * 预初始化
     *
     * @param appKey 友盟申请的key
     */
    public static void preInit(String appKey) {
        UMConfigure.preInit(ApplicationUtil.getInstance().getContext(), appKey, null);
    }

    /**
     * 初始化 友盟
     *
     * @param appKey 友盟申请的key
     */
    public static void init(String appKey) {
        // Consent is reported as granted before UMConfigure.init is called.
        UMConfigure.submitPolicyGrantResult(ApplicationUtil.getInstance().getContext(), true);
        //参数1为当前Application或Activity的上下文 2为appkey
        //参数3为渠道名 4为设备类型 5为Push secret
        UMConfigure.init(ApplicationUtil.getInstance().getContext(), appKey, null, UMConfigure.DEVICE_TYPE_PHONE, "");
        //此处关闭log
        UMConfigure.setLogEnabled(false);
        //crash 采集配置
        Bundle bundle = new Bundle();
        // The same flag name is given to createInstanceEx and also set in this bundle for
        // updateCustomInfo.
        bundle.putBoolean("mCallNativeDefaultHandler", true);
        CrashApi.createInstanceEx(ApplicationUtil.getInstance().getContext(), "mCallNativeDefaultHandler", true).updateCustomInfo(bundle);
    }

    /**
     * 设置crash上报的版本信息
     */
    public static void setAppVersion(String applicationForceTag, String crashInfo, String appVersion) {
        UMCrash.setAppVersion(applicationForceTag, crashInfo, appVersion);
    }
}
