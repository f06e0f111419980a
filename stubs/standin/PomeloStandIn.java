/*
 * Stand-in for the game's pomelo server (a game server that cannot be had here): a WebSocket server on 127.0.0.1
 * (a free port) on the served Java-WebSocket, speaking the framing of the pomelo client stand-in
 * (com.zvidia.pomelo): handshake, heartbeat, requests answered by id, pushes and kick. It keeps each game room
 * (created through GameRoomRoutes' game server paths) with its players and the state of its script in memory:
 * connector.entryHandler.host/join seat a player, game.gameHandler.request {logic, action, content} answers
 * roominfo, init, phase, histories, failures, select/record/nextBranch (a choice advances the story for every
 * player, pushed as onPushMessage/onSync), vote (counted and pushed), useItem, leave (onLeave) and dissolve (kick).
 * The script (nodes, choices, a vote, an item) comes from seed.json ("gameScript").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zvidia.pomelo.protocol.PomeloMessage;
import com.zvidia.pomelo.protocol.PomeloPackage;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class PomeloStandIn extends WebSocketServer {

    /** Game rooms by id. */
    static final Map<String, JsonObject> games = new ConcurrentHashMap<>();
    /** Every request received: {uid, route, body}. */
    public final List<JsonObject> received = java.util.Collections.synchronizedList(new ArrayList<>());
    private static PomeloStandIn instance;
    private static final AtomicLong nextGame = new AtomicLong(501);
    private final CountDownLatch started = new CountDownLatch(1);
    /** Open connections by the uid seated on them. */
    private final Map<String, WebSocket> seats = new ConcurrentHashMap<>();

    private PomeloStandIn() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    /** Starts the server once per process. */
    public static synchronized PomeloStandIn start(RestStandIn rest) {
        if (instance == null) {
            instance = new PomeloStandIn();
            instance.start();
            try {
                instance.started.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    static PomeloStandIn get() {
        return start(null);
    }

    public String url(String gameId) {
        return "ws://127.0.0.1:" + getPort() + "/" + gameId;
    }

    /** A game room for a script, hosted by the user; ready at once (status 1). */
    synchronized JsonObject createGame(JsonObject user, int diId, JsonObject script) {
        String id = String.valueOf(nextGame.getAndIncrement());
        JsonObject game = new JsonObject();
        game.addProperty("id", id);
        game.addProperty("diId", diId);
        game.addProperty("connectionUrl", url(id));
        game.addProperty("createtime", System.currentTimeMillis());
        JsonObject host = new JsonObject();
        host.addProperty("openid", user.get("uid").getAsString());
        game.add("hostUser", host);
        game.addProperty("status", 1);
        game.add("players", new JsonArray());
        game.add("script", script);
        games.put(id, game);
        return game;
    }

    static JsonObject playerOf(JsonObject game, String openid) {
        for (JsonElement p : game.getAsJsonArray("players")) {
            if (p.getAsJsonObject().get("openid").getAsString().equals(openid)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** The game a test or the app plays in, by id. */
    public JsonObject game(String id) {
        return games.get(id);
    }

    /** Pushes a message on a route to every player of a game. */
    public void push(JsonObject game, String route, JsonObject body) {
        for (JsonElement p : game.getAsJsonArray("players")) {
            WebSocket conn = seats.get(p.getAsJsonObject().get("openid").getAsString());
            if (conn != null && conn.isOpen()) {
                conn.send(PomeloPackage.encode(PomeloPackage.TYPE_DATA,
                        PomeloMessage.encode(0, PomeloMessage.TYPE_PUSH, route, body.toString())));
            }
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        conn.setAttachment(handshake.getResourceDescriptor().replace("/", ""));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        byte[] data = new byte[bytes.remaining()];
        bytes.get(data);
        switch (PomeloPackage.type(data)) {
            case PomeloPackage.TYPE_HANDSHAKE:
                JsonObject hs = new JsonObject();
                hs.addProperty("code", 200);
                JsonObject sys = new JsonObject();
                sys.addProperty("heartbeat", 30);
                hs.add("sys", sys);
                conn.send(PomeloPackage.encode(PomeloPackage.TYPE_HANDSHAKE, hs.toString().getBytes(StandardCharsets.UTF_8)));
                break;
            case PomeloPackage.TYPE_HEARTBEAT:
                conn.send(PomeloPackage.encode(PomeloPackage.TYPE_HEARTBEAT, null));
                break;
            case PomeloPackage.TYPE_DATA:
                PomeloMessage.Message m = PomeloMessage.decode(PomeloPackage.body(data));
                JsonObject body = JsonParser.parseString(m.getBodyJson().toString()).getAsJsonObject();
                JsonObject answer;
                synchronized (this) {
                    answer = answer(conn, m.getRoute(), body);
                }
                if (m.getType() == PomeloMessage.TYPE_REQUEST) {
                    conn.send(PomeloPackage.encode(PomeloPackage.TYPE_DATA,
                            PomeloMessage.encode(m.getId(), PomeloMessage.TYPE_RESPONSE, null, answer.toString())));
                }
                break;
            default:
                break;
        }
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private JsonObject answer(WebSocket conn, String route, JsonObject body) {
        JsonObject game = games.get((String) conn.getAttachment());
        String uid = seatOf(conn);
        JsonObject rec = new JsonObject();
        rec.addProperty("uid", uid != null ? uid : body.has("openid") ? body.get("openid").getAsString() : "");
        rec.addProperty("route", route);
        rec.add("body", body);
        received.add(rec);
        if (game == null) {
            return reply(500, "游戏房间不存在", null);
        }
        if (route.startsWith("connector.entryHandler.")) {
            String openid = body.get("openid").getAsString();
            boolean host = openid.equals(game.getAsJsonObject("hostUser").get("openid").getAsString());
            if (route.endsWith(".host") != host) {
                return reply(401, "房间身份不符", null);
            }
            if (playerOf(game, openid) == null) {
                if (game.getAsJsonArray("players").size() >= 2) {
                    return reply(500, "房间已满", null);
                }
                JsonObject p = new JsonObject();
                p.addProperty("openid", openid);
                p.add("nickname", body.get("nickname"));
                p.add("sex", body.get("sex"));
                game.getAsJsonArray("players").add(p);
                JsonObject add = new JsonObject();
                add.addProperty("openid", openid);
                push(game, "onAdd", add);
            }
            seats.put(openid, conn);
            return reply(200, "", null);
        }
        if (uid == null) {
            return reply(401, "尚未加入房间", null);
        }
        JsonObject content = body.has("content") && body.get("content").isJsonObject()
                ? body.getAsJsonObject("content") : new JsonObject();
        switch (body.get("action").getAsString()) {
            case "roominfo":
                JsonObject info = new JsonObject();
                info.addProperty("status", game.getAsJsonArray("players").size() == 2 ? 1 : 0);
                info.add("players", game.get("players"));
                return reply(200, "", info);
            case "init":
                return reply(200, "", dataOf(game));
            case "phase":
                return reply(200, "", dataOf(game).getAsJsonObject("progress").get("phase"));
            case "histories":
                JsonObject h = new JsonObject();
                h.add("histories", new JsonArray());
                return reply(200, "", h);
            case "failures":
                JsonObject f = new JsonObject();
                f.add("failures", new JsonArray());
                return reply(200, "", f);
            case "select":
            case "record":
            case "nextBranch":
                return choose(game, uid, content);
            case "vote":
                return vote(game, uid, content);
            case "useItem":
                return useItem(game, uid, content);
            case "leave":
                game.getAsJsonArray("players").remove(playerOf(game, uid));
                seats.remove(uid);
                JsonObject leave = new JsonObject();
                leave.addProperty("openid", uid);
                push(game, "onLeave", leave);
                return reply(200, "", null);
            case "dissolve":
                for (JsonElement p : game.getAsJsonArray("players")) {
                    WebSocket c = seats.remove(p.getAsJsonObject().get("openid").getAsString());
                    if (c != null && c != conn) {
                        c.send(PomeloPackage.encode(PomeloPackage.TYPE_KICK, "dissolve".getBytes(StandardCharsets.UTF_8)));
                    }
                }
                games.remove(game.get("id").getAsString());
                return reply(200, "", null);
            default:
                return reply(200, "", new JsonObject());
        }
    }

    private String seatOf(WebSocket conn) {
        for (Map.Entry<String, WebSocket> e : seats.entrySet()) {
            if (e.getValue() == conn) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The game's data, made from the script when first asked for. */
    private static JsonObject dataOf(JsonObject game) {
        if (!game.has("data")) {
            JsonObject script = game.getAsJsonObject("script");
            JsonObject first = node(game, script.get("start").getAsString());
            JsonObject progress = new JsonObject();
            progress.add("phase", phase(0, first));
            JsonObject current = new JsonObject();
            current.addProperty("phase", 0);
            current.addProperty("node", script.get("start").getAsString());
            current.add("text", first.get("text"));
            progress.add("current", current);
            progress.add("players", game.get("players").deepCopy());
            progress.add("records", new JsonArray());
            progress.add("showAllRecords", new JsonObject());
            progress.add("props", new JsonArray());
            progress.add("votes", new JsonObject());
            progress.addProperty("status", 1);
            JsonObject data = new JsonObject();
            data.add("info", script.get("info"));
            data.add("progress", progress);
            game.add("data", data);
        }
        return game.getAsJsonObject("data");
    }

    private static JsonObject node(JsonObject game, String id) {
        return game.getAsJsonObject("script").getAsJsonObject("nodes").getAsJsonObject(id);
    }

    private static JsonObject phase(int index, JsonObject node) {
        JsonObject phase = new JsonObject();
        phase.addProperty("index", index);
        phase.add("type", node.get("type"));
        return phase;
    }

    private JsonObject syncPush(JsonObject game, String key, String action, JsonElement value) {
        JsonObject log = new JsonObject();
        log.addProperty("action", action);
        JsonArray keys = new JsonArray();
        keys.add("progress");
        for (String k : key.split("/")) {
            keys.add(k);
        }
        log.add("scenarioKeys", keys);
        log.add("value", value);
        JsonArray logs = new JsonArray();
        logs.add(log);
        JsonObject data = new JsonObject();
        data.add("syncLogs", logs);
        JsonObject push = new JsonObject();
        push.addProperty("handler", "onSync");
        push.add("data", data);
        push(game, "onPushMessage", push);
        return push;
    }

    /** A choice on the current node advances every player to the node it leads to. */
    private JsonObject choose(JsonObject game, String uid, JsonObject content) {
        JsonObject progress = dataOf(game).getAsJsonObject("progress");
        JsonObject current = progress.getAsJsonObject("current");
        String nodeId = current.get("node").getAsString();
        if (content.has("id") && !content.get("id").getAsString().equals(nodeId)) {
            return reply(400, "不是当前节点", null);
        }
        JsonArray choices = node(game, nodeId).getAsJsonArray("choices");
        int index = content.has("index") ? content.get("index").getAsInt() : 0;
        if (choices == null || index < 0 || index >= choices.size()) {
            return reply(400, "没有这个选项", null);
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", nodeId);
        record.addProperty("index", index);
        record.addProperty("openid", uid);
        progress.getAsJsonArray("records").add(record);
        String next = choices.get(index).getAsJsonObject().get("next").getAsString();
        JsonObject nextNode = node(game, next);
        JsonObject moved = new JsonObject();
        moved.addProperty("phase", current.get("phase").getAsInt() + 1);
        moved.addProperty("node", next);
        moved.add("text", nextNode.get("text"));
        progress.add("current", moved);
        progress.add("phase", phase(moved.get("phase").getAsInt(), nextNode));
        if (nextNode.has("item")) {
            progress.getAsJsonArray("props").add(nextNode.get("item"));
        }
        syncPush(game, "current", "=", moved);
        if ("end".equals(nextNode.get("type").getAsString())) {
            GameRoutes.gameEnded(game);
        }
        return reply(200, "", moved);
    }

    /** A vote on a vote node is counted per player; the counts are pushed. */
    private JsonObject vote(JsonObject game, String uid, JsonObject content) {
        JsonObject progress = dataOf(game).getAsJsonObject("progress");
        String nodeId = content.get("id").getAsString();
        if (!"vote".equals(node(game, nodeId).get("type").getAsString())) {
            return reply(400, "此节点不能投票", null);
        }
        JsonObject votes = progress.getAsJsonObject("votes");
        if (!votes.has(nodeId)) {
            votes.add(nodeId, new JsonObject());
        }
        votes.getAsJsonObject(nodeId).add(uid, content.get("value"));
        JsonObject count = new JsonObject();
        for (Map.Entry<String, JsonElement> v : votes.getAsJsonObject(nodeId).entrySet()) {
            for (JsonElement choice : v.getValue().getAsJsonArray()) {
                String c = choice.getAsString();
                count.addProperty(c, count.has(c) ? count.get(c).getAsInt() + 1 : 1);
            }
        }
        syncPush(game, "votes/" + nodeId, "=", count);
        return reply(200, "", count);
    }

    private JsonObject useItem(JsonObject game, String uid, JsonObject content) {
        JsonArray props = dataOf(game).getAsJsonObject("progress").getAsJsonArray("props");
        for (JsonElement p : props) {
            if (p.getAsJsonObject().get("id").getAsString().equals(content.get("id").getAsString())) {
                props.remove(p);
                syncPush(game, "status", "=", new com.google.gson.JsonPrimitive(1));
                return reply(200, "", p);
            }
        }
        return reply(400, "没有这个道具", null);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        seats.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
