/*
 * Adapts PomeloClient to a set of abstract callbacks. The constructor routes the handshake, close,
 * kick, error and server-push handlers to them, and onMessage passes each raw text frame on after
 * the library has handled it.
 */
package com.dornelia.pomelo;

import com.zvidia.pomelo.protocol.PomeloMessage;
import com.zvidia.pomelo.websocket.OnDataHandler;
import com.zvidia.pomelo.websocket.PomeloClient;

import java.net.URI;

import org.json.JSONObject;

public abstract class SeaGameClient extends PomeloClient {

    public SeaGameClient(URI url) {
        super(url);
        // The handshake handler's client argument is dropped, and only the handshake data is
        // passed on.
        setOnHandshakeSuccessHandler((client, data) -> {
            onConnectionSuccess(data);
        });
        setOnCloseHandler(this::onClientClose);
        setOnKickHandler(this::onClientKick);
        setOnErrorHandler(this::onClientError);
        setOnServiceHandler(this::onServeData);
    }

    public abstract void onRequestMsg(String data);

    public abstract void onConnectionSuccess(JSONObject data);

    public abstract void onClientClose(int code, String reason, boolean remote);

    public abstract void onClientKick(String data);

    public abstract void onClientError(Exception e);

    public abstract void onServeData(PomeloMessage.Message data);

    @Override
    public void onMessage(String message) {
        super.onMessage(message);
        onRequestMsg(message);
    }

    /**
     * Sends only while open and otherwise does nothing. Replies with no handler of their own go to
     * onServeData, and checked failures from request are rethrown as unchecked exceptions.
     */
    public void sendMessage(String route, String message, OnDataHandler dataHandler) {
        try {
            if (isOpen()) {
                request(route, message, null == dataHandler ? this::onServeData : dataHandler);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void resetState() {
        reconnect();
    }

    public void closeConnection() {
        close();
    }

    public boolean strikeIsOpen() {
        return false;
    }

}
