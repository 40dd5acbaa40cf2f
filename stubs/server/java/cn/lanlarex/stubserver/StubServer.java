/*
 * Stand-in for the app's own servers: the main API (UrlConstants.baseUrl), the auth API
 * (authBaseUrl, LoginApi), the image host (imgUrl) and the H5 pages that WebActivity loads.
 * A small working replacement on loopback for tests and local runs; not the real service.
 * JDK HttpServer + Gson only. Seed data: stubs/server/seed.json.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The loopback server. Start it, point the app's environment (EnvironmentVo: uwBaseUrl,
 * uwAuthBaseUrl, uwWebBaseUrl, imgUrl) at {@link #baseUrl()}, {@link #authBaseUrl()},
 * {@link #webDomain()} and {@link #imageUrl()}, and the app talks to it like to its own servers.
 * <p>
 * Every answer is the app's envelope {"retCode":0,"retMsg":"success","data":...} (plus "task", the
 * CreditTask, when the action earned points); failures carry
 * the code the app checks (-2 = not logged in, which the app turns into 257; 1, 4, 5, 6, 7, 400 ...
 * where a screen expects them). Unknown paths answer {"retCode":404,...}. State is kept in memory
 * and starts from the seed file; payments stay unpaid until {@link #markOrderPaid(String)}.
 */
public final class StubServer {

    private final Path seedPath;
    private final Store store = new Store();
    private final Router router = new Router();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl;

    public StubServer() {
        this(findSeed());
    }

    public StubServer(Path seedPath) {
        this.seedPath = seedPath;
        StartApi.register(router);
        AuthApi.register(router);
        UserApi.register(router);
        RentApi.register(router);
        ShopApi.register(router);
        CouponApi.register(router);
        CompanyApi.register(router);
        FeedApi.register(router);
        GroupApi.register(router);
        NoticeApi.register(router);
        WebPages.register(router);
        ExtraApi.register(router);
        LeaseApi.register(router);
        LibraryApi.register(router);
        PortalApi.register(router);
        CoinApi.register(router);
    }

    /** Binds 127.0.0.1 on an ephemeral port and loads the seed. Returns this. */
    public synchronized StubServer start() {
        return start(0);
    }

    public synchronized StubServer start(int port) {
        if (http != null) return this;
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        synchronized (store) {
            store.load(readSeed(), baseUrl, imageUrl());
        }
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.start();
        return this;
    }

