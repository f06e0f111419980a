/*
 * Registers the app with AppUtil as soon as it is constructed, passing the build type, the
 * construction time, JoinRoomActivity's class name and a theme; then, once the base class has
 * initialised in onCreate, starts UAPM monitoring and installs the crash handler.
 */
package com.plugin.game;

import com.common.script.BaseApplication;
import com.common.script.utils.SeaCrashHandler;
import com.common.script.utils.UAPMUtil;
import com.plugin.game.activitys.JoinRoomActivity;
import com.dornelia.base.utils.AppUtil;

public class ScriptApplication extends BaseApplication {

    public ScriptApplication() {
        AppUtil.setInstance(this, false, BuildConfig.BUILD_TYPE, System.currentTimeMillis(), JoinRoomActivity.class.getName(), R.style.Theme_MyApplication);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UAPMUtil.preInit("YOUR_UAPM_APP_KEY");
        UAPMUtil.init("YOUR_UAPM_APP_KEY");
        SeaCrashHandler.getInstance().init(this);
    }
}
