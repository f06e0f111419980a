/*
 * Stand-in for the game's pomelo server (a game server that cannot be had here): a WebSocket server on 127.0.0.1
 * (a free port) on the served Java-WebSocket, speaking the framing of the pomelo client stand-in
 * (com.zvidia.pomelo): handshake, heartbeat, requests answered by id, pushes and kick. It keeps each game room
 * (created through GameRoomRoutes' game server paths) with its players and the state of its script in memory:
 * connector.entryHandler.host/join seat a player (with the character of the role taken in the room),
 * game.gameHandler.request {logic, action, content} answers roominfo, init, phase, histories, failures, detail (a
 * node as shown), record (a player's answer; an item dropped is handed out and its result pushed) and nextBranch (an
 * answered choice advances the story for every player, pushed as onPushMessage/onSync), vote (once all have voted, the
 * counts end the phase: onPhase, then the histories carry the result), leave (onLeave) and dissolve (kick). An end
 * node reached marks every player's end in the current phase (onSync progress.current), which the app reads as the
 * game's end once the phase is the script's last (info.phaseTotalNum).
 * The script (nodes, their choices and the items they drop) comes from seed.json ("gameScript").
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

/**
 * Serves the pomelo framing over a loopback WebSocket, one server per process, and keeps all room
 * state in JSON objects that every handler edits in place. A connection's path names its room,
 * which onOpen stores as the attachment. An entry request must come first, because it binds the
 * openid to the connection in seats, and every later action finds its player through that binding.
 * Requests are answered one at a time under the server's lock, and pushes go only to seated
 * players whose connection is open. The game data is built from the room's players on its first
 * read, so a player seated after that never appears in its player list, and the records, phase and
 * histories then advance through record, nextBranch and vote.
 */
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
                JsonObject role = game.has("roles") ? game.getAsJsonObject("roles").getAsJsonObject(openid) : null;
                p.addProperty("characterId", role != null ? role.get("characterId").getAsString()
                        : String.valueOf(game.getAsJsonArray("players").size() + 1));
                p.add("role", role != null ? role.get("name") : body.get("nickname"));
                p.addProperty("creator", host);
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
                JsonObject progress = dataOf(game).getAsJsonObject("progress");
                JsonObject phase = new JsonObject();
                for (String k : new String[]{"phase", "current", "records", "showAllRecords", "phaseGlobalSetting"}) {
                    phase.add(k, progress.get(k));
                }
                return reply(200, "", phase);
            case "histories":
                JsonArray histories = new JsonArray();
                JsonArray exclude = content.has("excludeIndexes") ? content.getAsJsonArray("excludeIndexes") : new JsonArray();
                for (JsonElement e : dataOf(game).getAsJsonObject("progress").getAsJsonArray("histories")) {
                    if (!exclude.contains(e.getAsJsonObject().getAsJsonObject("phase").get("index"))) {
                        histories.add(e);
                    }
                }
                JsonObject h = new JsonObject();
                h.add("histories", histories);
                return reply(200, "", h);
            case "failures":
                JsonObject f = new JsonObject();
                f.add("failures", new JsonArray());
                return reply(200, "", f);
            case "detail":
                return detail(game, content);
            case "record":
                return record(game, content);
            case "nextBranch":
                return nextBranch(game, content);
            case "vote":
                return vote(game, uid, content);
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

    /** The game's data, made from the script when first asked for: its characters, players and first record. */
    private static JsonObject dataOf(JsonObject game) {
        if (!game.has("data")) {
            JsonObject script = game.getAsJsonObject("script");
            JsonObject info = script.getAsJsonObject("info").deepCopy();
            info.add("gameid", game.get("id"));
            JsonArray characters = new JsonArray();
            JsonArray players = new JsonArray();
            for (JsonElement e : game.getAsJsonArray("players")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.add("id", p.get("characterId"));
                c.add("name", p.get("role"));
                characters.add(c);
                JsonObject player = new JsonObject();
                player.add("id", p.get("openid"));
                player.add("name", p.get("nickname"));
                player.add("characterId", p.get("characterId"));
                player.add("creator", p.get("creator"));
                player.addProperty("online", true);
                players.add(player);
            }
            JsonObject progress = new JsonObject();
            JsonObject phase = new JsonObject();
            phase.addProperty("index", 0);
            phase.addProperty("type", "branch");
            progress.add("phase", phase);
            JsonObject current = new JsonObject();
            current.addProperty("phase", 0);
            current.add("node", script.get("start"));
            progress.add("current", current);
            progress.add("phaseGlobalSetting", new JsonObject());
            progress.add("players", players);
            JsonArray records = new JsonArray();
            records.add(record(script.get("start").getAsString(), 0));
            progress.add("records", records);
            progress.add("showAllRecords", new JsonObject());
            progress.add("histories", new JsonArray());
            progress.addProperty("status", 1);
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("characters", characters);
            data.add("globalSetting", new JsonObject());
            data.add("progress", progress);
            game.add("data", data);
        }
        return game.getAsJsonObject("data");
    }

    private static JsonObject record(String nodeId, int index) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nodeId);
        r.addProperty("index", index);
        r.addProperty("timestamp", System.currentTimeMillis());
        return r;
    }

    private static JsonObject node(JsonObject game, String id) {
        return game.getAsJsonObject("script").getAsJsonObject("nodes").getAsJsonObject(id);
    }

    /** A script node as the app shows it: a branch is a choice, a vote a vote, the end a text to read. */
    private JsonObject detail(JsonObject game, JsonObject content) {
        String id = content.get("id").getAsString();
        JsonObject node = node(game, id);
        JsonObject nodeData = new JsonObject();
        JsonObject drop = dropOf(game, id);
        if (drop != null) {
            JsonObject item = drop.deepCopy();
            item.addProperty("num", 1);
            item.addProperty("type", "image");
            JsonArray list = new JsonArray();
            list.add(item);
            JsonObject itemData = new JsonObject();
            itemData.addProperty("type", "self");
            itemData.add("list", list);
            nodeData.addProperty("itemOpen", true);
            nodeData.add("itemData", itemData);
            JsonObject none = new JsonObject();
            none.addProperty("discard", true);
            nodeData.add("achievementCoinData", none);
            nodeData.add("friendImprintData", none);
            node = new JsonObject();
            node.addProperty("type", "drop");
        } else if (node == null) {
            return reply(404, "没有这个节点", null);
        }
        JsonArray items = new JsonArray();
        JsonArray choices = node.getAsJsonArray("choices");
        for (int i = 0; choices != null && i < choices.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id + "-" + i);
            item.add("name", choices.get(i).getAsJsonObject().get("text"));
            items.add(item);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        String type = node.get("type").getAsString();
        if ("drop".equals(type)) {
            detail.addProperty("type", "drop");
        } else if ("vote".equals(type)) {
            detail.addProperty("type", "vote");
            detail.add("title", node.get("text"));
            detail.addProperty("voteItemType", "customize");
            detail.add("customizeItems", items);
            detail.addProperty("maxVoteNum", 1);
            detail.addProperty("resultType", 1);
        } else if ("end".equals(type)) {
            detail.addProperty("type", "read");
            nodeData.addProperty("html", "<p>" + node.get("text").getAsString() + "</p>");
        } else {
            detail.addProperty("type", "select");
            nodeData.add("title", node.get("text"));
            nodeData.add("items", items);
        }
        detail.add("nodeData", nodeData);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add("phaseIndex", content.get("phaseIndex"));
        data.add("characterId", content.get("characterId"));
        data.add("detail", detail);
        return reply(200, "", data);
    }

    private static JsonObject recordOf(JsonObject game, JsonObject content) {
        for (JsonElement r : dataOf(game).getAsJsonObject("progress").getAsJsonArray("records")) {
            if (r.getAsJsonObject().get("id").getAsString().equals(content.get("id").getAsString())
                    && r.getAsJsonObject().get("index").getAsInt() == content.get("index").getAsInt()) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** A player's answer on a record (the option chosen, or true once read). */
    private JsonObject record(JsonObject game, JsonObject content) {
        JsonObject r = recordOf(game, content);
        if (r == null) {
            return reply(400, "不是当前节点", null);
        }
        r.add("value", content.get("value"));
        if (dropOf(game, r.get("id").getAsString()) != null) {
            // The item is handed out: no player has reached a limit.
            JsonObject limit = new JsonObject();
            limit.addProperty("publicLimit", false);
            limit.add("uids", new JsonArray());
            JsonObject result = new JsonObject();
            result.add("item", limit);
            result.add("achievementCoin", limit);
            result.add("friendImprint", limit);
            r.add("result", result);
            sync(game, r.get("index").getAsInt(), "result", result);
        }
        JsonObject data = new JsonObject();
        data.add("record", r);
        data.add("wait", new JsonObject());
        return reply(200, "", data);
    }

    /**
     * Once the last record holds an answer, the story moves on for every player: the record of the node the chosen
     * option leads to (or, first, of the item dropped on the way there) is pushed to each player's character
     * (onSync). A record without an answer moves nothing.
     */
    private JsonObject nextBranch(JsonObject game, JsonObject content) {
        JsonObject progress = dataOf(game).getAsJsonObject("progress");
        JsonArray records = progress.getAsJsonArray("records");
        JsonObject r = recordOf(game, content);
        if (r == null || r != records.get(records.size() - 1) || !r.has("value")) {
            return reply(200, "", new JsonObject());
        }
        String next;
        if (r.has("next")) {
            next = r.get("next").getAsString();
        } else if (r.get("value").isJsonPrimitive() && r.get("value").getAsString().startsWith(r.get("id").getAsString() + "-")) {
            int choice = Integer.parseInt(r.get("value").getAsString().substring(r.get("id").getAsString().length() + 1));
            next = node(game, r.get("id").getAsString()).getAsJsonArray("choices").get(choice).getAsJsonObject().get("next").getAsString();
        } else {
            return reply(200, "", new JsonObject());
        }
        JsonObject moved;
        if (node(game, next).has("item") && !r.has("next")) {
            moved = record(node(game, next).getAsJsonObject("item").get("id").getAsString(), records.size());
            moved.addProperty("next", next);
        } else {
            moved = record(next, records.size());
            progress.getAsJsonObject("current").addProperty("node", next);
        }
        records.add(moved);
        sync(game, moved.get("index").getAsInt(), null, moved);
        if ("end".equals(node(game, next).get("type").getAsString())) {
            ended(game);
        }
        return reply(200, "", moved);
    }

    /**
     * A player's vote on a vote node. Once every player has voted, the counts per option become the record's result,
     * the phase ends (kept in the histories) and the next phase starts on the node the most voted option leads to;
     * players are told by onPhase.
     */
    private JsonObject vote(JsonObject game, String uid, JsonObject content) {
        JsonObject progress = dataOf(game).getAsJsonObject("progress");
        JsonObject r = recordOf(game, content);
        if (r == null || !"vote".equals(node(game, r.get("id").getAsString()).get("type").getAsString())) {
            return reply(400, "此节点不能投票", null);
        }
        if (!r.has("votes")) {
            r.add("votes", new JsonObject());
        }
        r.getAsJsonObject("votes").add(uid, content.get("value"));
        if (r.getAsJsonObject("votes").size() < progress.getAsJsonArray("players").size()) {
            return reply(200, "", new JsonObject());
        }
        JsonObject result = new JsonObject();
        String top = null;
        for (Map.Entry<String, JsonElement> v : r.getAsJsonObject("votes").entrySet()) {
            for (JsonElement choice : v.getValue().getAsJsonArray()) {
                String c = choice.getAsString();
                result.addProperty(c, result.has(c) ? result.get(c).getAsInt() + 1 : 1);
                if (top == null || result.get(c).getAsInt() > result.get(top).getAsInt()) {
                    top = c;
                }
            }
        }
        r.remove("votes");
        r.add("result", result);
        JsonObject history = new JsonObject();
        history.add("phase", progress.get("phase"));
        history.add("records", progress.get("records"));
        history.add("phaseGlobalSetting", progress.get("phaseGlobalSetting"));
        progress.getAsJsonArray("histories").add(history);
        String id = r.get("id").getAsString();
        String next = node(game, id).getAsJsonArray("choices").get(Integer.parseInt(top.substring(id.length() + 1)))
                .getAsJsonObject().get("next").getAsString();
        int index = progress.getAsJsonObject("phase").get("index").getAsInt() + 1;
        JsonObject phase = new JsonObject();
        phase.addProperty("index", index);
        phase.addProperty("type", "branch");
        progress.add("phase", phase);
        progress.getAsJsonObject("current").addProperty("phase", index);
        progress.getAsJsonObject("current").addProperty("node", next);
        JsonArray records = new JsonArray();
        records.add(record(next, 0));
        progress.add("records", records);
        if ("end".equals(node(game, next).get("type").getAsString())) {
            ended(game);
        }
        JsonObject push = new JsonObject();
        push.addProperty("handler", "onPhase");
        push(game, "onPushMessage", push);
        return reply(200, "", result);
    }

    /**
     * The story reached an end node: every player's end is marked in the current phase and the phase is synced
     * (onSync progress.current, the app's game over), and the game is logged (GameRoutes.gameEnded).
     */
    private void ended(JsonObject game) {
        JsonObject current = dataOf(game).getAsJsonObject("progress").getAsJsonObject("current");
        JsonObject end = new JsonObject();
        for (JsonElement p : dataOf(game).getAsJsonObject("progress").getAsJsonArray("players")) {
            end.addProperty(p.getAsJsonObject().get("id").getAsString(), true);
        }
        current.add("end", end);
        JsonObject log = new JsonObject();
        log.addProperty("action", "=");
        JsonArray keys = new JsonArray();
        keys.add("progress");
        keys.add("current");
        log.add("scenarioKeys", keys);
        log.addProperty("index", 0);
        log.add("value", current);
        JsonArray logs = new JsonArray();
        logs.add(log);
        sync(game, logs);
        GameRoutes.gameEnded(game);
    }

    /** Pushes a record (field null: a new record) or one field of it to each player's character (onSync). */
    private void sync(JsonObject game, int index, String field, JsonElement value) {
        JsonArray logs = new JsonArray();
        for (JsonElement p : dataOf(game).getAsJsonObject("progress").getAsJsonArray("players")) {
            JsonObject log = new JsonObject();
            log.addProperty("action", field == null ? "push" : "=");
            JsonArray keys = new JsonArray();
            keys.add("progress");
            keys.add("records");
            keys.add(0);
            keys.add("characters");
            keys.add(p.getAsJsonObject().get("characterId"));
            keys.add(index);
            if (field != null) {
                keys.add(field);
            }
            log.add("scenarioKeys", keys);
            log.addProperty("index", 0);
            log.add("value", value);
            logs.add(log);
        }
        sync(game, logs);
    }

    /** The item a node drops, by the item's id. */
    private static JsonObject dropOf(JsonObject game, String id) {
        for (Map.Entry<String, JsonElement> n : game.getAsJsonObject("script").getAsJsonObject("nodes").entrySet()) {
            JsonObject item = n.getValue().getAsJsonObject().getAsJsonObject("item");
            if (item != null && item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private void sync(JsonObject game, JsonArray logs) {
        JsonObject data = new JsonObject();
        data.add("syncLogs", logs);
        JsonObject push = new JsonObject();
        push.addProperty("handler", "onSync");
        push.add("data", data);
        push(game, "onPushMessage", push);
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
