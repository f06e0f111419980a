/*
 * Part of the REST backend stand-in (see RestStandIn): the games home tab (banners, the live room list and its
 * validity), search of rooms and users, the script series (lists, detail, roles, rooms that need a role), buying
 * scripts with gold, a room's script switcher, random matching, praise between co-players, and the series lists of the chat's game
 * invitation. Series, banners and rooms come from seed.json (gameSeries, gameBanners, gameRooms); a user's gold is
 * the wallet of MineRoutes, where a purchase is kept as a trade; the scripts a user bought are the user's
 * "ownedDiIds" (free ones are owned by all), a matching user carries "matching".
 * Praise sent is kept in the seed under gameComments, so reset() forgets it. The played games of the game server
 * (registerRecords): a game whose story ends is logged in each player's "playLogs" with its record (history list
 * and detail); the games not ended are the save archives.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GameRoutes {

    /** The code the app reads as "not enough gold". */
    static final int GOLD_NOT_SUFFICIENT = 50005;
    /** The code the app reads as "already praised": it opens the praise detail instead. */
    static final int PRAISED = 30003;

    private GameRoutes() {
    }

    static void register(RestStandIn s) {
        s.route("/drama-play-server/homePage/queryHotDramaList", req -> s.seed.getAsJsonArray("gameBanners"));
        s.route("/drama-play-server/homePage/queryMoreRoomsPage", req -> {
            long begin = Long.parseLong(req.q("beginRoomNo"));
            int fetch = req.q("fetchNum") == null ? 10 : Integer.parseInt(req.q("fetchNum"));
            List<JsonObject> rooms = rooms(s);
            rooms.removeIf(r -> r.get("roomNo").getAsLong() <= begin);
            return rooms.subList(0, Math.min(fetch, rooms.size()));
        });
        s.route("/drama-play-server/homePage/queryMoreRoomStatus", req -> {
            List<Long> valid = new ArrayList<>();
            List<String> asked = req.queryAll.getOrDefault("roomNoList", new ArrayList<>());
            for (JsonObject room : rooms(s)) {
                if (asked.contains(room.get("roomNo").getAsString())) {
                    valid.add(room.get("roomNo").getAsLong());
                }
            }
            return Map.of("roomNoList", valid);
        });
        s.route("/drama-user-server/user/searchRoomUser", req -> {
            req.user();
            String keyword = req.field("keyword");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw new RestStandIn.Fail(400, "搜索内容不能为空");
            }
            Map<String, Object> resp = new LinkedHashMap<>();
            for (JsonObject room : rooms(s)) {
                if (room.get("roomNo").getAsString().equals(keyword) || room.get("title").getAsString().contains(keyword)) {
                    JsonObject dto = new JsonObject();
                    dto.add("roomId", room.get("roomId"));
                    dto.add("roomNo", room.get("roomNo"));
                    dto.add("coverUrl", room.get("roleHeadImgUrl"));
                    dto.add("title", room.get("title"));
                    dto.addProperty("status", 1);
                    resp.put("roomDTO", dto);
                    break;
                }
            }
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : s.usersByUid.values()) {
                if (user.has("nickName") && (user.get("nickName").getAsString().contains(keyword)
                        || user.get("uid").getAsString().equals(keyword))) {
                    JsonObject found = new JsonObject();
                    for (String key : new String[]{"uid", "id", "nickName", "headimgUrl", "gender", "audio", "audioTime"}) {
                        if (user.has(key)) {
                            found.add(key, user.get(key));
                        }
                    }
                    found.addProperty("onlineStatus", s.usersByToken.containsValue(user) ? 1 : 0);
                    users.add(found);
                }
            }
            resp.put("userList", users);
            return resp;
        });

        // The series list of the home's search and of a room's script switcher: the catalogue, owned as the user owns it.
        RestStandIn.Route seriesList = req -> {
            String name = req.q("seriesName");
            JsonObject user = userOrNull(req);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
                if (name == null || e.getAsJsonObject().get("seriesName").getAsString().contains(name)) {
                    list.add(owned(e.getAsJsonObject(), user));
                }
            }
            return RestStandIn.page(list, req);
        };
        s.route("/drama-play-server/homePage/queryDramaList", seriesList);
        s.route("/drama-play-server/room/queryRoomSeriesList", seriesList);
        s.route("/drama-play-server/homePage/queryDramaQmwySeriesList", req -> {
            JsonObject user = userOrNull(req);
            List<JsonObject> scripts = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
                if (e.getAsJsonObject().get("seriesType").getAsInt() == 2) {
                    for (JsonElement d : owned(e.getAsJsonObject(), user).getAsJsonArray("dramaInfoDTOS")) {
                        scripts.add(d.getAsJsonObject());
                    }
                }
            }
            Map<String, Object> page = RestStandIn.page(scripts, req);
            page.put("totalCnt", scripts.size());
            page.put("currentSize", ((List<?>) page.get("list")).size());
            return page;
        });
        s.route("/drama-play-server/homePage/queryDramaSeriesDetail", req -> seriesDetail(s, req));
        s.route("/drama-play-server/homePage/querySeriesNoAndRole", req -> owned(series(s, req.q("dsId")), userOrNull(req)));
        s.route("/drama-play-server/homePage/queryDramaRoles", req -> script(s, req.q("diId")).get("dramaRoleDTOS"));
        s.route("/drama-play-server/homePage/queryMatchRooms", req -> {
            long begin = Long.parseLong(req.q("beginNo"));
            int fetch = Integer.parseInt(req.q("fetchNum"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject room : rooms(s)) {
                if (room.get("diId").getAsString().equals(req.q("diId")) && room.get("roomNo").getAsLong() > begin
                        && (req.q("drId") == null || !room.has("drId") || room.get("drId").getAsString().equals(req.q("drId")))
                        && found.size() < fetch) {
                    JsonObject r = new JsonObject();
                    r.add("no", room.get("roomNo"));
                    r.add("roomId", room.get("roomId"));
                    r.add("nickName", room.get("nickName"));
                    r.add("gender", room.get("sex"));
                    r.add("headimgUrl", room.get("userHeadImgUrl"));
                    r.add("roleHeadimgUrl", room.get("roleHeadImgUrl"));
                    r.add("audioUrl", room.get("audioUrl"));
                    r.add("audioTime", room.get("audioTime"));
                    r.add("tagList", new JsonArray());
                    found.add(r);
                }
            }
            return found;
        });
        s.route("/drame/queryDrameHallList", req -> {
            List<JsonObject> scripts = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
                for (JsonElement d : e.getAsJsonObject().getAsJsonArray("dramaInfoDTOS")) {
                    scripts.add(d.getAsJsonObject());
                }
            }
            int pageNow = Integer.parseInt(req.q("pageNow"));
            int pageSize = Integer.parseInt(req.q("pageSize"));
            int from = Math.min(scripts.size(), Math.max(0, (pageNow - 1) * pageSize));
            List<JsonObject> list = scripts.subList(from, Math.min(scripts.size(), from + pageSize));
            return Map.of("list", list, "totalCnt", scripts.size(), "currentSize", list.size());
        });
        s.route("/drame/queryDrameDetail", req -> {
            JsonObject script = script(s, req.q("diId"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"title", "coverUrl", "roleNum", "duration", "brief"}) {
                info.add(key, script.get(key));
            }
            info.addProperty("classify", script.get("chapterName").getAsString());
            JsonArray roles = new JsonArray();
            for (JsonElement r : script.getAsJsonArray("dramaRoleDTOS")) {
                JsonObject role = new JsonObject();
                role.add("name", r.getAsJsonObject().get("name"));
                role.add("headImgUrl", r.getAsJsonObject().get("headImgUrl"));
                roles.add(role);
            }
            return Map.of("drameInfoResult", info, "drameRoles", roles);
        });

        s.route("/drama-trade-server/trade/appTrade", req -> {
            JsonObject user = req.user();
            JsonArray ids = JsonParser.parseString(req.field("tradeBody")).getAsJsonObject().getAsJsonArray("ids");
            long price = 0;
            // per series bought: its name, its chapters and what they cost
            List<Object[]> trades = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
                JsonObject series = e.getAsJsonObject();
                double sum = 0;
                JsonArray info = new JsonArray();
                for (JsonElement d : series.getAsJsonArray("dramaInfoDTOS")) {
                    if (ids.contains(d.getAsJsonObject().get("diId"))) {
                        sum += d.getAsJsonObject().get("price").getAsDouble() / 100;
                        JsonObject chapter = new JsonObject();
                        chapter.add("di_id", d.getAsJsonObject().get("diId"));
                        chapter.add("chapter_name", d.getAsJsonObject().get("chapterName"));
                        info.add(chapter);
                    }
                }
                long coins = (long) Math.ceil(seriesPrice(sum, info.size(), series.get("seriesType").getAsInt()));
                price += coins;
                if (info.size() > 0) {
                    trades.add(new Object[]{series.get("seriesName").getAsString(), info, coins});
                }
            }
            long uid = user.get("uid").getAsLong();
            if (MineRoutes.coin(uid) < price) {
                throw new RestStandIn.Fail(GOLD_NOT_SUFFICIENT, "金币不足，请充值");
            }
            for (Object[] trade : trades) {
                MineRoutes.buy(uid, (String) trade[0], (JsonArray) trade[1], (long) trade[2]);
            }
            if (!user.has("ownedDiIds")) {
                user.add("ownedDiIds", new JsonArray());
            }
            user.getAsJsonArray("ownedDiIds").addAll(ids);
            return "";
        });
        s.route("/drama-trade-server/trade/dramaHaveCheck", req -> {
            req.user();
            JsonObject script = script(s, req.field("diId"));
            if (script.get("price").getAsLong() == 0) {
                return true;
            }
            for (JsonElement uid : req.body.getAsJsonObject().getAsJsonArray("uids")) {
                JsonObject user = s.usersByUid.get(uid.getAsLong());
                if (user == null || !user.has("ownedDiIds") || !user.getAsJsonArray("ownedDiIds").contains(script.get("diId"))) {
                    return false;
                }
            }
            return true;
        });

        s.route("/drama-play-server/gameMatch/gameStartMatch", req -> {
            req.user().addProperty("matching", req.q("sex") == null ? "" : req.q("sex"));
            return "";
        });
        s.route("/drama-play-server/gameMatch/gameEndMatch", req -> {
            JsonObject user = req.user();
            if (user.remove("matching") == null) {
                throw new RestStandIn.Fail(400, "未在匹配中");
            }
            return "";
        });
        s.route("/drama-play-server/gameMatch/gameMatchChoose", req -> {
            req.user().addProperty("matchChoice", Boolean.parseBoolean(req.q("agree")));
            return "";
        });
        // A room looking for a player: answered once another user is matching (gameStartMatch), who is then taken
        // out of matching; until then it fails and the app asks again.
        s.route("/drama-play-server/gameMatch/roomStartMatch", req -> {
            req.user().addProperty("matching", "room");
            for (JsonObject other : s.usersByUid.values()) {
                if (other.has("matching") && !"room".equals(other.get("matching").getAsString())) {
                    other.remove("matching");
                    req.user().remove("matching");
                    return "";
                }
            }
            throw new RestStandIn.Fail(400, "暂无可匹配的玩家");
        });

        s.route("/drama-msg-server/mutualComment/comment", req -> {
            JsonObject from = req.user();
            JsonObject comment = req.body.getAsJsonObject().deepCopy();
            comment.add("fromUId", from.get("uid"));
            comment.addProperty("commentTime", System.currentTimeMillis());
            for (JsonElement c : comments(s)) {
                JsonObject old = c.getAsJsonObject();
                if (old.get("fromUId").equals(from.get("uid")) && old.get("toUId").equals(comment.get("toUId"))
                        && old.get("gameId").equals(comment.get("gameId"))) {
                    throw new RestStandIn.Fail(PRAISED, "已经评价过了");
                }
            }
            // An empty comment in state 0 is the app's check whether it may still praise: nothing is kept.
            if (comment.get("commentState").getAsInt() == 1) {
                comments(s).add(comment);
            }
            return "";
        });
        s.route("/drama-msg-server/mutualComment/list", req -> {
            req.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : comments(s)) {
                JsonObject comment = c.getAsJsonObject();
                if (comment.get("toUId").getAsString().equals(req.field("toUId"))
                        && (req.field("gameId") == null || req.field("gameId").isEmpty()
                        || comment.get("gameId").getAsString().equals(req.field("gameId")))) {
                    list.add(comment);
                }
            }
            return list;
        });

        s.route("/drama-play-server/drama/getSeriesList", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
                if (e.getAsJsonObject().get("seriesType").getAsString().equals(req.q("seriesType"))) {
                    list.add(e.getAsJsonObject());
                }
            }
            return RestStandIn.page(list, req);
        });
        s.route("/drama-trade-server/trade/messageDramaStashs", req -> {
            JsonObject user = req.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
                JsonObject series = owned(e.getAsJsonObject(), user);
                // The user's own scripts are those bought; free ones are everybody's (the hot list has them).
                JsonArray bought = user.has("ownedDiIds") ? user.getAsJsonArray("ownedDiIds") : new JsonArray();
                boolean any = false;
                for (JsonElement d : series.getAsJsonArray("dramaInfoDTOS")) {
                    any |= bought.contains(d.getAsJsonObject().get("diId"));
                }
                if (any && series.get("seriesType").getAsString().equals(req.field("seriesType"))) {
                    list.add(series);
                }
            }
            return RestStandIn.page(list, req);
        });
    }

    /**
     * The played games of the game server: play logs, save archives and the record of a finished game; a game that
     * reaches an end node of its script is logged for its players (gameEnded, from PomeloStandIn).
     */
    static void registerRecords(RestStandIn s) {
        server = s;
        s.route("/drama-play-server/drama/queryPlayerLog", req -> {
            String uid = req.field("uid") != null ? req.field("uid") : req.field("uId");
            JsonObject user = uid == null || "0".equals(uid) ? req.user() : s.usersByUid.get(Long.parseLong(uid));
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement e : playLogs(user)) {
                JsonObject log = e.getAsJsonObject().deepCopy();
                log.remove("record");
                logs.add(0, log);
            }
            Map<String, Object> page = RestStandIn.page(logs, req);
            page.put("size", logs.size());
            return page;
        });
        s.route("/game/game/history", req -> {
            for (JsonElement e : playLogs(req.user())) {
                if (e.getAsJsonObject().get("gameId").getAsString().equals(req.field("gameId"))) {
                    return e.getAsJsonObject().get("record");
                }
            }
            throw new RestStandIn.Fail(404, "对局记录不存在");
        });
        // A game not ended (game/end) is an archive; its one save slot is its state once a move was made.
        s.route("/game/game/list", req -> {
            String uid = req.user().get("uid").getAsString();
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> games = new ArrayList<>(PomeloStandIn.games.values());
            games.sort(Comparator.comparingLong(g -> g.get("id").getAsLong()));
            for (JsonObject game : games) {
                if (game.get("status").getAsInt() != 2 && players(game).contains(uid)) {
                    JsonObject item = new JsonObject();
                    JsonObject id = new JsonObject();
                    id.addProperty("id", game.get("id").getAsInt());
                    item.add("game", id);
                    JsonArray slots = new JsonArray();
                    if (game.has("data")) {
                        slots.add(slot(game));
                    }
                    item.add("slots", slots);
                    list.add(item);
                }
            }
            return list;
        });
    }

    private static RestStandIn server;

    private static JsonArray playLogs(JsonObject user) {
        if (!user.has("playLogs")) {
            user.add("playLogs", new JsonArray());
        }
        return user.getAsJsonArray("playLogs");
    }

    /** The uids of a game's host and players. */
    private static List<String> players(JsonObject game) {
        List<String> uids = new ArrayList<>();
        uids.add(game.getAsJsonObject("hostUser").get("openid").getAsString());
        for (JsonElement p : game.getAsJsonArray("players")) {
            if (!uids.contains(p.getAsJsonObject().get("openid").getAsString())) {
                uids.add(p.getAsJsonObject().get("openid").getAsString());
            }
        }
        return uids;
    }

    private static JsonObject slot(JsonObject game) {
        JsonObject data = game.getAsJsonObject("data");
        JsonObject info = new JsonObject();
        info.addProperty("root", game.get("diId").getAsString());
        info.add("name", data.getAsJsonObject("info").get("title"));
        info.add("createtime", game.get("createtime"));
        JsonObject setting = new JsonObject();
        setting.add("name", data.getAsJsonObject("info").get("title"));
        setting.addProperty("coverDetailImage", "cover.png");
        JsonObject phase = new JsonObject();
        phase.addProperty("name", "第" + (data.getAsJsonObject("progress").getAsJsonObject("current").get("phase").getAsInt() + 1) + "幕");
        JsonObject saveInfo = new JsonObject();
        saveInfo.addProperty("lastUpdateTime", System.currentTimeMillis());
        saveInfo.add("globalSetting", setting);
        saveInfo.add("phaseGlobalSetting", phase);
        JsonArray heads = new JsonArray();
        for (String uid : players(game)) {
            JsonObject user = server.usersByUid.get(Long.parseLong(uid));
            JsonObject head = new JsonObject();
            head.add("headimg", user == null ? null : user.get("avatar"));
            heads.add(head);
        }
        JsonObject progress = new JsonObject();
        progress.add("players", heads);
        JsonObject slot = new JsonObject();
        slot.add("info", info);
        slot.add("saveInfo", saveInfo);
        slot.add("progress", progress);
        return slot;
    }

    /**
     * A game whose story reached an end node: each of its players gets a play log, which keeps the game's record
     * for the history detail (the text of every node passed, as read nodes of the phase).
     */
    static void gameEnded(JsonObject game) {
        JsonObject data = game.getAsJsonObject("data");
        JsonObject script = game.getAsJsonObject("script");
        // The nodes passed are the records of the ended phases and of the last one (an item dropped is no node).
        List<String> passed = new ArrayList<>();
        JsonArray phases = new JsonArray();
        for (JsonElement h : data.getAsJsonObject("progress").getAsJsonArray("histories")) {
            phases.addAll(h.getAsJsonObject().getAsJsonArray("records"));
        }
        phases.addAll(data.getAsJsonObject("progress").getAsJsonArray("records"));
        for (JsonElement r : phases) {
            if (script.getAsJsonObject("nodes").has(r.getAsJsonObject().get("id").getAsString())) {
                passed.add(r.getAsJsonObject().get("id").getAsString());
            }
        }
        JsonArray records = new JsonArray();
        for (String id : passed) {
            JsonObject nodeData = new JsonObject();
            nodeData.addProperty("html", "<p>" + script.getAsJsonObject("nodes").getAsJsonObject(id).get("text").getAsString() + "</p>");
            JsonObject detail = new JsonObject();
            detail.addProperty("type", "read");
            detail.add("nodeData", nodeData);
            JsonObject record = new JsonObject();
            record.addProperty("id", id);
            record.add("detail", detail);
            record.addProperty("value", true);
            record.addProperty("timestamp", records.size() + 1);
            records.add(record);
        }
        JsonObject phase = new JsonObject();
        phase.addProperty("index", 0);
        JsonObject phaseSetting = new JsonObject();
        phaseSetting.addProperty("name", "第1幕");
        JsonObject progress = new JsonObject();
        progress.add("phase", phase);
        progress.add("phaseGlobalSetting", phaseSetting);
        progress.add("records", records);
        JsonObject info = new JsonObject();
        info.add("name", data.getAsJsonObject("info").get("title"));
        JsonObject gameRecord = new JsonObject();
        gameRecord.add("info", info);
        gameRecord.add("progress", progress);
        JsonObject id = new JsonObject();
        id.add("id", game.get("id"));
        JsonObject record = new JsonObject();
        record.add("game", id);
        record.add("record", gameRecord);
        JsonObject dataStr = new JsonObject();
        dataStr.add("info", info);
        for (String uid : players(game)) {
            JsonObject user = server.usersByUid.get(Long.parseLong(uid));
            if (user != null) {
                JsonObject log = new JsonObject();
                log.add("gameId", game.get("id"));
                log.add("seriesName", info.get("name"));
                log.addProperty("coverUrl", "");
                log.addProperty("dataStr", dataStr.toString());
                log.add("createTime", game.get("createtime"));
                log.add("record", record);
                playLogs(user).add(log);
            }
        }
    }

    /**
     * What count scripts of a series cost together: pair-up series (type 1) at 6/10 of the list price, others at
     * 5/10, and "wonderful tales" (type 2) 9/10 of that from 5 scripts on, 8/10 from 10 on.
     */
    static double seriesPrice(double sum, int count, int seriesType) {
        double price = sum * (seriesType == 1 ? 6 : 5) / 10;
        if (seriesType == 2) {
            price = count >= 10 ? price * 8 / 10 : count >= 5 ? price * 9 / 10 : price;
        }
        return price;
    }

    /** The rooms of the home list, by room number. */
    static List<JsonObject> rooms(RestStandIn s) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("gameRooms")) {
            rooms.add(e.getAsJsonObject());
        }
        rooms.sort(Comparator.comparingLong(r -> r.get("roomNo").getAsLong()));
        return rooms;
    }

    private static JsonArray comments(RestStandIn s) {
        if (!s.seed.has("gameComments")) {
            s.seed.add("gameComments", new JsonArray());
        }
        return s.seed.getAsJsonArray("gameComments");
    }

    private static JsonObject userOrNull(RestStandIn.Req req) {
        try {
            return req.user();
        } catch (RestStandIn.Fail notLoggedIn) {
            return null;
        }
    }

    static JsonObject series(RestStandIn s, String dsId) throws RestStandIn.Fail {
        for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
            if (e.getAsJsonObject().get("dsId").getAsString().equals(dsId)) {
                return e.getAsJsonObject();
            }
        }
        throw new RestStandIn.Fail(400, "系列不存在");
    }

    private static JsonObject script(RestStandIn s, String diId) throws RestStandIn.Fail {
        for (JsonElement e : s.seed.getAsJsonArray("gameSeries")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("dramaInfoDTOS")) {
                if (d.getAsJsonObject().get("diId").getAsString().equals(diId)) {
                    return d.getAsJsonObject();
                }
            }
        }
        throw new RestStandIn.Fail(400, "剧本不存在");
    }

    /** A copy of a series whose scripts say whether the user owns them (free ones are owned by all). */
    private static JsonObject owned(JsonObject series, JsonObject user) {
        JsonObject copy = series.deepCopy();
        JsonArray mine = user != null && user.has("ownedDiIds") ? user.getAsJsonArray("ownedDiIds") : new JsonArray();
        for (JsonElement d : copy.getAsJsonArray("dramaInfoDTOS")) {
            JsonObject script = d.getAsJsonObject();
            script.addProperty("isHave", script.get("price").getAsLong() == 0 || mine.contains(script.get("diId")));
        }
        return copy;
    }

    /** A series of the seed with the user's ownership. */
    static Object seriesDetail(RestStandIn s, RestStandIn.Req req) throws RestStandIn.Fail {
        return owned(series(s, req.q("dsId")), userOrNull(req));
    }
}
