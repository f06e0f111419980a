/*
 * Sets up the application: it registers app settings with AppUtil, installs the crash handler,
 * runs full third-party init only after privacy consent, and schedules a version check each time
 * the home activity becomes visible.
 */
package com.dornelia.script;

import com.common.script.BaseApplication;
import com.common.script.utils.SPUtil;
import com.common.script.utils.SeaCrashHandler;
import com.dornelia.base.ext.global.HandlerExtKt;
import com.dornelia.base.utils.AppUtil;
import com.dornelia.interact.app.AppExtKt;
import com.dornelia.interact.login.LoginExtKt;
import com.dornelia.script.kts.home.HomeKtActivity;
import com.dornelia.script.kts.version.vm.VersionUpdateSingleVM;
import com.dornelia.script.utils.ThreeInitUtil;

import kotlin.Unit;

public class MyApplication extends BaseApplication {
    public MyApplication() {
        // Runs in the constructor, before onCreate, passing the build flags and the home activity
        // class name.
        AppUtil.setInstance(this, BuildConfig.DEBUG, BuildConfig.BUILD_TYPE, BuildConfig.BUILD_TIME, HomeKtActivity.class.getName(), R.style.Theme_MyApplication);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ThreeInitUtil.preInit();
        SeaCrashHandler.getInstance().init(this);
        if (SPUtil.getBoolean("privacyAgree", false)) {
            ThreeInitUtil.init();
        }
        AppExtKt.setOnHomeActivityVisibleListener(activity -> {
            // Waits 5 000 ms after the home screen shows, then checks for updates only for a
            // logged-in user; Unit.INSTANCE meets the Kotlin listener's return type.
            HandlerExtKt.postMainDelayed(5 * 1000L, () -> {
                if (LoginExtKt.isUserLogin()) {
                    VersionUpdateSingleVM.INSTANCE.loadVersion(false);
                }
            });
            return Unit.INSTANCE;
        });
    }
}
