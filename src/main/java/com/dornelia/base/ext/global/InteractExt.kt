/*
 * Creates an instance of the named class through its no-argument constructor; on any failure it
 * prints the stack trace, passes a message with the short class name to toastAndLogDebug and
 * returns the caller's fallback.
 */
package com.dornelia.base.ext.global

/**
 * 反射创建className对应类的实例
 * @param defaultCall 如果创建失败默认提供的默认值
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> newInteractInstance(
    className: String,
    defaultCall: () -> T
): T {
    return try {
        val c = Class.forName(className)
        c.newInstance() as T
    } catch (e: Throwable) {
        e.printStackTrace()
        "类${className.split(".").lastOrNull()}初始化失败，使用空实的现逻辑".toastAndLogDebug()
        //创建失败时使用提供的默认实现
        defaultCall()
    }
}
