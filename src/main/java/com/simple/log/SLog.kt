/*
 * Routes d, i and e calls to one shared LogUtil; string templating turns a null message into
 * "null".
 */
package com.simple.log

/**
 * 全局日志入口，Java 与 Kotlin 都以 SLog.d/i/e(tag, msg) 调用，交给同包的 [LogUtil] 打印
 */
object SLog {

    private val log = LogUtil()

    @JvmStatic
    fun d(tag: String, msg: String?) = log.d(tag, "$msg")

    @JvmStatic
    fun i(tag: String, msg: String?) = log.i(tag, "$msg")

    @JvmStatic
    fun e(tag: String, msg: String?) = log.e(tag, "$msg")
}
