package com.dornelia.base.ext.global

import android.os.Looper

/**
 * 判断是否为main线程
 */
val isMainThread: Boolean
    get() = Looper.myLooper() == Looper.getMainLooper()
