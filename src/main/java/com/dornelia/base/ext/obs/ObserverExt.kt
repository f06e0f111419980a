/*
 * Builds LiveData observers that pass themselves to the callback, so a callback can remove its own
 * observer. The second variant stays silent until the source's version has moved past the one seen
 * when the observer was built.
 */
package com.dornelia.base.ext.obs

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.currentVersion

/**
 * 回调函数回传类型T
 */
fun <T> observerObj(callback: (Observer<T>, T) -> Unit): Observer<T> {
    return object : Observer<T> {
        override fun onChanged(value: T) {
            callback(this, value)
        }
    }
}

/**
 * 非observe函数始终返回level值变化，扩展此函数，在此返回未修改的不再回调
 */
fun <T> LiveData<T>.observerNexObj(obs: (Observer<T>, T) -> Unit): Observer<T> {
    val source = this
    // Captured once, when the observer is built. A value the LiveData already holds at that time
    // has this version, so it is skipped when it is replayed on observe.
    val initVersion = currentVersion
    return object : Observer<T> {
        override fun onChanged(value: T) {
            if (source.currentVersion > initVersion) {//确实有新数据
                obs(this, value)
            }
        }
    }
}
