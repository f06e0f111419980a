/*
 * Callbacks through which PomClientManager passes connection events, raw text, and decoded server
 * replies, or their absence, to the app.
 */
package com.dornelia.pomelo;

import org.json.JSONObject;

/**
 * des: WebSocket From Server Message Listener
 */
public interface IPomMessageInfo {
    void onMessage(String data);
    void onConnectionSuccess(JSONObject object);
    void onClientClose(int code, String reason, boolean remote);
    void onClientKick(String data);
    void onClientError(Exception e);
    void onServeData(String route, JSONObject data);
    void onServeEmptyData();
}
