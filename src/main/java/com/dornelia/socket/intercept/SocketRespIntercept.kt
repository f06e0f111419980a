/*
 * Response interceptor contract; isIntercept returns true when it claims the message.
 */
package com.dornelia.socket.intercept

import com.dornelia.socket.data.BaseSocketData

//socket的返回拦截器
internal interface SocketRespIntercept {

    fun isIntercept(resp: BaseSocketData): Boolean

}