    /** Drops everything the app sent and loads the seed again (a fresh server for the next test). */
    public synchronized void reset() {
        synchronized (store) {
            store.load(readSeed(), baseUrl, imageUrl());
        }
        requestLog.clear();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            executor = null;
        }
    }

    /** Main API base, e.g. "http://127.0.0.1:40123/" (EnvironmentVo.uwBaseUrl). */
    public String baseUrl() {
        if (baseUrl == null) throw new IllegalStateException("server not started");
        return baseUrl;
    }

    /** Auth API base (EnvironmentVo.uwAuthBaseUrl): the same server under "auth/". */
    public String authBaseUrl() {
        return baseUrl() + "auth/";
    }

    /** Image host (EnvironmentVo.imgUrl). */
    public String imageUrl() {
        return baseUrl() + "img/";
    }

    /** Web cookie domain (EnvironmentVo.uwWebBaseUrl). */
    public String webDomain() {
        return "127.0.0.1";
    }

    /** The environment as the app stores it (EnvironmentVo JSON). */
    public String environmentJson() {
        return J.obj("name", "loopback stub", "uwBaseUrl", baseUrl(), "uwAuthBaseUrl", authBaseUrl(),
                "uwWebBaseUrl", webDomain(), "imgUrl", imageUrl()).toString();
    }

    /**
     * Marks an order paid, as the payment service would after a successful payment. Takes a
     * meeting-room, desk, shop, ticket or membership order id or order number, or a payment
     * number (payNumber) covering several orders. Returns false when nothing matched or the order
     * was not waiting for payment.
     */
    public boolean markOrderPaid(String idOrNumber) {
        synchronized (store) {
            return Payments.markPaid(store, idOrNumber);
        }
    }

    /** The merchant ships a paid shop order (status 2 → 3), with a made-up tracking number. */
    public boolean markShopOrderShipped(int orderId) {
        synchronized (store) {
            return ShopApi.ship(store, orderId);
        }
    }

    /** Publishes a newer app version (as the release service would); the update check then offers it. */
    public void publishVersion(int versionId, String versionName) {
        synchronized (store) {
            JsonObject v = store.config.getAsJsonObject("appVersion");
            v.addProperty("versionId", versionId);
            v.addProperty("versionName", versionName);
            v.addProperty("updateTittle", "New version " + versionName);
        }
    }

    /** The last SMS code the server issued for this number (what the phone would receive). */
    public String lastSmsCode(String nationalCode, String mobile) {
        synchronized (store) {
            Store.SmsCode code = store.smsCodes.get(AuthApi.key(nationalCode, mobile));
            return code == null ? null : code.code;
        }
    }

    /** The last SMS code issued for a mainland number ("86"). */
    public String lastSmsCode(String mobile) {
        return lastSmsCode("86", mobile);
    }

    /** A copy of one table's records as JSON text, for assertions. */
    public String snapshot(String table) {
        synchronized (store) {
            return J.arr(store.t(table).all()).toString();
        }
    }

    /** "METHOD path" of every request served so far, oldest first. */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Every route the server answers, as "METHOD path" ("*" = any method). */
    public List<String> routes() {
        return router.routes();
    }

    // ------------------------------------------------------------------------------------------

    static String normalize(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.contains("//")) p = p.replace("//", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/") && p.length() > 0) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            // "//wifi/x" parses as host "wifi" and path "/x": take the path as it was sent, repeated slashes and all.
            URI uri = ex.getRequestURI();
            String path = normalize(uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath());
            path = decode(path);
            if (path.startsWith("auth/")) path = path.substring("auth/".length());
            byte[] body = readAll(ex.getRequestBody());
            Map<String, List<String>> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String contentType = first(ex, "Content-Type");
            parseBody(body, contentType, params);
            Map<String, String> cookies = parseCookies(first(ex, "Cookie"));
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            requestLog.add(method + " " + path);
            Call call = new Call(this, store, method, path, params, cookies, headers, body);
            Router.Handler handler = router.find(method, path, call.vars);
            Object result;
            int status = 200;
            if (handler == null) {
                String accept = headers.getOrDefault("accept", "");
                if (accept.contains("text/html") && !path.startsWith("img/")) {
                    status = 404;
                    result = new Html(WebPages.notFound(path));
                } else {
                    result = envelope(404, "Unknown path: " + path, null);
                }
            } else {
                try {
                    synchronized (store) {
                        Object data = handler.handle(call);
                        result = (data instanceof Html || data instanceof Raw || data instanceof Envelope)
                                ? data : envelope(0, "success", J.tree(data));
                        if (call.task != null && result instanceof Envelope) ((Envelope) result).body.add("task", call.task);
                    }
                } catch (ApiError e) {
                    result = envelope(e.code, e.getMessage(), e.data);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = envelope(500, "Server error: " + e, null);
                }
            }
            for (Map.Entry<String, String> h : call.outHeaders.entrySet()) {
                ex.getResponseHeaders().add(h.getKey(), h.getValue());
            }
            byte[] out;
            String type;
            if (result instanceof Html) {
                out = ((Html) result).text.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (result instanceof Raw) {
                out = ((Raw) result).bytes;
                type = ((Raw) result).contentType;
            } else {
                out = J.GSON.toJson(((Envelope) result).body).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            if (call.outHeaders.containsKey("Location")) status = 302;
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** A full response body in the app's envelope. */
    static final class Envelope {
        final JsonObject body;

        Envelope(JsonObject body) {
            this.body = body;
        }
    }

    static Envelope envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        o.addProperty("retMsg", message);
        if (data != null && !data.isJsonNull()) o.add("data", data);
        return new Envelope(o);
    }

    private static String first(HttpExchange ex, String name) {
        List<String> v = ex.getRequestHeaders().get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseForm(String raw, Map<String, List<String>> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /**
     * The app sends every body as a form (its interceptor forces that content type); H5 pages may
     * send JSON. Multipart bodies are left to the upload handler.
     */
    private static void parseBody(byte[] body, String contentType, Map<String, List<String>> params) {
        if (body.length == 0) return;
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) return;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JsonObject o = J.parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    String s = v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
                    params.computeIfAbsent(e.getKey(), x -> new ArrayList<>()).add(s);
                }
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: read as a form
            }
        }
        if (text.contains("=")) parseForm(text, params);
    }

    private static Map<String, String> parseCookies(String header) {
        Map<String, String> out = new LinkedHashMap<>();
        if (header == null) return out;
        for (String part : header.split(";")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            out.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
        }
        return out;
    }

    private JsonObject readSeed() {
        try (Reader r = Files.newBufferedReader(seedPath, StandardCharsets.UTF_8)) {
            return J.GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath, e);
        }
    }

    /**
     * The seed file: system property stubserver.seed, else stubs/server/seed.json found from the
     * working directory upwards.
     */
    static Path findSeed() {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(candidate)) return candidate;
            dir = dir.getParent();
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + Paths.get("").toAbsolutePath());
    }

    /**
     * Start command: runs the server until the process is stopped and prints its addresses.
     * "--port N" picks the port (default: any free one); "--self-check" starts it, walks the main
     * jobs once over HTTP and exits with 0 when every step passed.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        boolean check = false;
        for (int k = 0; k < args.length; k++) {
            if ("--port".equals(args[k]) && k + 1 < args.length) port = Integer.parseInt(args[++k]);
            if ("--self-check".equals(args[k])) check = true;
        }
        StubServer server = new StubServer().start(port);
        if (check) {
            int failures;
            try {
                failures = SelfCheck.run(server);
            } finally {
                server.stop();
            }
            System.exit(failures == 0 ? 0 : 1);
            return;
        }
        System.out.println("stub server for the app's servers");
        System.out.println("  main API    " + server.baseUrl());
        System.out.println("  auth API    " + server.authBaseUrl());
        System.out.println("  images      " + server.imageUrl());
        System.out.println("  environment " + server.environmentJson());
        System.out.println("  routes      " + server.routes().size());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
