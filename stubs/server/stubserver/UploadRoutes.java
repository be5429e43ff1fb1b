/*
 * Stand-in server routes for uploads: the upload token, the Qiniu stand-in's upload, and the uploaded
 * files served back under the CDN hosts that the app prefixes to a key.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;

import static stubserver.StubServer.*;

class UploadRoutes {

    static void register() {
        route("/qiniu_token", req -> {
            String token = newToken();
            uploadTokens.add(token);
            JSONObject o = ok("", null);
            o.put("token", token);
            return o;
        });
        route("/qiniu/upload", req -> {
            if (!uploadTokens.contains(req.get("token"))) {
                return new Raw(401, "application/json; charset=utf-8", "{\"error\":\"bad token\"}".getBytes("UTF-8"));
            }
            String key = req.get("key").isEmpty() ? newToken() : req.get("key");
            files.put(key, req.body);
            JSONObject o = new JSONObject(true);
            o.put("key", key);
            o.put("hash", String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(req.body))));
            return o;
        });
        routePrefix("/", req -> {
            byte[] file = files.get(req.path.substring(1));
            return file == null ? new Raw(404, "text/plain", new byte[0]) : new Raw(200, "image/jpeg", file);
        });
    }
}
