/*
 * Stand-in for the pomelo client library's com.zvidia.pomelo.websocket.OnDataHandler (not served):
 * receives the reply to a request, or a push.
 */
package com.zvidia.pomelo.websocket;

import com.zvidia.pomelo.protocol.PomeloMessage;

public interface OnDataHandler {
    void onData(PomeloMessage.Message message);
}
