/*
 * Part of the REST backend stand-in (see RestStandIn) and of the long-connection stand-in (SocketStandIn): chat
 * between users. Messages are kept in seed "imMessages" (so reset() forgets them), per user state in the user's
 * JsonObject: "imReadTimes" {uid: when this user last read that uid's messages},
 * "follows" [uid], "roomId" (the room a user is in) and "msgRuleState" (2 once the user may send pictures and voice). Socket: cmd 3 stores and relays a message (push 6),
 * cmd 1 marks the target's messages read (push 8 to the target), cmd 2 stores a black state (in MineRoutes' black list, which the user page sets too); a room (7) or game (8)
 * invitation also goes to the target as a global tip (push 19, notifyType 2 or 1). room/queryRoomStatus answers the
 * state of a room of GameRoomRoutes in the app's codes (0 waiting, 1 full, 2 gaming, 4 published; a room gone is 20011).
 * user/inRoomSearchUserDefault lists the user's follows and user/inRoomSearchUser the users found by nickname, id or uid.
 * A conversation goes to the messages tab (msgType 1) when the user follows or has written to the other user,
 * to the stranger list (0) otherwise.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class ImRoutes {

    private static final AtomicLong nextMsgId = new AtomicLong(5_000_000);

    private ImRoutes() {
    }

    static void register(RestStandIn s) {
        SocketStandIn socket = SocketStandIn.start(s);
        socket.on(3, (user, body) -> {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject msg = new JsonObject();
            msg.addProperty("msgId", nextMsgId.getAndIncrement());
            msg.addProperty("fromUId", uid(user));
            msg.addProperty("toUId", req.get("toUId").getAsLong());
            msg.addProperty("content", req.get("content").getAsString());
            msg.addProperty("contentType", req.get("contentType").getAsInt());
            msg.addProperty("readState", 0);
            msg.addProperty("sendTime", System.currentTimeMillis());
            msg.addProperty("sendState", 1);
            synchronized (s) {
                messages(s).add(msg);
            }
            socket.push(req.get("toUId").getAsLong(), 6, msg.toString());
            int type = msg.get("contentType").getAsInt();
            if (type == 7 || type == 8) {
                JsonObject tip = new JsonObject();
                tip.addProperty("notifyType", type == 8 ? 1 : 2);
                tip.addProperty("content", msg.toString());
                socket.push(req.get("toUId").getAsLong(), 19, tip.toString());
            }
            JsonObject data = new JsonObject();
            data.add("msgId", msg.get("msgId"));
            data.add("sendTime", msg.get("sendTime"));
            return "{\"code\":200,\"data\":" + data + "}";
        });
        socket.on(1, (user, body) -> {
            long target = Long.parseLong(body.trim());
            synchronized (s) {
                for (JsonElement e : messages(s)) {
                    JsonObject msg = e.getAsJsonObject();
                    if (msg.get("fromUId").getAsLong() == target && msg.get("toUId").getAsLong() == uid(user)) {
                        msg.addProperty("readState", 1);
                    }
                }
                map(user, "imReadTimes").addProperty(String.valueOf(target), System.currentTimeMillis());
            }
            socket.push(target, 8, String.valueOf(uid(user)));
            return "{\"code\":200}";
        });
        socket.on(2, (user, body) -> {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            MineRoutes.black(uid(user), req.get("toUId").getAsLong(), req.get("blackState").getAsInt() == 1);
            return "{\"code\":200}";
        });
        s.route("/drama-msg-server/msg/list", req -> unread(s, req.user(), 0));
        s.route("/drama-msg-server/msg/unreadList", req -> unread(s, req.user(), Long.parseLong(req.q("msgId"))));
        s.route("/drama-msg-server/msg/lastReadTime", req -> {
            JsonObject me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : req.body.getAsJsonArray()) {
                JsonObject other = s.usersByUid.get(id.getAsLong());
                JsonObject times = other == null ? new JsonObject() : map(other, "imReadTimes");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uId", id.getAsLong());
                item.put("readTime", times.has(String.valueOf(uid(me))) ? times.get(String.valueOf(uid(me))).getAsLong() : 0L);
                list.add(item);
            }
            return list;
        });
        s.route("/drama-msg-server/room/friendsRooms", req -> {
            JsonObject me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : array(me, "follows")) {
                JsonObject friend = s.usersByUid.get(id.getAsLong());
                if (friend != null && friend.has("roomId")) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("uid", id.getAsLong());
                    item.put("nickName", text(friend, "nickName"));
                    item.put("headimgUrl", text(friend, "headimgUrl"));
                    item.put("roomId", text(friend, "roomId"));
                    list.add(item);
                }
            }
            return list;
        });
        // Inviting to a room: the friends (followed users) by default, or the users whose nickname holds the keyword
        // (or whose id or uid it is), a page of them.
        s.route("/drama-user-server/user/inRoomSearchUserDefault", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : array(req.user(), "follows")) {
                JsonObject friend = s.usersByUid.get(id.getAsLong());
                if (friend != null) {
                    list.add(searchItem(friend));
                }
            }
            return list;
        });
        s.route("/drama-user-server/user/inRoomSearchUser", req -> {
            JsonObject me = req.user();
            String keyword = req.field("keyword") == null ? "" : req.field("keyword").trim();
            int size = req.field("pageSize") == null ? 20 : Integer.parseInt(req.field("pageSize"));
            int skip = (req.field("pageNum") == null ? 0 : Integer.parseInt(req.field("pageNum")) - 1) * size;
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject user : s.usersByUid.values()) {
                if (user != me && !keyword.isEmpty() && (text(user, "nickName").contains(keyword)
                        || keyword.equals(String.valueOf(uid(user))) || keyword.equals(text(user, "id")))
                        && skip-- <= 0 && list.size() < size) {
                    list.add(searchItem(user));
                }
            }
            return list;
        });
        s.route("/drama-user-server/user/getUserInfos", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : req.body.getAsJsonArray()) {
                JsonObject user = s.usersByUid.get(e.getAsJsonObject().get("uId").getAsLong());
                if (user != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("uId", uid(user));
                    item.put("id", user.get("id").getAsLong());
                    for (String name : new String[]{"nickName", "headimgUrl", "gender", "birthday", "signature", "tag"}) {
                        item.put(name, text(user, name));
                    }
                    item.put("banned", user.has("banned") ? user.get("banned").getAsInt() : 0);
                    item.put("updateTime", user.has("updateTime") ? user.get("updateTime").getAsLong() : 1L);
                    list.add(item);
                }
            }
            return list;
        });
        s.route("/drama-msg-server/msgUserConfig/userConfig", req -> {
            JsonObject me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : req.body.getAsJsonArray()) {
                long to = e.getAsJsonObject().get("toUId").getAsLong();
                boolean follow = array(me, "follows").contains(JsonParser.parseString(String.valueOf(to)));
                boolean wrote = false;
                synchronized (s) {
                    for (JsonElement m : messages(s)) {
                        wrote |= m.getAsJsonObject().get("fromUId").getAsLong() == uid(me)
                                && m.getAsJsonObject().get("toUId").getAsLong() == to;
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("toUId", to);
                item.put("disturbedState", 0);
                item.put("reportState", 0);
                item.put("blackState", MineRoutes.blackOf(uid(me), to) ? 1 : 0);
                item.put("followState", follow ? 1 : 0);
                item.put("msgRuleState", me.has("msgRuleState") ? me.get("msgRuleState").getAsInt() : 0);
                item.put("msgType", follow || wrote ? 1 : 0);
                item.put("updateTime", System.currentTimeMillis());
                list.add(item);
            }
            return list;
        });
        s.route("/drama-msg-server/room/userOnlineState", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : req.body.getAsJsonArray()) {
                boolean online = socket.isOnline(id.getAsLong());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", id.getAsLong());
                item.put("onlineStatusDesc", online ? "在线" : "");
                item.put("onlineStatus", online ? 1 : 0);
                item.put("status", 3);
                list.add(item);
            }
            return list;
        });
        s.route("/drama-play-server/room/queryRoomStatus", req -> {
            req.user();
            JsonObject room = GameRoomRoutes.rooms.get(req.q("roomId"));
            if (room == null) {
                throw new RestStandIn.Fail(20011, "房间已关闭");
            }
            int status = room.get("status").getAsInt();
            return status == 2 || status == 3 ? status
                    : room.getAsJsonArray("roomUserList").size() >= 2 ? 1 : room.get("published").getAsBoolean() ? 4 : 0;
        });
        s.route("/drama-msg-server/quickMsg/msgTemplate", req -> {
            req.user();
            return s.seed.get("imQuickMsgs");
        });
    }

    /** The user's messages not read yet with an id above fromMsgId. */
    private static Map<String, Object> unread(RestStandIn s, JsonObject me, long fromMsgId) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (JsonElement e : messages(s)) {
                JsonObject msg = e.getAsJsonObject();
                if (msg.get("toUId").getAsLong() == uid(me) && msg.get("readState").getAsInt() == 0
                        && msg.get("msgId").getAsLong() > fromMsgId) {
                    list.add(msg.deepCopy());
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msgList", list);
        data.put("sysMsgList", new JsonArray());
        return data;
    }

    private static JsonArray messages(RestStandIn s) {
        return s.seed.getAsJsonArray("imMessages");
    }

    private static long uid(JsonObject user) {
        return user.get("uid").getAsLong();
    }

    private static Map<String, Object> searchItem(JsonObject user) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("uid", uid(user));
        for (String name : new String[]{"nickName", "headimgUrl", "gender"}) {
            item.put(name, text(user, name));
        }
        return item;
    }

    private static String text(JsonObject user, String name) {
        return user.has(name) ? user.get(name).getAsString() : "";
    }

    private static JsonObject map(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonObject());
        }
        return user.getAsJsonObject(name);
    }

    private static JsonArray array(JsonObject user, String name) {
        return user.has(name) ? user.getAsJsonArray(name) : new JsonArray();
    }
}
