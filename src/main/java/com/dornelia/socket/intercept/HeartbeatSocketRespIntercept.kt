/*
 * Claims every message whose msgType is the heartbeat type and does nothing else with it.
 */
package com.dornelia.socket.intercept

import com.dornelia.socket.data.BaseSocketData

//处理心跳
internal object HeartbeatSocketRespIntercept: SocketRespIntercept {

    override fun isIntercept(resp: BaseSocketData): Boolean {
        return resp.msgType == BaseSocketData.TYPE_HEARTBEAT
    }

}
