/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The community library on the gateway (BookApi, bookstore/...): a catalogue of books by ISBN-13
 * with the copies each hub holds, borrowing and returning, donations, and entries by community
 * staff (users of type 3); plus workstage/mapList on the main API, the hubs grouped by city. A
 * book nobody knows answers retCode -100.
 */
final class LibraryApi {

    private LibraryApi() {
    }

    static void register(Router r) {
        r.get("workstage/mapList", c -> cities(c.db));
        r.get("bookstore/book/entry/show", c -> {
            JsonObject u = c.user();
            return J.obj("show", u != null && J.i(u, "type") == 3, "cityList", cities(c.db));
        });
        r.get("bookstore/book/detail", c -> vo(book(c.db, c.need("isbn13")), null));
        r.get("bookstore/book/borrowedList", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject b : c.db.t("bookBorrows").where(b -> J.i(b, "userId") == J.i(u, "id") && !J.b(b, "returned"))) {
                out.add(vo(book(c.db, J.s(b, "isbn13")), b));
            }
            return UserApi.page(out, c.i("pageNum", 1), c.pageSize(10));
        });
        r.get("bookstore/book/restore/list", c -> {
            JsonObject u = c.needUser();
            String isbn = c.need("isbn13");
            JsonArray out = new JsonArray();
            for (JsonObject b : c.db.t("bookBorrows").where(b -> J.i(b, "userId") == J.i(u, "id") && !J.b(b, "returned")
                    && isbn.equals(J.s(b, "isbn13")))) {
                out.add(vo(book(c.db, isbn), b));
            }
            return out;
        });
        r.post("bookstore/book/borrow", c -> {
            JsonObject u = c.needUser();
            JsonObject book = book(c.db, c.need("isbn13"));
            int stageId = Integer.parseInt(c.need("workstageCode"));
            JsonObject copies = copies(c.db, J.s(book, "isbn13"), stageId);
            if (copies == null || J.i(copies, "count") <= 0) throw new ApiError(400, "No copy of this book is left at this hub");
            copies.addProperty("count", J.i(copies, "count") - 1);
            JsonObject b = c.db.t("bookBorrows").insert(J.obj("userId", J.i(u, "id"), "isbn13", J.s(book, "isbn13"),
                    "workstageId", stageId, "borrowTime", System.currentTimeMillis(), "returned", false));
            return String.valueOf(J.i(b, "id"));
        });
        r.post("bookstore/book/restore", c -> {
            JsonObject u = c.needUser();
            JsonObject b = c.db.t("bookBorrows").get(c.needInt("borrowedId"));
            if (b == null || J.i(b, "userId") != J.i(u, "id") || J.b(b, "returned")) throw ApiError.notFound("Borrowed book");
            b.addProperty("returned", true);
            b.addProperty("returnTime", System.currentTimeMillis());
            JsonObject copies = copies(c.db, J.s(b, "isbn13"), J.i(b, "workstageId"));
            copies.addProperty("count", J.i(copies, "count") + 1);
            return "returned";
        });
        r.post("bookstore/book/donation", c -> {
            c.needUser();
            return String.valueOf(addCopies(c, c.need("workstageCode")));
        });
        r.post("bookstore/book/entry", c -> {
            JsonObject u = c.needUser();
            if (J.i(u, "type") != 3) throw new ApiError(403, "Only community staff can enter books");
            return String.valueOf(addCopies(c, c.need("workstageId")));
        });
    }

    /** Adds "number" copies (at least one) of the posted book at the hub, entering it in the catalogue if new. */
    private static int addCopies(Call c, String stageId) {
        String isbn = c.need("isbn13");
        if (c.db.t("books").first(b -> isbn.equals(J.s(b, "isbn13"))) == null) {
            JsonArray author = new JsonArray();
            for (String a : c.p("author", "").split(",")) if (!a.trim().isEmpty()) author.add(a.trim());
            c.db.t("books").insert(J.obj("isbn13", isbn, "title", c.need("title"), "image", c.p("image", ""), "author", author));
        }
        int stage = Integer.parseInt(stageId);
        JsonObject copies = copies(c.db, isbn, stage);
        if (copies == null) copies = c.db.t("bookCopies").insert(J.obj("isbn13", isbn, "workstageId", stage, "count", 0));
        copies.addProperty("count", J.i(copies, "count") + Math.max(1, c.i("number", 1)));
        return J.i(copies, "count");
    }

    private static JsonObject book(Store db, String isbn) {
        JsonObject b = db.t("books").first(x -> isbn.equals(J.s(x, "isbn13")));
        if (b == null) throw new ApiError(-100, "This book is not in the library");
        return b;
    }

    private static JsonObject copies(Store db, String isbn, int stageId) {
        return db.t("bookCopies").first(x -> isbn.equals(J.s(x, "isbn13")) && J.i(x, "workstageId") == stageId);
    }

    /** A book as BookVo: the catalogue entry, and for a borrow its record id, hub and days so far. */
    private static JsonObject vo(JsonObject book, JsonObject borrow) {
        JsonObject v = J.obj("isbn13", J.s(book, "isbn13"), "title", J.s(book, "title"), "image", J.s(book, "image", ""),
                "author", J.a(book, "author"));
        if (borrow != null) {
            v.addProperty("id", J.i(borrow, "id"));
            v.addProperty("workstageCode", String.valueOf(J.i(borrow, "workstageId")));
            v.addProperty("borrowedDays", (int) ((System.currentTimeMillis() - J.l(borrow, "borrowTime")) / 86_400_000L));
        }
        return v;
    }

    private static JsonArray cities(Store db) {
        JsonArray out = new JsonArray();
        for (JsonObject s : db.t("workstages").all()) {
            JsonObject city = null;
            for (JsonElement e : out) {
                if (J.s(e.getAsJsonObject(), "code").equals(J.s(s, "cityCode"))) city = e.getAsJsonObject();
            }
            if (city == null) {
                city = J.obj("code", J.s(s, "cityCode"), "name", J.s(s, "cityName"), "workstages", new JsonArray());
                out.add(city);
            }
            J.a(city, "workstages").add(J.obj("id", J.i(s, "id"), "stageName", J.s(s, "stageName"),
                    "stageNameEn", J.s(s, "stageNameEn"), "cityCode", J.s(s, "cityCode")));
        }
        return out;
    }
}
