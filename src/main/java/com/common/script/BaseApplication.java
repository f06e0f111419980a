package com.common.script;

import android.app.Application;

import com.dornelia.base.utils.ActivityStackManager;

/**
 * Common Application base of the app and of the stand-alone game build. Subclasses call
 * AppUtil.setInstance in their constructor, so AppUtil is ready when onCreate runs here.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Tracks the activity stack and app visibility (current activity, visible LiveData). It
        // reads AppUtil, so it has to run after setInstance.
        ActivityStackManager.init();
    }
}
