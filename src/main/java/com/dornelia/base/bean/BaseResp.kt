/*
 * Models a server reply's status code and text, with shared status constants, a ready success
 * reply and a factory for in-app code errors.
 */
package com.dornelia.base.bean

open class BaseResp(@JvmField val code: Int = 0, @JvmField val message: String = "", @JvmField val msg: String = message) {
    /**
     * Prefers message and falls back to msg when message is empty; by default msg copies message.
     */
    val realMessage: String
        get() = if (message.isEmpty()) msg else message

    companion object {
        /**
         * 请求码正常
         */
        const val SUCCESS_CODE = 200

        /** 登录过期 */
        const val LOGIN_OUT_CODE = 403

        /**
         * app内请求状态码错误错误
         */
        const val APP_CODE_ERROR = -698

        /**
         * app内没收到服务器反馈
         */
        const val APP_NO_RESPONSE_ERROR = -699

        val successResp = BaseResp(SUCCESS_CODE)

        fun codeErrorResp(msg: String): BaseResp {
            return BaseResp(APP_CODE_ERROR, msg)
        }
    }
}
