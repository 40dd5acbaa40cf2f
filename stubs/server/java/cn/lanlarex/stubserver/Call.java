/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: method, path (without the leading slash), the parameters
 * from the query string and the form (or JSON) body merged (a repeated key keeps every value),
 * the cookies, path variables, and what the response adds (cookies, headers).
 */
final class Call {

    final StubServer server;
    final Store db;
    final String method;
    final String path;
    final Map<String, List<String>> params;
    final Map<String, String> cookies;
    final Map<String, String> headers;
    final byte[] body;
    /** Path variables of a templated route, e.g. {postId}. */
    final Map<String, String> vars = new LinkedHashMap<>();
    /** Headers the response adds (Set-Cookie, cart ...). */
    final Map<String, String> outHeaders = new LinkedHashMap<>();
    /** The CreditTask the action earned; a successful answer carries it as "task". */
    JsonObject task;

    Call(StubServer server, Store db, String method, String path, Map<String, List<String>> params,
         Map<String, String> cookies, Map<String, String> headers, byte[] body) {
        this.server = server;
        this.db = db;
        this.method = method;
        this.path = path;
        this.params = params;
        this.cookies = cookies;
        this.headers = headers;
        this.body = body;
    }

    String p(String key) {
        List<String> values = params.get(key);
        if (values == null || values.isEmpty()) {
            String v = vars.get(key);
            return v;
        }
        return values.get(0);
    }

    String p(String key, String def) {
        String v = p(key);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The parameter, or an error naming it when it is missing or empty. */
    String need(String key) {
        String v = p(key);
        if (v == null || v.trim().isEmpty()) throw ApiError.bad("Missing parameter " + key);
        return v.trim();
    }

    List<String> all(String key) {
        List<String> values = params.get(key);
        return values == null ? Collections.<String>emptyList() : values;
    }

    int i(String key, int def) {
        String v = p(key);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int needInt(String key) {
        String v = need(key);
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("Parameter " + key + " is not a number");
        }
    }

    double d(String key, double def) {
        String v = p(key);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    BigDecimal dec(String key) {
        String v = p(key);
        if (v == null || v.trim().isEmpty()) return null;
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Comma-separated values of one parameter (and repeated keys), blanks dropped. */
    List<String> list(String key) {
        List<String> out = new ArrayList<>();
        for (String v : all(key)) {
            for (String part : v.split(",")) {
                if (!part.trim().isEmpty()) out.add(part.trim());
            }
        }
        return out;
    }

    List<Integer> intList(String key) {
        List<Integer> out = new ArrayList<>();
        for (String v : list(key)) {
            try {
                out.add((int) Double.parseDouble(v));
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    int pageNo() {
        return Math.max(1, i("currentPageNo", i("pageNo", 1)));
    }

    int pageSize(int def) {
        int size = i("pageSize", def);
        return size <= 0 ? def : size;
    }

    /** The signed-in user (by the wuid cookie), or null. */
    JsonObject user() {
        String token = cookies.get("wuid");
        if (token == null || token.isEmpty()) return null;
        Integer id = db.sessions.get(token);
        return id == null ? null : db.t("users").get(id);
    }

    JsonObject needUser() {
        JsonObject u = user();
        if (u == null) throw ApiError.notLoggedIn();
        return u;
    }

    int uid() {
        JsonObject u = user();
        return u == null ? 0 : J.i(u, "id");
    }

    void setCookie(String name, String value) {
        outHeaders.put("Set-Cookie", name + "=" + value + "; Path=/");
    }

    void header(String name, String value) {
        outHeaders.put(name, value);
    }
}
