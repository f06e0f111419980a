/*
 * Error carrying an app code, a network code defaulting to 200, and a message, all three also
 * joined into the Throwable message.
 */
package com.dornelia.base.vm

// 网络请求数据的异常
class BaseNetException(
    val code: Int,
    val netCode: Int = NET_SUCCESS_CODE,
    val msg: String = "",
    cause: Throwable? = null
) : Throwable("NetException:$msg:$code:$netCode", cause) {

    companion object {
        const val NET_EMPTY_CODE = -998
        const val NET_EXCEPTION_CODE = -999
        const val NET_SUCCESS_CODE = 200

        const val NET_LOGIN_OUT_CODE = 403
    }

}
