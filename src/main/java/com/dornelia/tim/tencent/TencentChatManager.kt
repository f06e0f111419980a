/*
 * Sets up and tears down the Tencent IM SDK once for the whole app. init sets the log level by
 * debug mode, registers the kicked-offline listener and initialises the SDK. unInit logs the user
 * out, removes the listener, uninitialises the SDK and clears the flag, so a later init runs the
 * full setup again.
 */
package com.dornelia.tim.tencent

import com.dornelia.base.ext.global.toast
import com.dornelia.base.utils.AppUtil
import com.dornelia.tim.ChatManager
import com.dornelia.tim.vm.IChatSingleVM
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener

object TencentChatManager : ChatManager {

    // 腾讯云 IM SDKAppID，需替换为实际值
    private const val IM_SDK_APP_ID = 0

    private var isInit = false

    /**
     * IM 状态监听
     */
    private val imStateListener: V2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onKickedOffline() {
            super.onKickedOffline()
            "聊天消息被挤下".toast()
        }
    }

    override fun init() {
        // While the flag is set, a second init does nothing, so the listener is never registered
        // twice.
        if (isInit) return
        val config = V2TIMSDKConfig()
        //日志等级
        config.logLevel = if (AppUtil.instance.isDebug) V2TIMSDKConfig.V2TIM_LOG_DEBUG else V2TIMSDKConfig.V2TIM_LOG_NONE
        //增加 SDK 监听
        V2TIMManager.getInstance().addIMSDKListener(imStateListener)
        // The listener is added before initSDK, so it is already in place when the SDK starts.
        V2TIMManager.getInstance().initSDK(AppUtil.instance.context, IM_SDK_APP_ID, config)
        isInit = true
    }

    override fun unInit() {
        // Logout goes through the IChatSingleVM companion and runs before the SDK is
        // uninitialised.
        IChatSingleVM.loginOut()
        //移除监听
        V2TIMManager.getInstance().removeIMSDKListener(imStateListener)
        V2TIMManager.getInstance().unInitSDK()
        isInit = false
    }

}
