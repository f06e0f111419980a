/*
 * Observer that passes the lifecycle of the delivered LifecycleOwner to run, but only once
 * sourceLiveData's version has moved past initVersion. This skips values already present at
 * registration. When observeOnce is true it unregisters from liveData after the first accepted
 * call.
 */
package com.dornelia.base.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.currentVersion
import androidx.lifecycle.Lifecycle

/**
 * 仅当[sourceLiveData]的版本大于[initVersion]时回调[run]，[observeOnce]为true时回调后从[liveData]移除
 */
class ObserveOnceWithVersion(private val sourceLiveData: LiveData<*>,
                             private val initVersion: Int,
                             private val observeOnce: Boolean,
                             private val liveData: LiveData<*>,private val run: Lifecycle?.() -> Unit): Observer<Any?> {
    override fun onChanged(t: Any?) {
        if(sourceLiveData.currentVersion>initVersion){
            // The cast throws if liveData delivers a value that is neither null nor a
            // LifecycleOwner.
            val owner = t as LifecycleOwner?
            run(owner?.lifecycle)
            if(observeOnce){
                liveData.removeObserver(this)
            }
        }
    }

}
