/*
 * Adds an optional typed payload to the status reply.
 */
package com.dornelia.base.bean

open class BaseTypeResp<T>(
    code: Int = 0,
    message: String = "",
    msg: String = "",
    @JvmField val data: T? = null
) : BaseResp(code, message, msg)
