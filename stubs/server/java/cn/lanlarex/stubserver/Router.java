/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Path → handler table. A route is registered for any method ("" ) or for one method
 * ("DELETE sns/news"); a path may hold {variables} (matched one segment each).
 */
final class Router {

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final List<String[]> templates = new ArrayList<>();
    private final List<Handler> templateHandlers = new ArrayList<>();

    /** Any method. */
    void on(String path, Handler h) {
        add("", path, h);
    }

    void get(String path, Handler h) {
        add("GET", path, h);
    }

    void post(String path, Handler h) {
        add("POST", path, h);
    }

    void delete(String path, Handler h) {
        add("DELETE", path, h);
    }

    private void add(String method, String path, Handler h) {
        String p = StubServer.normalize(path);
        if (p.contains("{")) {
            templates.add(new String[]{method, p});
            templateHandlers.add(h);
        } else {
            exact.put(method + " " + p, h);
        }
    }

    /** The handler for the request, filling the call's path variables; null when none. */
    Handler find(String method, String path, Map<String, String> vars) {
        Handler h = exact.get(method + " " + path);
        if (h == null) h = exact.get(" " + path);
        if (h != null) return h;
        String[] parts = path.split("/");
        for (int k = 0; k < templates.size(); k++) {
            String m = templates.get(k)[0];
            if (!m.isEmpty() && !m.equals(method)) continue;
            String[] t = templates.get(k)[1].split("/");
            if (t.length != parts.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < t.length && ok; i++) {
                if (t[i].startsWith("{") && t[i].endsWith("}")) {
                    found.put(t[i].substring(1, t[i].length() - 1), parts[i]);
                } else if (!t[i].equals(parts[i])) {
                    ok = false;
                }
            }
            if (ok) {
                vars.putAll(found);
                return templateHandlers.get(k);
            }
        }
        return null;
    }

    /** Every registered route, as "METHOD path" (method "*" = any), sorted. */
    List<String> routes() {
        TreeSet<String> out = new TreeSet<>();
        for (String key : exact.keySet()) {
            out.add(key.startsWith(" ") ? "*" + key : key);
        }
        for (String[] t : templates) out.add((t[0].isEmpty() ? "*" : t[0]) + " " + t[1]);
        return new ArrayList<>(out);
    }
}
