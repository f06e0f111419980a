/*
 * Receives the route and JSON body of the reply to one request.
 */
package com.dornelia.pomelo;

import org.json.JSONObject;

public interface OnPomServeHandler {
    void onServeData(String route, JSONObject data);
}
