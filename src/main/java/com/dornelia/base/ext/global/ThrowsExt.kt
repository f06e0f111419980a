/*
 * Guards that throw IllegalArgumentException with the given message and cause when a check holds.
 */
package com.dornelia.base.ext.global

import com.dornelia.base.utils.AppUtil

/**
 * 如果返回的结果为true，则抛异常
 */
inline fun throwIf(st: String, e: Throwable? = null, check: () -> Boolean) {
    if (check()) throw IllegalArgumentException(st, e)
}

inline fun ifDebug(call: () -> Unit) {
    if (AppUtil.instance.isDebug) call()
}

/**
 * check默认返回true
 */
inline fun throwIfDebug(st: String, e: Throwable? = null, check: () -> Boolean = { true }) {
    // Because && short-circuits, check is never evaluated outside debug builds.
    if (AppUtil.instance.isDebug && check()) throw IllegalArgumentException(st, e)
}
