// Stand-in for the app's backend (api.edu-app.example/gateway and the H5 host apph5.edu-app.example):
// an HTTPS server on 127.0.0.1:443 in the test JVM, with its state in memory seeded from
// stubs/server/seed.json. This class holds the lifecycle, TLS, routing, sessions and test accessors.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
    public static final String API_HOST = "api.edu-app.example";
    public static final String H5_HOST = "apph5.edu-app.example";
    public static final String BASE_URL = "https://" + API_HOST + "/gateway/";
    static final String PREFIX = "/gateway/";
    private static final byte[] SIG_SECRET = "backend-im-secret".getBytes(StandardCharsets.UTF_8);

    /** Guards all state; requests are served one at a time. */
    static final Object LOCK = new Object();
    static JsonObject db;
    static final Map<String, String> sessions = new HashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();

    private static HttpsServer server;
    private static final List<Route> ROUTES = new ArrayList<>();

    private Backend() {
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer: an image, an uploaded file or the H5 page. */
    record Raw(int status, String type, byte[] body) {
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    /** One request as the handlers see it; user is the session's user, or null. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String contentType;
        final String token;
        final JsonObject user;

        Req(HttpExchange ex, String path) throws IOException {
            method = ex.getRequestMethod();
            this.path = path;
            query = parseQuery(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            token = tokenOf(ex.getRequestHeaders().getFirst("XingAuthToken"));
            String uid = token == null ? null : sessions.get(token);
            user = uid == null ? null : find("users", "id", uid);
        }

        String q(String name) {
            return query.get(name);
        }

        int intQ(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        String p(String name) {
            return params.get(name);
        }

        JsonObject json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        String uid() {
            return user == null ? null : Json.str(user, "id");
        }
    }

    // ---- lifecycle ----

    /** Starts the server once per JVM (loading the seed) and returns when it listens. */
    public static synchronized void start() {
        if (!home()) {
            viaHome("start");
            return;
        }
        if (server != null) return;
        reset();
        if (ROUTES.isEmpty()) {
            UserHandlers.register();
            CourseHandlers.register();
            OrderHandlers.register();
            MiscHandlers.register();
        }
        try {
            SSLContext ssl = sslContext();
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1")), 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread t = new Thread(task, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", Backend::serve);
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Reloads the seed: all sessions, codes, uploads and changes are dropped. */
    public static void reset() {
        if (!home()) {
            viaHome("reset");
            return;
        }
        synchronized (LOCK) {
            try {
                String text = Files.readString(Path.of(System.getProperty("backend.seed", "stubs/server/seed.json")));
                db = JsonParser.parseString(text.replace("@/", BASE_URL)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the backend seed", e);
            }
            long now = System.currentTimeMillis();
            for (JsonObject o : Json.objects(db.getAsJsonArray("orders"))) {
                if (!o.has("createAt")) o.addProperty("createAt", now);
            }
            sessions.clear();
            smsCodes.clear();
            files.clear();
        }
    }

    // ---- test accessors ----

    /** The last SMS code sent to this mobile, or null. */
    public static String lastSmsCode(String mobile) {
        if (!home()) return (String) viaHome("lastSmsCode", mobile);
        synchronized (LOCK) {
            return smsCodes.get(mobile);
        }
    }

    /** A copy of the whole state (users, orders, follows, collections, likes, reports, ...). */
    public static JsonObject state() {
        return JsonParser.parseString(stateJson()).getAsJsonObject();
    }

    public static String stateJson() {
        if (!home()) return (String) viaHome("stateJson");
        synchronized (LOCK) {
            return db.toString();
        }
    }

    /** Marks an order paid, as a completed payment would (tests only: the pay SDKs answer unpaid). */
    public static void setPaid(String outTradeNo) {
        if (!home()) {
            viaHome("setPaid", outTradeNo);
            return;
        }
        synchronized (LOCK) {
            JsonObject o = find("orders", "outTradeNo", outTradeNo);
            if (o == null) throw new IllegalArgumentException("no order " + outTradeNo);
            if (Json.num(OrderHandlers.view(o), "payStatus") != 0) throw new IllegalStateException("order " + outTradeNo + " is not payable");
            o.addProperty("payStatus", 1);
            o.addProperty("payTime", System.currentTimeMillis());
        }
    }

    /**
     * Robolectric loads test classes again in each sandbox; the server and its state belong to the
     * copy of this class that the JVM's own class loader holds, and other copies call that one.
     */
    private static boolean home() {
        return Backend.class.getClassLoader() == ClassLoader.getSystemClassLoader();
    }

    private static Object viaHome(String method, String... args) {
        try {
            Class<?> home = Class.forName(Backend.class.getName(), true, ClassLoader.getSystemClassLoader());
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            return home.getMethod(method, types).invoke(null, (Object[]) args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException re ? re : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("backend stand-in not on the class path of the JVM", e);
        }
    }

    // ---- state helpers for the handlers (called under LOCK) ----

    static JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** A per-key table in the state, e.g. follows: {userId: [...]}. */
    static JsonObject table(String name) {
        if (!db.has(name)) db.add(name, new JsonObject());
        return db.getAsJsonObject(name);
    }

    static JsonArray listIn(String table, String key) {
        JsonObject t = table(table);
        if (!t.has(key)) t.add(key, new JsonArray());
        return t.getAsJsonArray(key);
    }

    static JsonObject find(String arr, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : arr(arr)) {
            if (value.equals(Json.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject need(String arr, String key, String value, String what) {
        JsonObject o = find(arr, key, value);
        if (o == null) throw Json.fail(what + " not found");
        return o;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** The IM user signature for a user: an HMAC of the id with the server's secret. */
    static String userSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIG_SECRET, "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(userId.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void route(String method, String path, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        ROUTES.add(new Route(method, Pattern.compile(regex.toString()), names, h));
    }

    // ---- serving ----

    private static void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath();
            Object answer;
            synchronized (LOCK) {
                if (host.equals(H5_HOST)) {
                    answer = MiscHandlers.h5Page(path);
                } else if (!path.startsWith(PREFIX)) {
                    answer = new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    answer = dispatch(new Req(ex, path.substring(PREFIX.length())));
                }
            }
            Raw raw = answer instanceof Raw r ? r
                : new Raw(200, "application/json;charset=UTF-8", Json.GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type());
            ex.sendResponseHeaders(raw.status(), raw.body().length == 0 ? -1 : raw.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body());
            }
        }
    }

    private static Object dispatch(Req r) {
        for (Route route : ROUTES) {
            Matcher m = route.pattern().matcher(r.path);
            if (!m.matches()) continue;
            if (!route.method().equals(r.method)) continue;
            for (int i = 0; i < route.names().size(); i++) r.params.put(route.names().get(i), decode(m.group(i + 1)));
            try {
                if (r.path.contains("/api/") && r.user == null) return Json.envelope("401", "not logged in");
                return route.handler().handle(r);
            } catch (Json.Fail f) {
                return Json.envelope(f.code, f.getMessage());
            } catch (Exception e) {
                return Json.envelope("100000", "bad request: " + e.getMessage());
            }
        }
        return new Raw(404, "application/json;charset=UTF-8",
            Json.GSON.toJson(Json.envelope("404", "no such endpoint: " + r.method + " " + r.path)).getBytes(StandardCharsets.UTF_8));
    }

    private static String tokenOf(String header) {
        if (header == null) return null;
        for (String scheme : new String[] {"AcmeCloud ", "XingCloud "}) {
            if (header.startsWith(scheme)) return header.substring(scheme.length()).trim();
        }
        return null;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * The JDK TLS server over the p12 that the build makes. Robolectric puts Conscrypt first among
     * the providers, and the JDK's TLS server then fails its first setup, so Conscrypt is taken out
     * while the context and one engine are made, then put back first.
     */
    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("backend.keystore.password", "backend-pass").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("backend.keystore", "target/backend.p12")))) {
            ks.load(in, password);
        }
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) Security.removeProvider("Conscrypt");
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            ssl.createSSLEngine();
            return ssl;
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, 1);
        }
    }
}
