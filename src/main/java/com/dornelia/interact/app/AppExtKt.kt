/*
 * Runs a callback once the home screen is visible, using the visibility flag from IAppInteract and
 * the current activity from ActivityStackManager. If both are ready, the callback runs at once.
 * Otherwise a forever observer waits for a true value with a non-null activity.
 * doOnHomeActivityVisible also calls statHome(-1) when it has to wait.
 */
@file:JvmName("AppExtKt")

package com.dornelia.interact.app

import android.app.Activity
import androidx.lifecycle.Observer
import com.dornelia.base.utils.ActivityStackManager

fun doOnHomeActivityVisible(onHomeVisible: (Activity?) -> Unit) {
    var isRun = false
    val isVisible = IAppInteract.homeActivityVisibleChangedLiveData.value ?: false
    val homeActivity = ActivityStackManager.getCurrentActivity()
    if (isVisible && homeActivity != null) {
        onHomeVisible(homeActivity)
        isRun = true
    } else {
        IAppInteract.homeActivityVisibleChangedLiveData.observeForever(object : Observer<Boolean> {
            override fun onChanged(isVisible: Boolean) {
                val homeActivity = ActivityStackManager.getCurrentActivity()
                if (isVisible  && homeActivity != null) {
                    onHomeVisible(homeActivity)
                    // Removing itself here makes the callback fire at most once; false values or a
                    // null activity leave the observer registered.
                    IAppInteract.homeActivityVisibleChangedLiveData.removeObserver(this)
                }
            }
        })
    }
    if (!isRun){
        IAppInteract.statHome(-1)
    }
}


//只回调暴露的方法,不做统计
fun setOnHomeActivityVisibleListener(onHomeVisible: (Activity?) -> Unit) : Boolean {
    var isRun = false
    val isVisible = IAppInteract.homeActivityVisibleChangedLiveData.value ?: false
    val homeActivity = ActivityStackManager.getCurrentActivity()
    if (isVisible && homeActivity != null) {
        onHomeVisible(homeActivity)
        isRun = true
    } else {
        IAppInteract.homeActivityVisibleChangedLiveData.observeForever(object : Observer<Boolean> {
            override fun onChanged(isVisible: Boolean) {
                val homeActivity = ActivityStackManager.getCurrentActivity()
                if (isVisible && homeActivity != null) {
                    onHomeVisible(homeActivity)
                    IAppInteract.homeActivityVisibleChangedLiveData.removeObserver(this)
                }
            }
        })
    }
    // True means the callback has already run; false means it is still waiting in the observer.
    return isRun
}
