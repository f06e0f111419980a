/*
 * Implements IAppInteract for this app. It reports through a LiveData whether the home activity is
 * visible, hands out an activity-scoped HomeCallbackVM, and routes home starts, jump calls and
 * version checks to HomeKtActivity and VersionUpdateSingleVM. Visibility is tracked by comparing
 * each resumed or paused activity's class name with AppUtil's homeActivityPackageName, so the
 * value changes only for that one class.
 */
package com.dornelia.script.kts.interact

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dornelia.base.ext.obs.smartPost
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import com.dornelia.interact.app.IAppInteract
import com.dornelia.script.kts.home.HomeKtActivity
import com.dornelia.script.kts.home.vm.HomeCallbackVM
import com.dornelia.script.kts.version.vm.VersionUpdateSingleVM

class AppInteractImpl : IAppInteract {

    /**
     * Receives true when home resumes and false when it pauses; it holds no value until one of
     * those happens or init finds home already current.
     */
    override val homeActivityVisibleChangedLiveData = MutableLiveData<Boolean>()

    init {
        val curActivity = ActivityStackManager.getCurrentActivity()
        // When the home activity is already current, true is posted once; lifecycle
        // callbacks are registered in either case, so later pause or resume of home is reported.
        if (curActivity != null && !curActivity.isFinishing && curActivity.javaClass.name == AppUtil.getInstance().homeActivityPackageName) {
            homeActivityVisibleChangedLiveData.smartPost(true)
        }
        run {
            // Registered on the application context and never unregistered here, so the callbacks
            // cover every activity from this point on.
            AppUtil.getInstance().context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                }

                override fun onActivityStarted(activity: Activity) {
                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity.javaClass.name == AppUtil.getInstance().homeActivityPackageName) {
                        homeActivityVisibleChangedLiveData.smartPost(true)
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (activity.javaClass.name == AppUtil.getInstance().homeActivityPackageName) {
                        homeActivityVisibleChangedLiveData.smartPost(false)
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                }

                override fun onActivityDestroyed(activity: Activity) {
                }
            })
        }
    }

    /**
     * A ViewModelProvider scoped to the given activity returns the same HomeCallbackVM instance
     * for repeated calls with that activity.
     */
    override fun getHomeCallbackVM(activity: ComponentActivity): HomeCallbackVM {
        return ViewModelProvider(activity).get(HomeCallbackVM::class.java)
    }

    override fun statHome(tabPosition: Int) {
        HomeKtActivity.start(tabPosition)
    }

    override fun onJumpCall(ui: IUIContext, jumpType: Int, jumpValue: String) {
        when (jumpType) {
            // Only jumpType is read. Values 5 to 9 map to jumpType minus 6: for example, 6 opens
            // tab 0, 9 opens tab 3, and 5 passes -1. Other values do nothing.
            5, 6, 7, 8, 9 -> HomeKtActivity.start(jumpType - 5 - 1)
        }
    }

    override fun checkAndShowVersionDialog() {
        VersionUpdateSingleVM.loadVersion(true)
    }
}
