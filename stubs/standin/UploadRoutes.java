/*
 * Part of the REST backend stand-in (see RestStandIn): file upload. cosConfig hands out temporary keys and the
 * bucket; the COS SDK stand-in stores an uploaded object in filesDir() under <bucket>/<cosPath>, and urlList maps
 * each cosPath to the URL that serves it.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UploadRoutes {

    static final String BUCKET = "standin-1250000000";

    private UploadRoutes() {
    }

    static void register(RestStandIn s) {
        s.route("/drama-msg-server/msg/cosConfig", req -> {
            req.user();
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("tmpSecretId", "id-" + UUID.randomUUID());
            config.put("tmpSecretKey", "key-" + UUID.randomUUID());
            config.put("sessionToken", "st-" + UUID.randomUUID());
            config.put("bucketName", BUCKET);
            config.put("durationSeconds", 1800);
            return config;
        });
        s.route("/drama-msg-server/msg/urlList", req -> {
            req.user();
            List<String> keys = req.queryAll.get("keyList");
            if (keys == null) {
                throw new RestStandIn.Fail(400, "keyList不能为空");
            }
            List<String> urls = new ArrayList<>();
            for (String key : keys) {
                urls.add(s.baseUrl() + "files/" + BUCKET + "/" + key);
            }
            return urls;
        });
    }
}
