package com.dornelia.base.ext.global

/**
 *  懒加载模式无同步锁限制
 */
inline fun <T> lazyNone(noinline initializer: () -> T) =
    lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * 发布模式可多线程访问
 */
inline fun <T> lazyPublication(noinline initializer: () -> T) =
    lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
