/*
 * Part of the REST backend stand-in (see RestStandIn): game rooms on the app backend (create, join/leave, choose a
 * script or a role, publish, close, voice start/end) and the game server's REST paths, which arrive under
 * /game/<path> (login, game rooms, status, saves, history, bookmarks). Rooms are made with the scripts of the one
 * catalogue of seed.json ("gameSeries", as GameRoutes lists them); a game room's pomelo connection is PomeloStandIn's
 * ws URL. On the long connection (SocketStandIn) a player readies up with cmd 16; the room's other members are told
 * of changes with 17 (a player changed), 20 (the room's state changed), 22/23 (a role swap asked/refused) and, once
 * both players are ready, the game is created on the game server and 24 (GameCreate) goes to both.
 * State lives here in memory and is dropped when the seed is read anew (RestStandIn.reset()).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class GameRoomRoutes {

    private static final String ROOM = "/drama-play-server/room/";
    /** Rooms by roomId. */
    static final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** Bookmarks by game id. */
    static final Map<String, List<JsonObject>> collects = new LinkedHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(80001);
    private static JsonObject seedSeen;

    private GameRoomRoutes() {
    }

    /** The state belongs to one seed: a reset drops it. */
    private static synchronized void sync(RestStandIn s) {
        if (seedSeen != s.seed) {
            seedSeen = s.seed;
            rooms.clear();
            collects.clear();
            PomeloStandIn.games.clear();
        }
    }

    private static JsonObject roomOf(long uid) {
        for (JsonObject room : rooms.values()) {
            for (JsonElement u : room.getAsJsonArray("roomUserList")) {
                if (u.getAsJsonObject().get("uId").getAsLong() == uid) {
                    return room;
                }
            }
        }
        return null;
    }

    /** A script of the catalogue (GameRoutes'), or null. */
    private static JsonObject script(RestStandIn s, int diId) {
        for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("dramaInfoDTOS")) {
                if (d.getAsJsonObject().get("diId").getAsInt() == diId) {
                    return d.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject member(JsonObject user, boolean host) {
        JsonObject m = new JsonObject();
        m.addProperty("uId", user.get("uid").getAsLong());
        m.addProperty("host", host);
        m.addProperty("prepared", false);
        m.addProperty("drId", 0);
        m.add("name", user.get("nickName"));
        m.add("headImgUrl", user.get("avatar"));
        return m;
    }

    private static JsonObject room(RestStandIn.Req req) throws RestStandIn.Fail {
        JsonObject room = rooms.get(req.field("roomId"));
        if (room == null) {
            throw new RestStandIn.Fail(20012, "房间不存在");
        }
        return room;
    }

    private static JsonObject memberOf(JsonObject room, long uid) {
        for (JsonElement u : room.getAsJsonArray("roomUserList")) {
            if (u.getAsJsonObject().get("uId").getAsLong() == uid) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** Pushes a lobby message to the room's members other than the sender (0: to all). */
    private static void tell(RestStandIn s, JsonObject room, long from, int cmd, String body) {
        for (JsonElement u : room.getAsJsonArray("roomUserList")) {
            long uid = u.getAsJsonObject().get("uId").getAsLong();
            if (uid != from) {
                SocketStandIn.start(s).push(uid, cmd, body);
            }
        }
    }

    /** Both players ready: the game is created on the game server and 24 tells both its id and their tokens. */
    private static void startGame(RestStandIn s, JsonObject room) {
        JsonArray users = room.getAsJsonArray("roomUserList");
        JsonObject host = s.usersByUid.get(users.get(0).getAsJsonObject().get("uId").getAsLong());
        JsonObject game = PomeloStandIn.get().createGame(host, room.get("diId").getAsInt(), s.seed.getAsJsonObject("gameScript"));
        JsonObject roles = new JsonObject();
        JsonObject script = script(s, room.get("diId").getAsInt());
        for (JsonElement u : users) {
            JsonObject role = new JsonObject();
            int drId = u.getAsJsonObject().get("drId").getAsInt();
            role.addProperty("characterId", String.valueOf(drId));
            for (JsonElement r : script == null ? new JsonArray() : script.getAsJsonArray("dramaRoleDTOS")) {
                if (r.getAsJsonObject().get("drId").getAsInt() == drId) {
                    role.add("name", r.getAsJsonObject().get("name"));
                }
            }
            roles.add(u.getAsJsonObject().get("uId").getAsString(), role);
        }
        game.add("roles", roles);
        room.addProperty("status", 2);
        room.add("gameRoomId", game.get("id"));
        room.add("gameId", game.get("id"));
        JsonArray players = new JsonArray();
        for (JsonElement u : users) {
            JsonObject p = new JsonObject();
            p.add("uid", u.getAsJsonObject().get("uId"));
            p.addProperty("token", "g" + s.usersByUid.get(p.get("uid").getAsLong()).get("token").getAsString());
            p.add("headerImg", u.getAsJsonObject().get("headImgUrl"));
            players.add(p);
        }
        JsonObject opts = new JsonObject();
        opts.add("players", players);
        JsonObject roomData = new JsonObject();
        roomData.add("id", game.get("id"));
        roomData.add("opts", opts);
        JsonObject created = new JsonObject();
        created.addProperty("result", true);
        created.add("roomData", roomData);
        tell(s, room, 0, 24, created.toString());
    }

    static void register(RestStandIn s) {
        SocketStandIn.start(s).on(16, (user, body) -> {
            sync(s);
            JsonObject msg = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
            JsonObject room = rooms.get(msg.get("roomId").getAsString());
            JsonObject me = room == null ? null : memberOf(room, user.get("uid").getAsLong());
            if (me == null) {
                return "{\"code\":20012,\"msg\":\"房间不存在\"}";
            }
            me.addProperty("prepared", msg.get("type").getAsInt() == 1);
            tell(s, room, user.get("uid").getAsLong(), 17, body);
            boolean all = room.getAsJsonArray("roomUserList").size() == 2;
            for (JsonElement u : room.getAsJsonArray("roomUserList")) {
                all &= u.getAsJsonObject().get("prepared").getAsBoolean();
            }
            if (all && !room.has("gameRoomId")) {
                startGame(s, room);
            }
            return "{\"code\":200,\"msg\":\"\"}";
        });
        s.route(ROOM + "queryRoomData", req -> {
            sync(s);
            req.user();
            JsonObject room = roomOf(Long.parseLong(req.q("uId")));
            if (room == null) {
                throw new RestStandIn.Fail(20011, "当前未加入房间");
            }
            return room;
        });
        s.route(ROOM + "createRoom", req -> {
            sync(s);
            JsonObject user = req.user();
            if (roomOf(user.get("uid").getAsLong()) != null) {
                throw new RestStandIn.Fail(20013, "退出当前所在房间后方可创建");
            }
            int diId = Integer.parseInt(req.field("diId"));
            if (diId > 0 && script(s, diId) == null) {
                throw new RestStandIn.Fail(20014, "剧本不存在");
            }
            String roomId = String.valueOf(nextId.getAndIncrement());
            JsonObject room = new JsonObject();
            room.addProperty("roomId", roomId);
            room.addProperty("roomNo", roomId);
            room.addProperty("uId", user.get("uid").getAsLong());
            room.addProperty("diId", diId);
            room.addProperty("dsId", Integer.parseInt(req.field("dsId")));
            room.addProperty("status", 1);
            room.addProperty("published", false);
            room.addProperty("createType", "1");
            JsonArray users = new JsonArray();
            JsonObject host = member(user, true);
            host.addProperty("drId", Integer.parseInt(req.field("drId")));
            users.add(host);
            room.add("roomUserList", users);
            rooms.put(roomId, room);
            return roomId;
        });
        s.route(ROOM + "joinRoom", req -> {
            sync(s);
            JsonObject user = req.user();
            JsonObject room = room(req);
            long uid = user.get("uid").getAsLong();
            JsonArray users = room.getAsJsonArray("roomUserList");
            JsonObject me = memberOf(room, uid);
            if ("ENTER".equals(req.field("type"))) {
                if (me == null && roomOf(uid) != null) {
                    throw new RestStandIn.Fail(20015, "退出当前房间才可以加入其他房间");
                }
                if (me == null && users.size() >= 2) {
                    throw new RestStandIn.Fail(20016, "房间已满，不可加入");
                }
                if (me == null) {
                    me = member(user, false);
                    JsonObject script = script(s, room.get("diId").getAsInt());
                    for (JsonElement r : script == null ? new JsonArray() : script.getAsJsonArray("dramaRoleDTOS")) {
                        int drId = r.getAsJsonObject().get("drId").getAsInt();
                        if (users.size() > 0 && users.get(0).getAsJsonObject().get("drId").getAsInt() != drId) {
                            me.addProperty("drId", drId);
                            break;
                        }
                    }
                    users.add(me);
                    tell(s, room, uid, 17, room.toString());
                }
            } else if (me != null) {
                users.remove(me);
                if (users.size() == 0) {
                    rooms.remove(room.get("roomId").getAsString());
                } else {
                    users.get(0).getAsJsonObject().addProperty("host", true);
                    room.addProperty("uId", users.get(0).getAsJsonObject().get("uId").getAsLong());
                    tell(s, room, uid, 17, room.toString());
                }
            }
            return "";
        });
        s.route(ROOM + "chooseDrama", req -> {
            sync(s);
            req.user();
            JsonObject room = room(req);
            int diId = Integer.parseInt(req.field("diId"));
            int dsId = Integer.parseInt(req.field("dsId"));
            if (diId == 0) {
                // a series picked in the lobby, its script not chosen yet
                GameRoutes.series(s, req.field("dsId"));
            } else if (script(s, diId) == null) {
                throw new RestStandIn.Fail(20014, "剧本不存在");
            }
            room.addProperty("diId", diId);
            room.addProperty("dsId", dsId);
            for (JsonElement u : room.getAsJsonArray("roomUserList")) {
                u.getAsJsonObject().addProperty("drId", 0);
            }
            tell(s, room, req.user().get("uid").getAsLong(), 17, room.toString());
            return "";
        });
        s.route(ROOM + "chooseRole", req -> {
            sync(s);
            req.user();
            JsonObject room = room(req);
            JsonObject me = memberOf(room, Long.parseLong(req.field("uId")));
            if (me == null) {
                throw new RestStandIn.Fail(20017, "不在房间内");
            }
            int drId = Integer.parseInt(req.field("drId"));
            JsonObject other = memberOf(room, Long.parseLong(req.field("otherUId")));
            for (JsonElement u : room.getAsJsonArray("roomUserList")) {
                if (u != me && u != other && u.getAsJsonObject().get("drId").getAsInt() == drId && drId > 0) {
                    throw new RestStandIn.Fail(20018, "角色已被选择");
                }
            }
            me.addProperty("drId", drId);
            if (other != null) {
                other.addProperty("drId", Integer.parseInt(req.field("otherDrId")));
            }
            room.remove("switchFrom");
            tell(s, room, req.user().get("uid").getAsLong(), 17, room.toString());
            return "";
        });
        s.route(ROOM + "callSwitchRole", req -> {
            sync(s);
            JsonObject room = room(req);
            long uid = req.user().get("uid").getAsLong();
            if ("1".equals(req.field("type"))) {
                room.addProperty("switchFrom", uid);
            } else {
                room.remove("switchFrom");
            }
            tell(s, room, uid, "1".equals(req.field("type")) ? 22 : 23, room.toString());
            return "";
        });
        s.route(ROOM + "publishRoom", req -> {
            sync(s);
            req.user();
            JsonObject room = room(req);
            boolean published = !room.get("published").getAsBoolean();
            room.addProperty("published", published);
            room.addProperty("status", published ? 4 : 1);
            tell(s, room, 0, 20, room.toString());
            return "";
        });
        s.route(ROOM + "closeRoom", req -> {
            sync(s);
            JsonObject room = room(req);
            rooms.remove(room.get("roomId").getAsString());
            room.addProperty("status", 3);
            tell(s, room, req.user().get("uid").getAsLong(), 20, room.toString());
            return "";
        });
        s.route("/drama-play-server/tencent/roomStart", req -> {
            sync(s);
            room(req).addProperty("voice", true);
            return "";
        });
        s.route("/drama-play-server/tencent/roomEnd", req -> {
            sync(s);
            room(req).addProperty("voice", false);
            return "";
        });
        s.route("/drama-play-server/tencent/tencentStartMix", req -> {
            sync(s);
            room(req).addProperty("voiceMix", true);
            return "";
        });
        s.route("/drama-play-server/tencent/tencentEndMix", req -> {
            sync(s);
            room(req).addProperty("voiceMix", false);
            return "";
        });
        registerGameServer(s);
    }

    /** The game server's REST paths; its token (from login) is the user's game token. */
    private static void registerGameServer(RestStandIn s) {
        s.route("/game/login", req -> {
            sync(s);
            JsonObject user = s.usersByToken.get(req.field("token"));
            if (user == null || !user.get("uid").getAsString().equals(req.field("uid"))) {
                throw new RestStandIn.Fail(401, "登录失败");
            }
            String gameToken = "g" + user.get("token").getAsString();
            s.usersByToken.put(gameToken, user);
            JsonObject login = new JsonObject();
            login.addProperty("token", gameToken);
            login.addProperty("openid", user.get("uid").getAsString());
            login.add("nickname", user.get("nickName"));
            login.add("headimg", user.get("avatar"));
            return login;
        });
        RestStandIn.Route create = req -> {
            sync(s);
            JsonObject user = req.user();
            String diId = req.field("diId");
            return PomeloStandIn.get().createGame(user, diId == null ? firstScript(s) : Integer.parseInt(diId),
                    s.seed.getAsJsonObject("gameScript"));
        };
        s.route("/game/room/create", create);
        s.route("/game/game/create", create);
        RestStandIn.Route info = req -> {
            sync(s);
            req.user();
            String id = req.field("roomId") != null ? req.field("roomId")
                    : req.field("gameid") != null ? req.field("gameid") : req.field("id");
            JsonObject game = PomeloStandIn.games.get(id);
            if (game == null) {
                throw new RestStandIn.Fail(500, "游戏房间不存在");
            }
            return game;
        };
        s.route("/game/room/info", info);
        s.route("/game/game/get", info);
        RestStandIn.Route status = req -> {
            JsonObject game = (JsonObject) info.answer(req);
            JsonObject st = new JsonObject();
            st.addProperty("status", game.get("status").getAsInt());
            return st;
        };
        s.route("/game/room/status", status);
        s.route("/game/game/status", status);
        s.route("/game/room/get", req -> {
            sync(s);
            String uid = req.user().get("uid").getAsString();
            JsonObject last = null;
            for (JsonObject game : PomeloStandIn.games.values()) {
                if (PomeloStandIn.playerOf(game, uid) != null) {
                    last = game;
                }
            }
            if (last == null) {
                throw new RestStandIn.Fail(404, "没有游戏房间");
            }
            return last;
        });
        s.route("/game/game/end", req -> {
            sync(s);
            JsonObject game = (JsonObject) info.answer(req);
            game.addProperty("status", 2);
            return "";
        });
        s.route("/game/game/collect", req -> {
            sync(s);
            req.user();
            JsonObject body = req.body.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", nextId.getAndIncrement());
            row.add("character_id", body.get("character_id"));
            row.add("phase", body.get("phase"));
            row.add("failure", body.get("failure"));
            row.add("record", body.get("record"));
            row.addProperty("createtime", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
            collects.computeIfAbsent(req.field("gameid"), k -> new ArrayList<>()).add(row);
            return row.get("id").getAsLong();
        });
        s.route("/game/game/collections", req -> {
            sync(s);
            req.user();
            List<JsonObject> rows = collects.getOrDefault(req.field("gameid"), new ArrayList<>());
            int pageNo = Integer.parseInt(req.field("pageNo"));
            int pageSize = Integer.parseInt(req.field("pageSize"));
            int from = Math.min(rows.size(), Math.max(0, (pageNo - 1) * pageSize));
            JsonObject page = new JsonObject();
            page.addProperty("count", rows.size());
            page.add("rows", s.gson.toJsonTree(rows.subList(from, Math.min(rows.size(), from + pageSize))));
            return page;
        });
        s.route("/game/game/cancelcollect", req -> {
            sync(s);
            req.user();
            List<JsonObject> rows = collects.getOrDefault(req.field("gameid"), new ArrayList<>());
            if (!rows.removeIf(r -> r.get("id").getAsString().equals(req.field("id")))) {
                throw new RestStandIn.Fail(404, "收藏不存在");
            }
            return "";
        });
    }

    private static int firstScript(RestStandIn s) {
        return s.seed.getAsJsonArray("gameSeries").get(0).getAsJsonObject().getAsJsonArray("dramaInfoDTOS").get(0)
                .getAsJsonObject().get("diId").getAsInt();
    }
}
