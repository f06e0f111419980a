/*
 * Holds an optional debug hook that takes a flag and some text; setting it outside debug builds
 * throws.
 */
package com.dornelia.socket.intercept

import com.dornelia.base.utils.AppUtil

object SocketDebugIntercept {

    var debugIntercept: ((Boolean, String) -> Unit)? = null
        set(value) {
            if (AppUtil.instance.isDebug)
                field = value
            else
                throw IllegalStateException("非法状态：release环境调用")
        }

}
