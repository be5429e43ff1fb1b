/*
 * Stand-in of the school's backend, for runs and tests of the app on this machine.
 * One server answers every host the app names (stubs/hosts maps them to 127.0.0.1): http on :80 and
 * https on :443 (self-signed stubs/server/stub.p12). It routes by path and ignores the host, and refuses
 * a token or password sent over plain http, as the school's https backend does. State
 * lives in memory as JSON, loaded from seed.json at start and on reset(); each route works on it. Each
 * picture URL that the seed names is served as a small placeholder of its own solid colour.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** One request: its path, method, query and form parameters, and raw body. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public byte[] body;

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    /** An answer: JSON (a Map/JSONObject), or raw bytes with a content type. */
    public static class Raw {
        final String type;
        final byte[] bytes;
        final int code;

        public Raw(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }

        public static Raw html(String body) {
            return new Raw(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Route {
        Object answer(Req req) throws Exception;
    }

    /** A route that needs the parent that the request's token belongs to. */
    public interface ParentRoute {
        Object answer(Req req, JSONObject parent) throws Exception;
    }

    private static final Map<String, Route> routes = new LinkedHashMap<>();
    private static final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private static boolean started;

    /** The whole state, as loaded from seed.json and changed by the routes. */
    public static JSONObject db;
    /** token -> parent id */
    public static final Map<String, String> tokens = new HashMap<>();
    /** mobile -> last verification code sent */
    public static final Map<String, String> codes = new HashMap<>();
    /** the paths of the requests received since the last reset, in order */
    public static final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** upload tokens handed out by /qiniu_token */
    public static final java.util.Set<String> uploadTokens = new java.util.HashSet<>();
    /** uploaded files by key, served back under every host */
    public static final Map<String, byte[]> files = new HashMap<>();

    /**
     * Each Robolectric sandbox (one per graphics mode) loads its own copy of this class. The first
     * copy binds the ports; each request goes to the copy whose start() was called last.
     */
    public static synchronized void start() throws Exception {
        System.getProperties().put("stubserver.handler", (HttpHandler) StubServer::handle);
        if (started) {
            return;
        }
        reset();
        AccountRoutes.register();
        UploadRoutes.register();
        CourseRoutes.register();
        LeaveRoutes.register();
        ContactRoutes.register();
        SchoolRoutes.register();
        TeacherRoutes.register();
        ActivityRoutes.register();
        MineRoutes.register();
        ClassRoutes.register();
        ClubRoutes.register();
        HomeworkRoutes.register();
        started = true;
        if (System.getProperties().put("stubserver.bound", "true") != null) {
            return;
        }
        HttpHandler current = ex -> ((HttpHandler) System.getProperties().get("stubserver.handler")).handle(ex);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", current);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", current);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /** Loads the seed and its pictures again, and forgets tokens, codes and uploads. */
    public static synchronized void reset() throws IOException {
        String seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            seed = new String(readAll(in), StandardCharsets.UTF_8);
        }
        db = JSON.parseObject(seed);
        tokens.clear();
        codes.clear();
        uploadTokens.clear();
        files.clear();
        requests.clear();
        Matcher picture = Pattern.compile("\"https?://[^/\"]+/([^\"]+\\.(png|jpg))\"").matcher(seed);
        while (picture.find()) {
            if (!files.containsKey(picture.group(1))) {
                files.put(picture.group(1), solidPicture(files.size(), picture.group(2)));
            }
        }
    }

    /** A small placeholder picture of one colour (the i-th of a row of hues), as png or jpg. */
    private static byte[] solidPicture(int i, String format) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int p = 0; p < 256; p++) {
            image.setRGB(p % 16, p / 16, Color.HSBtoRGB(i * 0.618f, 0.7f, 0.9f));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    public static void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route for every path under the prefix (the rest of the path is the route's to read); the longest prefix wins. */
    public static void routePrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    // ---- helpers for the routes ----

    /** Answers fail("请先登录") to a request without a valid token, else hands its parent to the route. */
    public static Route loggedIn(ParentRoute route) {
        return req -> {
            JSONObject p = parent(req);
            return p == null ? fail("请先登录") : route.answer(req, p);
        };
    }

    public static JSONObject ok(String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("status", 1);
        o.put("msg", msg);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", 0);
        o.put("msg", msg);
        return o;
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized String login(JSONObject parent) {
        String token = newToken();
        tokens.put(token, parent.getString("id"));
        return token;
    }

    /** The parent that the request's token belongs to, or null. */
    public static JSONObject parent(Req req) {
        String id = tokens.get(req.get("token"));
        return id == null ? null : find("parents", "id", id);
    }

    public static JSONArray table(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    public static JSONObject find(String table, String key, String value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public static JSONArray where(String table, String key, String value) {
        JSONArray out = new JSONArray();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && value.equals(row.getString(key))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The next free id of a table, as a string. */
    public static String nextId(String table) {
        int max = 0;
        for (Object o : table(table)) {
            max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        }
        return String.valueOf(max + 1);
    }

    // ---- the HTTP side ----

    private static void handle(HttpExchange ex) throws IOException {
        Object answer;
        int code = 200;
        try {
            Req req = parse(ex);
            requests.add(req.path);
            Route route = routes.get(req.path);
            String longest = "";
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (route == null && req.path.startsWith(e.getKey()) && e.getKey().length() >= longest.length()) {
                    longest = e.getKey();
                }
            }
            if (route == null && !longest.isEmpty()) {
                route = prefixRoutes.get(longest);
            }
            if (!(ex instanceof HttpsExchange) && (req.params.containsKey("token") || req.params.containsKey("password"))) {
                code = 403;
                answer = fail("请使用https");
            } else if (route == null) {
                code = 404;
                answer = fail("not found: " + req.path);
            } else {
                synchronized (StubServer.class) {
                    answer = route.answer(req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = fail(String.valueOf(e));
        }
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        if (answer instanceof Raw) {
            bytes = ((Raw) answer).bytes;
            type = ((Raw) answer).type;
            code = ((Raw) answer).code;
        } else {
            bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = ex.getRequestURI().getPath();
        addParams(req.params, ex.getRequestURI().getRawQuery());
        req.body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addParams(req.params, new String(req.body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private static void addParams(Map<String, String> params, String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "stubpass").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore", "stubs/server/stub.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
