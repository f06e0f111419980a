/*
 * Part of the REST backend stand-in (see RestStandIn): login, the user's own profile and the app's version
 * check. An SMS code is issued by getMobileCode and checked once by businessLogin; a test account's phone number
 * is "9" followed by its code. Invite codes and the newest app version come from seed.json.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

final class LoginRoutes {

    private static final Random RANDOM = new Random();
    /** Fields the server keeps, which an update does not overwrite. */
    private static final java.util.Set<String> SERVER_OWNED = java.util.Set.of("uid", "id", "token", "phone",
            "nickNameNum", "signatureNum", "updateTime");

    private LoginRoutes() {
    }

    static void register(RestStandIn s) {
        s.route("/drama-user-server/login/getMobileCode", req -> {
            String phone = req.q("phone");
            if (phone == null || phone.isEmpty()) {
                throw new RestStandIn.Fail(400, "手机号不能为空");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            s.smsCodes.put(phone, code);
            return "";
        });
        s.route("/drama-user-server/login/businessLogin", req -> {
            String phone = req.field("phone");
            String code = req.field("code");
            boolean testAccount = phone != null && code != null && phone.equals("9" + code);
            if (phone == null || code == null || !(testAccount || code.equals(s.smsCodes.get(phone)))) {
                throw new RestStandIn.Fail(400, "验证码错误");
            }
            s.smsCodes.remove(phone);
            return s.userOfPhone(phone);
        });
        // Unlike the auth info string that Alipay's app login takes, this one has no pid,
        // sign_type or sign parameters, and its app_id is fixed at 0.
        s.route("/drama-user-server/login/aliPayUserInfoAuth", req -> "apiname=com.alipay.account.auth&app_id=0&scope=kuaijie&target_id=" + RANDOM.nextInt(1_000_000));
        s.route("/drama-user-server/login/checkInviteCode", req -> {
            req.user();
            for (JsonElement code : s.seed.getAsJsonArray("inviteCodes")) {
                if (code.getAsString().equals(req.q("code"))) {
                    return "";
                }
            }
            throw new RestStandIn.Fail(400, "邀请码无效");
        });
        s.route("/drama-user-server/ai/choiceImage", req -> {
            req.user().add("aiId", req.body.getAsJsonObject().get("aiId"));
            return "";
        });
        s.route("/drama-user-server/user/queryUserInfo", req -> {
            JsonObject user = req.user();
            String uId = req.q("uId");
            return uId == null || uId.equals(user.get("uid").getAsString()) ? user : MineRoutes.profile(Long.parseLong(uId));
        });
        s.route("/drama-user-server/user/updateUserInfo", req -> {
            JsonObject user = req.user();
            for (Map.Entry<String, JsonElement> field : req.body.getAsJsonObject().entrySet()) {
                if (!field.getValue().isJsonNull() && !SERVER_OWNED.contains(field.getKey())) {
                    // A change of nickname or signature is counted; four a month at most.
                    String counter = field.getKey() + "Num";
                    if ((counter.equals("nickNameNum") || counter.equals("signatureNum")) && user.has(field.getKey())
                            && !user.get(field.getKey()).equals(field.getValue())) {
                        int used = user.has(counter) ? user.get(counter).getAsInt() : 0;
                        if (used >= 4) {
                            throw new RestStandIn.Fail(400, "本月修改次数已用完");
                        }
                        user.addProperty(counter, used + 1);
                    }
                    user.add(field.getKey(), field.getValue());
                }
            }
            return user;
        });
        s.route("/drama-user-server/app/queryAppVersion", req -> {
            JsonObject newest = s.seed.getAsJsonObject("appVersion");
            JsonObject resp = new JsonObject();
            boolean newer = compareVersions(newest.get("versionNum").getAsString(), req.q("appVersionName")) > 0;
            resp.addProperty("flag", newer ? newest.get("flag").getAsInt() : 0);
            resp.add("appVersionsInfoDO", newest);
            return resp;
        });
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(i < x.length ? x[i] : "") - number(i < y.length ? y[i] : "");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
