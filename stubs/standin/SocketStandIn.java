/*
 * Stand-in for the app's long-connection server (the global socket of com.dornelia.socket), which cannot be had
 * here. Plain TCP on 127.0.0.1 at the port the app uses (2182); each message is one line of JSON text ended by
 * "\n", in the app's BaseSocketData shape {msgId, msgType, cmd, body}: msgType 1 heartbeat, 2 request (answered
 * by a 4 with the same msgId and cmd), 3 push, 4 response. A connection logs in with request 10001 whose body is
 * the user's token (looked up in RestStandIn.usersByToken): {"code":200} or {"code":403}. Heartbeats are answered
 * with a heartbeat. A logged-in user's request or push whose body names another user (toUId or targetUId) is
 * relayed to that user's connection as a push of the same cmd; a handler set with on(cmd, ...) answers a request instead.
 * Tests push messages, requests and kicks to a user. Started by RestStandIn.start(); when the port is taken (by
 * another run on this machine) it keeps trying in the background.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SocketStandIn {

    public static final int PORT = 2182;
    public static final int CMD_LOGIN = 10001;
    public static final int CMD_LOGIN_OUT = 21;

    /** Answers a request of a logged-in user: the returned text is the response's body. */
    public interface Handler {
        String answer(JsonObject user, String body);
    }

    private static SocketStandIn instance;

    /** Every message the app sent, with "uid": the connection's user (0 before its login). */
    public final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());
    /** Every message written to the app, with "uid" likewise. */
    public final List<JsonObject> sent = Collections.synchronizedList(new ArrayList<>());
    private final RestStandIn rest;
    private final Map<Long, Conn> online = new ConcurrentHashMap<>();
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final AtomicLong nextMsgId = new AtomicLong(1_000_000);

    private SocketStandIn(RestStandIn rest) {
        this.rest = rest;
        Thread accept = new Thread(this::serve, "socket-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the stand-in once per process and returns it. */
    public static synchronized SocketStandIn start(RestStandIn rest) {
        if (instance == null) {
            instance = new SocketStandIn(rest);
        }
        return instance;
    }

    public void on(int cmd, Handler handler) {
        handlers.put(cmd, handler);
    }

    public boolean isOnline(long uid) {
        return online.containsKey(uid);
    }

    /** Pushes a message (msgType 3) to the user's connection; returns its msgId, or -1 when the user is offline. */
    public long push(long uid, int cmd, String body) {
        return write(uid, 3, cmd, body);
    }

    /** Tells the user's app to log out. */
    public long kick(long uid) {
        return push(uid, CMD_LOGIN_OUT, "");
    }

    private long write(long uid, int msgType, int cmd, String body) {
        Conn conn = online.get(uid);
        if (conn == null) {
            return -1;
        }
        long msgId = nextMsgId.getAndIncrement();
        conn.send(message(msgId, msgType, cmd, body));
        return msgId;
    }

    private static JsonObject message(long msgId, int msgType, int cmd, String body) {
        JsonObject msg = new JsonObject();
        msg.addProperty("msgId", msgId);
        msg.addProperty("msgType", msgType);
        msg.addProperty("cmd", cmd);
        msg.addProperty("body", body);
        return msg;
    }

    private void serve() {
        ServerSocket server;
        while (true) {
            try {
                server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
                break;
            } catch (IOException taken) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        while (true) {
            try {
                Conn conn = new Conn(server.accept());
                Thread reader = new Thread(conn::read, "socket-stand-in-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private final class Conn {
        final Socket socket;
        volatile long uid;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(JsonObject msg) {
            JsonObject logged = msg.deepCopy();
            logged.addProperty("uid", uid);
            sent.add(logged);
            try {
                OutputStream out = socket.getOutputStream();
                out.write((msg + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void read() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isEmpty()) {
                        handle(JsonParser.parseString(line).getAsJsonObject());
                    }
                }
            } catch (IOException | RuntimeException e) {
                // the connection ends
            }
            close();
        }

        void close() {
            online.remove(uid, this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private void handle(JsonObject msg) {
            JsonObject logged = msg.deepCopy();
            logged.addProperty("uid", uid);
            received.add(logged);
            int msgType = msg.has("msgType") ? msg.get("msgType").getAsInt() : 0;
            int cmd = msg.has("cmd") ? msg.get("cmd").getAsInt() : 0;
            String body = msg.has("body") ? msg.get("body").getAsString() : "";
            if (msgType == 1) {
                send(heartbeat());
                return;
            }
            if (msgType != 2 && msgType != 3) {
                return;
            }
            String answer;
            JsonObject user = uid == 0 ? null : rest.usersByUid.get(uid);
            if (cmd == CMD_LOGIN) {
                JsonObject byToken = rest.usersByToken.get(body);
                if (byToken == null) {
                    answer = "{\"code\":403,\"msg\":\"登录过期\"}";
                } else {
                    uid = byToken.get("uid").getAsLong();
                    Conn old = online.put(uid, this);
                    if (old != null && old != this) {
                        old.close();
                    }
                    answer = "{\"code\":200,\"msg\":\"登录成功\"}";
                }
            } else if (user == null) {
                answer = "{\"code\":403,\"msg\":\"未登录\"}";
            } else if (handlers.containsKey(cmd)) {
                answer = handlers.get(cmd).answer(user, body);
            } else {
                long to = target(body);
                if (to > 0) {
                    push(to, cmd, body);
                }
                answer = "{\"code\":200,\"msg\":\"\"}";
            }
            if (msgType == 2) {
                send(message(msg.get("msgId").getAsLong(), 4, cmd, answer));
            }
        }

        private JsonObject heartbeat() {
            JsonObject beat = new JsonObject();
            beat.addProperty("msgType", 1);
            return beat;
        }

        private long target(String body) {
            try {
                JsonElement parsed = JsonParser.parseString(body);
                if (parsed.isJsonObject()) {
                    for (String name : new String[]{"toUId", "targetUId"}) {
                        if (parsed.getAsJsonObject().has(name)) {
                            return parsed.getAsJsonObject().get(name).getAsLong();
                        }
                    }
                }
            } catch (RuntimeException notJson) {
                // a plain body names no user
            }
            return 0;
        }
    }
}
