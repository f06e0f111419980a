/*
 * Stand-in for the pomelo client library's com.zvidia.pomelo.websocket.PomeloClient (not served),
 * on the served Java-WebSocket client. Written from its callers (SeaGameClient, PomClientManager):
 * on open it sends the handshake, acknowledges the server's handshake, answers heartbeats, matches
 * responses to requests by id and hands pushes and kicks to the handlers set.
 */
package com.zvidia.pomelo.websocket;

import com.zvidia.pomelo.protocol.PomeloMessage;
import com.zvidia.pomelo.protocol.PomeloPackage;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PomeloClient extends WebSocketClient {

    public interface OnHandshakeSuccessHandler {
        void onSuccess(PomeloClient client, JSONObject data);
    }

    public interface OnCloseHandler {
        void onClose(int code, String reason, boolean remote);
    }

    public interface OnKickHandler {
        void onKick(String data);
    }

    public interface OnErrorHandler {
        void onError(Exception e);
    }

    private OnHandshakeSuccessHandler handshakeSuccessHandler;
    private OnCloseHandler closeHandler;
    private OnKickHandler kickHandler;
    private OnErrorHandler errorHandler;
    private OnDataHandler serviceHandler;

    private final AtomicInteger requestId = new AtomicInteger();
    private final Map<Integer, OnDataHandler> callbacks = new ConcurrentHashMap<>();
    private final Map<Integer, String> routes = new ConcurrentHashMap<>();
    private volatile boolean connected;

    public PomeloClient(URI serverUri) {
        super(serverUri);
    }

    public void setOnHandshakeSuccessHandler(OnHandshakeSuccessHandler handler) {
        handshakeSuccessHandler = handler;
    }

    public void setOnCloseHandler(OnCloseHandler handler) {
        closeHandler = handler;
    }

    public void setOnKickHandler(OnKickHandler handler) {
        kickHandler = handler;
    }

    public void setOnErrorHandler(OnErrorHandler handler) {
        errorHandler = handler;
    }

    public void setOnServiceHandler(OnDataHandler handler) {
        serviceHandler = handler;
    }

    /**
     * True once the pomelo handshake has been acknowledged, until the socket closes.
     */
    public boolean isConnected() {
        return connected && isOpen();
    }

    public void request(String route, String message, OnDataHandler handler) {
        int id = requestId.incrementAndGet();
        if (handler != null) {
            callbacks.put(id, handler);
            routes.put(id, route);
        }
        send(PomeloPackage.encode(PomeloPackage.TYPE_DATA,
                PomeloMessage.encode(id, PomeloMessage.TYPE_REQUEST, route, message)));
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        JSONObject body = new JSONObject();
        try {
            body.put("sys", new JSONObject().put("type", "java-websocket").put("version", "0.0.1"));
            body.put("user", new JSONObject());
        } catch (JSONException ignored) {
        }
        send(PomeloPackage.encode(PomeloPackage.TYPE_HANDSHAKE, body.toString().getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        byte[] data = new byte[bytes.remaining()];
        bytes.get(data);
        int type = PomeloPackage.type(data);
        byte[] body = PomeloPackage.body(data);
        switch (type) {
            case PomeloPackage.TYPE_HANDSHAKE:
                JSONObject json;
                try {
                    json = new JSONObject(new String(body, StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    json = new JSONObject();
                }
                if (json.optInt("code") != 200) {
                    onError(new IllegalStateException("handshake failed: " + json));
                    return;
                }
                // The heartbeat interval, route dictionary and protobuf settings that a pomelo
                // handshake can carry in sys are not read here.
                send(PomeloPackage.encode(PomeloPackage.TYPE_HANDSHAKE_ACK, null));
                connected = true;
                if (handshakeSuccessHandler != null) {
                    handshakeSuccessHandler.onSuccess(this, json);
                }
                break;
            case PomeloPackage.TYPE_HEARTBEAT:
                // Echoed at once here, while a pomelo client sends it after the handshake's
                // heartbeat interval and closes when the server stays silent past its timeout.
                send(PomeloPackage.encode(PomeloPackage.TYPE_HEARTBEAT, null));
                break;
            case PomeloPackage.TYPE_DATA:
                PomeloMessage.Message message = PomeloMessage.decode(body);
                OnDataHandler handler = null;
                if (message.getType() == PomeloMessage.TYPE_RESPONSE) {
                    handler = callbacks.remove(message.getId());
                    message.setRoute(routes.remove(message.getId()));
                }
                if (handler == null) {
                    handler = serviceHandler;
                }
                if (handler != null) {
                    handler.onData(message);
                }
                break;
            case PomeloPackage.TYPE_KICK:
                if (kickHandler != null) {
                    kickHandler.onKick(new String(body, StandardCharsets.UTF_8));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        connected = false;
        if (closeHandler != null) {
            closeHandler.onClose(code, reason, remote);
        }
    }

    @Override
    public void onError(Exception ex) {
        if (errorHandler != null) {
            errorHandler.onError(ex);
        }
    }
}
