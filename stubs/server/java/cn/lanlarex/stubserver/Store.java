/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's memory: named tables of JSON records (each with an int "id"), the "config" object
 * of the seed file, the sign-in sessions and the SMS codes the server issued. Everything starts from
 * seed.json and lives only as long as the server. Callers hold the store's lock (the server runs
 * every request under it), so nothing here synchronizes by itself.
 */
final class Store {

    /** One table: records in insertion order, keyed by id. */
    static final class Table {
        final String name;
        final LinkedHashMap<Integer, JsonObject> rows = new LinkedHashMap<>();
        int nextId = 1;

        Table(String name) {
            this.name = name;
        }

        JsonObject get(int id) {
            return rows.get(id);
        }

        JsonObject insert(JsonObject row) {
            int id = J.i(row, "id", 0);
            if (id <= 0) {
                id = nextId;
                row.addProperty("id", id);
            }
            nextId = Math.max(nextId, id + 1);
            rows.put(id, row);
            return row;
        }

        void remove(int id) {
            rows.remove(id);
        }

        List<JsonObject> all() {
            return new ArrayList<>(rows.values());
        }

        List<JsonObject> where(Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows.values()) {
                if (test.test(row)) out.add(row);
            }
            return out;
        }

        JsonObject first(Predicate<JsonObject> test) {
            for (JsonObject row : rows.values()) {
                if (test.test(row)) return row;
            }
            return null;
        }

        int count(Predicate<JsonObject> test) {
            int n = 0;
            for (JsonObject row : rows.values()) {
                if (test.test(row)) n++;
            }
            return n;
        }
    }

    /** An SMS code the server issued: the code, what it is for (type) and the wrong tries. */
    static final class SmsCode {
        final String code;
        final int type;
        final long issuedAt;
        int wrongTries;

        SmsCode(String code, int type, long issuedAt) {
            this.code = code;
            this.type = type;
            this.issuedAt = issuedAt;
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();
    JsonObject config = new JsonObject();
    /** wuid cookie value → user id. */
    final Map<String, Integer> sessions = new HashMap<>();
    /** "nationalCode|mobile" → last code issued. */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** "nationalCode|mobile|type" → when a code of that type was checked (for setting a password). */
    final Map<String, Long> verified = new HashMap<>();
    /** Uploaded files by file name. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Counter for order and payment numbers. */
    long serial = 1000;

    Table t(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }

    Iterable<String> tableNames() {
        return new ArrayList<>(tables.keySet());
    }

    /**
     * Loads the seed: every top-level array becomes a table, the "config" object becomes config.
     * "{base}" and "{img}" inside strings are replaced by the server's own addresses, which are only
     * known once the port is bound.
     */
    void load(JsonObject seed, String baseUrl, String imgUrl) {
        tables.clear();
        sessions.clear();
        smsCodes.clear();
        verified.clear();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement value = resolve(e.getValue(), baseUrl, imgUrl);
            if ("config".equals(e.getKey()) && value.isJsonObject()) {
                config = value.getAsJsonObject();
            } else if (value.isJsonArray()) {
                Table table = t(e.getKey());
                for (JsonElement row : value.getAsJsonArray()) {
                    if (row.isJsonObject()) table.insert(row.getAsJsonObject());
                }
            }
        }
    }

    private static JsonElement resolve(JsonElement e, String baseUrl, String imgUrl) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.contains("{base}") || s.contains("{img}")) {
                return J.tree(s.replace("{base}", baseUrl).replace("{img}", imgUrl));
            }
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(resolve(item, baseUrl, imgUrl));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                out.add(m.getKey(), resolve(m.getValue(), baseUrl, imgUrl));
            }
            return out;
        }
        return e;
    }

    String nextNumber(String prefix) {
        serial++;
        return prefix + J.fmt("yyyyMMdd", System.currentTimeMillis()) + serial;
    }
}
