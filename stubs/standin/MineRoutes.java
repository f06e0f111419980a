/*
 * Part of the REST backend stand-in (see RestStandIn): the paths of the mine module (MyServer, MineApiService):
 * wallet and recharge orders (Ping++ charges), trades and owned scripts, friends by R-value, imprint and
 * achievement coins, the tag wall, finding friends by tag, the black list, third-party bindings, account deletion,
 * the voice intro and AI avatars. Each user's state is kept here by uid. seed.json gives the starting wallet and
 * the recharge prices ("wallet", "rechargePrices"), the common tags ("commonTags"), the friend grades
 * ("friendGrades"), the AI styles ("aiStyles") and other users to find ("mineUsers"). What other services make for
 * a user (a script bought in a game, a play log, an R-value from playing together, a tag another player gave, the
 * imprint coins a friend left, the Ping++ notice that a charge is paid) comes in through the public static methods
 * at the end.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class MineRoutes {

    private static final String[] LISTS = {"black", "orders", "trades", "wallTags", "friends", "imprints",
            "achievements", "ai"};
    private static final Map<Long, JsonObject> STATE = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> CHARGES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static RestStandIn s;

    private MineRoutes() {
    }

    static void register(RestStandIn server) {
        s = server;
        // Wallet and recharge
        s.route("/drama-trade-server/charge/paySetting", req -> {
            req.user();
            return s.seed.get("rechargePrices");
        });
        s.route("/drama-trade-server/charge/queryAmount", req -> {
            long uid = uid(req.user());
            JsonObject st = state(uid);
            Map<String, Object> amount = new LinkedHashMap<>();
            amount.put("coin", st.get("coin").getAsString());
            amount.put("achievementAmount", st.get("achievement").getAsString());
            if (req.q("chargeId") != null) {
                amount.put("orderCoin", charge(req.q("chargeId"), uid).get("coin").getAsString());
            }
            return amount;
        });
        s.route("/drama-trade-server/charge/appPay", req -> {
            long uid = uid(req.user());
            int channel = Integer.parseInt(req.field("channel"));
            int amount = Integer.parseInt(req.field("amount"));
            if (channel != 1 && channel != 2) {
                throw new RestStandIn.Fail(400, "不支持的支付渠道");
            }
            if (amount < 100 || amount % 100 != 0) {
                throw new RestStandIn.Fail(400, "充值金额无效");
            }
            // The charge built here holds only a few fields of a Ping++ charge object. It has no
            // credential, which Ping++ fills with what the client's payment SDK needs to start the
            // payment, and no app, currency or created fields.
            JsonObject charge = new JsonObject();
            charge.addProperty("id", "ch_" + NEXT_ID.getAndIncrement() + "_" + Long.toHexString(System.nanoTime()));
            charge.addProperty("object", "charge");
            charge.addProperty("channel", channel == 1 ? "alipay" : "wx");
            charge.addProperty("amount", amount);
            charge.addProperty("subject", req.field("subject"));
            charge.addProperty("body", req.field("body"));
            charge.addProperty("paid", false);
            JsonObject order = charge.deepCopy();
            order.addProperty("uid", uid);
            order.addProperty("coin", amount / 100 * s.seed.getAsJsonObject("wallet").get("coinsPerYuan").getAsLong());
            CHARGES.put(charge.get("id").getAsString(), order);
            return charge.toString();
        });
        s.route("/drama-trade-server/charge/queryOrderState",
                req -> charge(req.q("chargeId"), uid(req.user())).get("paid").getAsBoolean());
        s.route("/drama-trade-server/charge/queryOrders", req -> list(uid(req.user()), "orders"));
        s.route("/drama-trade-server/trade/tradeList", req -> list(uid(req.user()), "trades"));
        s.route("/drama-play-server/queryAchievementCoinTradeInfoList", req -> {
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement item : list(uid(req.user()), "achievements")) {
                if (req.q("tradeType") == null || req.q("tradeType").equals(item.getAsJsonObject().get("tradeType").getAsString())) {
                    items.add(item);
                }
            }
            return RestStandIn.page(items, req);
        });
        // Imprints: one row per friend who left any, with the coins summed per series
        s.route("/drama-play-server/queryimprintCoinInfoList", req -> {
            Map<Long, Map<String, Integer>> byFriend = new LinkedHashMap<>();
            for (JsonElement e : list(uid(req.user()), "imprints")) {
                JsonObject imprint = e.getAsJsonObject();
                byFriend.computeIfAbsent(imprint.get("uid").getAsLong(), f -> new LinkedHashMap<>())
                        .merge(imprint.get("seriesCoverUrl").getAsString(), imprint.get("imprintCoins").getAsInt(), Integer::sum);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Long, Map<String, Integer>> friend : byFriend.entrySet()) {
                JsonObject other = profile(friend.getKey());
                JsonObject row = new JsonObject();
                row.add("nickName", other.get("nickName"));
                row.add("userHeadUrl", other.get("headimgUrl"));
                row.addProperty("onlineState", SocketStandIn.start(s).isOnline(friend.getKey()));
                JsonArray series = new JsonArray();
                friend.getValue().forEach((cover, coins) -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("seriesCoverUrl", cover);
                    item.addProperty("imprintCoins", coins);
                    series.add(item);
                });
                row.add("imprintCoinInfoDTOS", series);
                rows.add(row);
            }
            return RestStandIn.page(rows, req);
        });
        // Owned scripts (from the user's trades); play logs are the game stand-in's (GameRoutes)
        s.route("/drama-trade-server/trade/firstDramaStashs", req -> RestStandIn.page(scripts(target(req)), req));
        s.route("/drama-trade-server/trade/queryDramaStashs", req -> RestStandIn.page(scripts(target(req)), req));
        // Friends by R-value, grouped by the grades of the seed
        s.route("/drama-user-server/rValue/friendList", req -> {
            JsonArray grades = s.seed.getAsJsonArray("friendGrades");
            List<JsonObject> groups = new ArrayList<>();
            for (int i = 0; i < grades.size(); i++) {
                JsonObject group = grades.get(i).getAsJsonObject().deepCopy();
                int upper = i + 1 < grades.size() ? grades.get(i + 1).getAsJsonObject().get("lowerValue").getAsInt() : Integer.MAX_VALUE;
                JsonArray members = new JsonArray();
                for (JsonElement f : list(uid(req.user()), "friends")) {
                    int value = f.getAsJsonObject().get("rvalue").getAsInt();
                    JsonObject other = userOf(f.getAsJsonObject().get("uid").getAsLong());
                    if (other != null && value >= group.get("lowerValue").getAsInt() && value < upper) {
                        JsonObject member = publicProfile(other);
                        member.addProperty("rvalue", value);
                        members.add(member);
                    }
                }
                group.add("list", members);
                groups.add(group);
            }
            return groups;
        });
        // Tag wall, common tags, find friends by tag
        s.route("/drama-msg-server/mutualComment/tagList", req -> {
            req.user();
            long uid = Long.parseLong(req.q("uId"));
            if (userOf(uid) == null) {
                throw new RestStandIn.Fail(400, "用户不存在");
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            JsonArray given = list(uid, "wallTags");
            for (JsonElement tag : given) {
                counts.merge(tag.getAsString(), 1, Integer::sum);
            }
            List<Map<String, Object>> wall = new ArrayList<>();
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(8).forEach(e -> {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("tag", e.getKey());
                item.put("percent", (float) e.getValue() / given.size());
                wall.add(item);
            });
            return wall;
        });
        s.route("/drama-msg-server/mutualComment/tagColorList", req -> {
            req.user();
            return s.seed.get("commonTags");
        });
        s.route("/drama-msg-server/mutualComment/tagUidList", req -> {
            long me = uid(req.user());
            List<String> tags = req.queryAll.get("tags");
            if (tags == null || tags.isEmpty()) {
                throw new RestStandIn.Fail(400, "标签不能为空");
            }
            List<JsonObject> matches = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject user : users()) {
                long uid = uid(user);
                if (uid == me || !user.has("nickName") || contains(list(me, "black"), uid)) {
                    continue;
                }
                JsonObject item = publicProfile(user);
                boolean match = false;
                for (String t : item.has("tag") ? item.get("tag").getAsString().split(",") : new String[0]) {
                    match |= tags.contains(t);
                }
                (match ? matches : others).add(item);
            }
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("tagUseInfos", matches);
            resp.put("recommendUseInfos", others.subList(0, Math.min(3, others.size())));
            return resp;
        });
        // Black list
        s.route("/drama-msg-server/msgUserConfig/blackStatue",
                req -> blackOf(uid(req.user()), Long.parseLong(req.q("toUId"))) ? "1" : "0");
        s.route("/drama-msg-server/msgUserConfig/webBlack", req -> {
            long me = uid(req.user());
            long to = Long.parseLong(req.field("toUId"));
            if (to == me || userOf(to) == null) {
                throw new RestStandIn.Fail(400, "用户不存在");
            }
            black(me, to, "1".equals(req.field("blackState")));
            return "";
        });
        s.route("/drama-msg-server/msgUserConfig/blackList", req -> {
            List<JsonObject> black = new ArrayList<>();
            for (JsonElement uid : list(uid(req.user()), "black")) {
                black.add(publicProfile(userOf(uid.getAsLong())));
            }
            return black;
        });
        // Account
        s.route("/drama-user-server/user/userSecure", req -> {
            JsonObject user = req.user();
            Map<String, Object> secure = new LinkedHashMap<>();
            for (String kind : new String[]{"ali", "wx"}) {
                if (user.has(kind.equals("ali") ? "alId" : "wxId")) {
                    JsonObject bound = new JsonObject();
                    bound.add("nickName", user.get(kind + "NickName"));
                    secure.put(kind + "UserInfoDO", bound);
                }
            }
            return secure;
        });
        s.route("/drama-user-server/user/logout", req -> {
            JsonObject user = req.user();
            String phone = req.field("phone");
            if (phone == null || !phone.equals(user.get("phone").getAsString())) {
                throw new RestStandIn.Fail(400, "手机号与当前账号不符");
            }
            if (req.field("code") == null || !req.field("code").equals(s.smsCodes.get(phone))) {
                throw new RestStandIn.Fail(400, "验证码错误");
            }
            s.smsCodes.remove(phone);
            s.usersByToken.remove(user.get("token").getAsString());
            s.usersByPhone.remove(phone);
            s.usersByUid.remove(uid(user));
            STATE.remove(uid(user));
            return "";
        });
        s.route("/drama-user-server/user/deleteAudio", req -> {
            JsonObject user = req.user();
            user.remove("audio");
            user.remove("audioTime");
            return "";
        });
        // AI avatars: the images made are kept in the user's history
        s.route("/drama-user-server/ai/pushImages", req -> newImages(uid(req.user()), 4));
        s.route("/drama-user-server/ai/transformImages", req -> newImages(uid(req.user()), 4));
        s.route("/drama-user-server/ai/getStyles", req -> {
            req.user();
            return s.seed.get("aiStyles");
        });
        s.route("/drama-user-server/ai/images", req -> {
            JsonObject st = state(uid(req.user()));
            JsonObject styles = s.seed.getAsJsonObject("aiStyles");
            JsonObject body = req.body.getAsJsonObject();
            if (!hasId(styles.getAsJsonArray("styles"), body.get("styleId").getAsString())) {
                throw new RestStandIn.Fail(400, "风格不存在");
            }
            for (JsonElement feature : body.getAsJsonArray("featureIds")) {
                if (!hasId(styles.getAsJsonArray("features"), feature.getAsString())) {
                    throw new RestStandIn.Fail(400, "标签不存在");
                }
            }
            if (st.has("aiTask")) {
                throw new RestStandIn.Fail(10011, "头像正在生成中");
            }
            st.addProperty("aiTask", 4);
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("size", 4);
            return resp;
        });
        s.route("/drama-user-server/ai/pollingImages", req -> {
            long uid = uid(req.user());
            JsonObject st = state(uid);
            if (!st.has("aiTask")) {
                return null;
            }
            int size = st.remove("aiTask").getAsInt();
            return newImages(uid, size);
        });
        s.route("/drama-user-server/ai/queryImages", req -> {
            JsonObject st = state(uid(req.user()));
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("taskFlag", st.has("aiTask"));
            resp.put("aiImageInfoS", st.getAsJsonArray("ai"));
            return resp;
        });
        s.route("/drama-user-server/ai/deleteImage", req -> {
            JsonArray history = state(uid(req.user())).getAsJsonArray("ai");
            for (JsonElement id : req.body.getAsJsonObject().getAsJsonArray("aiIds")) {
                for (int i = history.size() - 1; i >= 0; i--) {
                    if (history.get(i).getAsJsonObject().get("aiId").getAsInt() == id.getAsInt()) {
                        history.remove(i);
                    }
                }
            }
            return "";
        });
    }

    /** A user's public profile (no token or phone); refused if there is no such user. */
    static JsonObject profile(long uid) throws RestStandIn.Fail {
        JsonObject user = userOf(uid);
        if (user == null) {
            throw new RestStandIn.Fail(400, "用户不存在");
        }
        return publicProfile(user);
    }

    private static JsonObject publicProfile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("token");
        profile.remove("phone");
        return profile;
    }

    private static JsonObject userOf(long uid) {
        JsonObject user = s.usersByUid.get(uid);
        if (user == null) {
            for (JsonElement seeded : s.seed.getAsJsonArray("mineUsers")) {
                if (uid(seeded.getAsJsonObject()) == uid) {
                    return seeded.getAsJsonObject();
                }
            }
        }
        return user;
    }

    private static List<JsonObject> users() {
        List<JsonObject> users = new ArrayList<>(s.usersByUid.values());
        for (JsonElement seeded : s.seed.getAsJsonArray("mineUsers")) {
            users.add(seeded.getAsJsonObject());
        }
        return users;
    }

    private static long uid(JsonObject user) {
        return user.get("uid").getAsLong();
    }

    /** The user a PageBean names (uId), the caller for 0. */
    private static long target(RestStandIn.Req req) throws RestStandIn.Fail {
        long me = uid(req.user());
        long uid = req.field("uId") == null ? 0 : Long.parseLong(req.field("uId"));
        return uid == 0 ? me : uid(profile(uid));
    }

    private static JsonObject state(long uid) {
        return STATE.computeIfAbsent(uid, u -> {
            JsonObject st = new JsonObject();
            st.add("coin", s.seed.getAsJsonObject("wallet").get("coin"));
            st.addProperty("achievement", 0);
            JsonObject user = userOf(uid);
            for (String name : LISTS) {
                st.add(name, user != null && user.has(name) ? user.get(name).deepCopy() : new JsonArray());
            }
            return st;
        });
    }

    private static JsonArray list(long uid, String name) {
        return state(uid).getAsJsonArray(name);
    }

    private static boolean contains(JsonArray uids, long uid) {
        for (JsonElement e : uids) {
            if (e.getAsLong() == uid) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject charge(String chargeId, long uid) throws RestStandIn.Fail {
        JsonObject order = chargeId == null ? null : CHARGES.get(chargeId);
        if (order == null || order.get("uid").getAsLong() != uid) {
            throw new RestStandIn.Fail(400, "订单不存在");
        }
        return order;
    }

    /** The scripts a user owns: one per series among the user's trades, with its chapters counted. */
    private static List<JsonObject> scripts(long uid) {
        Map<String, JsonObject> series = new LinkedHashMap<>();
        for (JsonElement trade : list(uid, "trades")) {
            JsonObject body = com.google.gson.JsonParser.parseString(trade.getAsJsonObject().get("tradeBody").getAsString()).getAsJsonObject();
            JsonObject script = series.computeIfAbsent(body.get("series_name").getAsString(), name -> {
                JsonObject o = new JsonObject();
                o.addProperty("seriesName", name);
                o.add("seriesCoverUrl", trade.getAsJsonObject().get("seriesCoverUrl"));
                o.addProperty("chapterCount", 0);
                return o;
            });
            script.addProperty("chapterCount", script.get("chapterCount").getAsInt() + body.getAsJsonArray("drama_info").size());
        }
        return new ArrayList<>(series.values());
    }

    private static JsonArray newImages(long uid, int count) {
        JsonArray images = new JsonArray();
        for (int i = 0; i < count; i++) {
            long id = NEXT_ID.getAndIncrement();
            JsonObject image = new JsonObject();
            image.addProperty("aiId", id);
            image.addProperty("headimgKey", "ai/" + uid + "-" + id + ".png");
            image.addProperty("headimgUrl", s.baseUrl() + "files/ai/" + uid + "-" + id + ".png");
            images.add(image);
        }
        list(uid, "ai").addAll(images);
        return images;
    }

    /** Ping++'s notice that a charge was paid: the order is marked paid and its coins are added to the wallet. */
    public static void chargePaid(String chargeId) {
        JsonObject order = CHARGES.get(chargeId);
        if (!order.get("paid").getAsBoolean()) {
            order.addProperty("paid", true);
            JsonObject st = state(order.get("uid").getAsLong());
            st.addProperty("coin", st.get("coin").getAsLong() + order.get("coin").getAsLong());
            JsonObject bill = new JsonObject();
            bill.add("coin", order.get("coin"));
            bill.addProperty("createTime", System.currentTimeMillis());
            st.getAsJsonArray("orders").add(bill);
        }
    }

    /** A script bought in the game module: the coins are taken, refused when the wallet holds too few. */
    public static void buy(long uid, String seriesName, String chapterName, long coin) {
        JsonObject chapter = new JsonObject();
        chapter.addProperty("di_id", 1);
        chapter.addProperty("chapter_name", chapterName);
        JsonArray dramaInfo = new JsonArray();
        dramaInfo.add(chapter);
        buy(uid, seriesName, dramaInfo, coin);
    }

    /** The coins in a user's wallet. */
    static long coin(long uid) {
        return state(uid).get("coin").getAsLong();
    }

    /** Scripts of one series bought with gold (GameRoutes' appTrade): the chapters ({di_id, chapter_name}) are the trade's. */
    static synchronized void buy(long uid, String seriesName, JsonArray dramaInfo, long coin) {
        JsonObject st = state(uid);
        if (st.get("coin").getAsLong() < coin) {
            throw new IllegalStateException("余额不足");
        }
        st.addProperty("coin", st.get("coin").getAsLong() - coin);
        JsonObject body = new JsonObject();
        body.addProperty("series_name", seriesName);
        body.add("drama_info", dramaInfo);
        JsonObject trade = new JsonObject();
        trade.addProperty("tradeTitle", seriesName);
        trade.addProperty("tradeBody", body.toString());
        trade.addProperty("coin", String.valueOf(coin));
        trade.addProperty("createTime", System.currentTimeMillis());
        st.getAsJsonArray("trades").add(trade);
    }

    /** The user's black list, which the user page (webBlack) and the chat (long connection, cmd 2) both set. */
    static synchronized void black(long me, long to, boolean black) {
        list(me, "black").remove(new com.google.gson.JsonPrimitive(to));
        if (black) {
            list(me, "black").add(to);
        }
    }

    public static boolean blackOf(long me, long to) {
        return contains(list(me, "black"), to);
    }

    /** A tag another player gave this user after a game (the tag wall counts them). */
    public static void tagGiven(long uid, String tag) {
        list(uid, "wallTags").add(tag);
    }

    /** Imprint coins a friend left this user in a game of a series (the series is told by its cover). */
    public static void imprint(long uid, long friendUid, String seriesCoverUrl, int coins) {
        JsonObject imprint = new JsonObject();
        imprint.addProperty("uid", friendUid);
        imprint.addProperty("seriesCoverUrl", seriesCoverUrl);
        imprint.addProperty("imprintCoins", coins);
        list(uid, "imprints").add(imprint);
    }

    /** The R-value two users have from playing together. */
    public static void rValue(long uid, long friendUid, int value) {
        JsonObject friend = new JsonObject();
        friend.addProperty("uid", friendUid);
        friend.addProperty("rvalue", value);
        list(uid, "friends").add(friend);
    }
}
