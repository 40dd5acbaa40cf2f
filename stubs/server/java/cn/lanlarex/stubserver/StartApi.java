/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The start path and the small shared services: splash adverts, door permissions and door logs,
 * share whitelist, daily quotes, mini-program list, community areas, popup banners, the update
 * page and advert page (hosts written into the app: update.oss / m.service — served here under
 * the same paths), the image host and uploads.
 */
final class StartApi {

    private StartApi() {
    }

    /** A 1×1 PNG, answered for every image that was not uploaded. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static void register(Router r) {
        r.get("init/openScreenList", c -> J.obj("list", active(c.db.t("openScreens").all(), "startTime", "endTime")));
        r.get("reformer/getOfflinePermissions", StartApi::doorPermissions);
        r.get("init/thirdShareWebsiteList", c -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject w : c.db.t("shareWebsites").all()) out.add(J.obj("url", J.s(w, "url")));
            return out;
        });
        r.get("init/appQuotationVersionNo", c -> J.obj("versionNo", J.i(c.db.config, "quotationVersionNo")));
        r.get("init/appQuotationList", c -> J.a(c.db.config, "quotations"));
        // The app keeps this text and reads it as a JSON list of {id, userName} (WXMsgModel).
        r.get("index/miniPrograms", c -> J.a(c.db.config, "miniPrograms").toString());
        r.get("workstage/getAllLocationsMap", c -> J.o(c.db.config, "areas"));
        r.post("init/dialogBannerList", c -> {
            JsonArray list = new JsonArray();
            long now = System.currentTimeMillis();
            String today = J.fmt("yyyy-MM-dd", now);
            for (JsonObject b : c.db.t("dialogBanners").all()) {
                if (J.s(b, "endDate", "9999").compareTo(today) >= 0) {
                    JsonObject v = J.copy(b);
                    v.remove("id");
                    list.add(v);
                }
            }
            return J.obj("currentDate", J.fmt("yyyy-MM-dd-HH:mm", now), "list", list);
        });
        r.get("recommendBanner/list", c -> J.obj("list", active(c.db.t("shopBanners").all(), "startTime", "endTime")));
        r.get("user/getMyWorkstage", StartApi::myWorkstages);
        r.get("android.html", StartApi::versionInfo);
        r.get("appCommon/adv.html", c -> {
            // Old advert endpoint (AdvertVo, read without the envelope by HomeManager.loadAdvert).
            JsonObject body = J.obj("retCode", 0, "retMsg", "success",
                    "data", J.obj("list", active(c.db.t("openScreens").all(), "startTime", "endTime")));
            return new Raw(body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        });
        r.post("reformer/addDeviceOpenLog", c -> addLogs(c, "door"));
        r.post("reformer/addLockerOpenLog", c -> addLogs(c, "locker"));
        r.get("card/appOpenDoor", c -> {
            JsonObject u = c.needUser();
            JsonObject door = findDoor(c.db, c.p("doorCodeId", ""));
            return openDoor(c.db, u, door, 1);
        });
        r.get("reformer/scanOpenDoor", c -> {
            JsonObject u = c.needUser();
            String code = c.need("qrcode");
            JsonObject door = findDoor(c.db, code);
            return openDoor(c.db, u, door, c.i("openType", 3));
        });
        r.get("locker/lockerAuth", c -> {
            // The member's locker compartments (BluetoothCupboardPermissionsVo): each floor of the
            // lockers of the member's hubs, valid today.
            JsonObject u = c.needUser();
            long dayStart = RentApi.dayStart(J.fmt("yyyy-MM-dd", System.currentTimeMillis()));
            JsonArray out = new JsonArray();
            for (int stage : myWorkstageIds(c.db, J.i(u, "id"))) {
                for (JsonObject l : c.db.t("lockers").where(l -> J.i(l, "workstageId") == stage)) {
                    for (String floor : J.strings(J.a(l, "floors"))) {
                        out.add(J.obj("ruleId", J.i(l, "id"), "ruleName", "Members", "deviceId", J.i(l, "id"),
                                "deviceName", J.s(l, "deviceName"), "deviceCode", J.s(l, "deviceCode"),
                                "deviceCode2", J.s(l, "deviceCode2"), "floor", floor, "floorName", floor + "F",
                                "memberName", J.s(u, "realname", ""), "startDate", dayStart,
                                "stopDate", dayStart + 24 * 3600 * 1000L - 1));
                    }
                }
            }
            return out;
        });
        r.get("img/{name}", c -> {
            byte[] file = c.db.files.get(c.vars.get("name"));
            return file != null ? new Raw(file, guessType(c.vars.get("name"))) : new Raw(PIXEL, "image/png");
        });
        r.get("upload/token", c -> {
            c.needUser();
            String token = c.db.nextNumber("UP");
            c.db.t("uploadTokens").insert(J.obj("token", token, "userId", c.uid(), "createTime", System.currentTimeMillis()));
            return token;
        });
        r.post("img/upload", StartApi::upload);
        // The app asks for updateUrl + "<prefix>[_<channel>]_<versionName>.apk" (DownloadUtils.buildApkName).
        r.get("download/{name}", c -> new Raw(updateFile(c.vars.get("name")), "application/vnd.android.package-archive"));
    }

    /**
     * The update file asked for: a zip archive (as an APK is) holding one note that names the file and
     * says it is the stand-in's, not an installable build. Sent with its length, so the download can
     * count its progress.
     */
    static byte[] updateFile(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/update.txt"));
            zip.write(("Update file " + name + " from the loopback stand-in of the app's servers;"
                    + " not an installable build.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** Records whose [start, end] window ("yyyy-MM-dd HH:mm:ss") holds now, without their ids. */
    static JsonArray active(List<JsonObject> rows, String startKey, String endKey) {
        String now = J.fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            if (J.s(row, startKey, "").compareTo(now) <= 0 && J.s(row, endKey, "9999").compareTo(now) >= 0) {
                JsonObject v = J.copy(row);
                v.remove("id");
                out.add(v);
            }
        }
        return out;
    }

    /** Workstages where the user works: through a company, or a paid booking that is not over. */
    static List<Integer> myWorkstageIds(Store db, int userId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject m : CompanyApi.memberships(db, userId, 1)) {
            JsonObject company = db.t("companies").get(J.i(m, "companyId"));
            int stage = J.i(company, "workstageId");
            if (stage > 0 && !out.contains(stage)) out.add(stage);
        }
        return out;
    }

    /**
     * The door permissions (BluetoothVo): every door of the user's workstages for today, and the
     * doors of the workstage of each paid meeting-room or desk booking during its time.
     */
    private static Object doorPermissions(Call c) {
        JsonObject u = c.needUser();
        int userId = J.i(u, "id");
        long now = System.currentTimeMillis();
        String dayStart = J.fmt("yyyy-MM-dd 00:00:00", now);
        String dayEnd = J.fmt("yyyy-MM-dd 23:59:59", now);
        Map<String, JsonObject> byMac = new LinkedHashMap<>();
        for (int stage : myWorkstageIds(c.db, userId)) {
            for (JsonObject door : c.db.t("doors").where(d -> J.i(d, "workstageId") == stage)) {
                byMac.put(J.s(door, "mac"), J.obj("name", J.s(door, "name"), "mac", J.s(door, "mac").toUpperCase(),
                        "startDate", dayStart, "stopDate", dayEnd));
            }
        }
        for (JsonObject[] booking : RentApi.paidBookings(c.db, userId)) {
            JsonObject order = booking[0];
            int stage = J.i(booking[1], "workstageId");
            String from = J.fmt("yyyy-MM-dd HH:mm:ss", J.l(order, "startMillis") - 30 * 60 * 1000L);
            String to = J.fmt("yyyy-MM-dd HH:mm:ss", J.l(order, "endMillis") + 30 * 60 * 1000L);
            for (JsonObject door : c.db.t("doors").where(d -> J.i(d, "workstageId") == stage)) {
                byMac.putIfAbsent(J.s(door, "mac"), J.obj("name", J.s(door, "name"), "mac", J.s(door, "mac").toUpperCase(),
                        "startDate", from, "stopDate", to));
            }
        }
        int sIndex = Math.max(0, c.i("sIndex", 0));
        int limit = c.i("limit", Integer.MAX_VALUE);
        List<JsonObject> perms = new ArrayList<>(byMac.values());
        JsonArray page = new JsonArray();
        for (int k = sIndex; k < perms.size() && page.size() < limit; k++) page.add(perms.get(k));
        return J.obj("version", J.s(c.db.config, "bluetoothVersion", "1") + "." + perms.size(),
                "permissions", page, "curentStemp", now);
    }

    private static JsonObject findDoor(Store db, String code) {
        String key = code == null ? "" : code.trim();
        // A printed door code: "$$$MJ" followed by the door's own code (its mac or id).
        if (key.startsWith("$$$MJ")) key = key.substring("$$$MJ".length());
        for (JsonObject d : db.t("doors").all()) {
            String mac = J.s(d, "mac", "");
            if (key.equalsIgnoreCase(mac) || key.equals(String.valueOf(J.i(d, "id"))) || key.endsWith("/" + J.i(d, "id"))
                    || key.replace(":", "").equalsIgnoreCase(mac.replace(":", ""))) {
                return d;
            }
        }
        throw ApiError.notFound("Door");
    }

    private static Object openDoor(Store db, JsonObject u, JsonObject door, int openType) {
        int userId = J.i(u, "id");
        int stage = J.i(door, "workstageId");
        boolean allowed = myWorkstageIds(db, userId).contains(stage);
        long now = System.currentTimeMillis();
        for (JsonObject[] b : RentApi.paidBookings(db, userId)) {
            if (J.i(b[1], "workstageId") == stage && now >= J.l(b[0], "startMillis") - 30 * 60 * 1000L
                    && now <= J.l(b[0], "endMillis") + 30 * 60 * 1000L) {
                allowed = true;
            }
        }
        db.t("openLogs").insert(J.obj("mobile", J.s(u, "mobile"), "deviceCode", J.s(door, "mac"), "openType", openType,
                "openStatus", allowed ? 1 : 0, "openTimeLong", now, "kind", "door", "userId", userId));
        if (!allowed) throw new ApiError(403, "You have no permission for this door");
        return J.obj("doorName", J.s(door, "name"), "openStatus", 1);
    }

    private static Object addLogs(Call c, String kind) {
        String text = c.p("logs", "[]");
        JsonElement logs;
        try {
            logs = J.parse(text);
        } catch (RuntimeException e) {
            throw ApiError.bad("logs is not a JSON list");
        }
        int n = 0;
        if (logs.isJsonArray()) {
            for (JsonElement e : logs.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject log = J.copy(e.getAsJsonObject());
                log.addProperty("kind", kind);
                log.addProperty("userId", c.uid());
                c.db.t("openLogs").insert(log);
                n++;
            }
        }
        return J.obj("saved", n);
    }

    private static Object myWorkstages(Call c) {
        JsonObject u = c.needUser();
        List<Integer> ids = myWorkstageIds(c.db, J.i(u, "id"));
        List<JsonElement> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject w = c.db.t("workstages").get(id);
            if (w != null) out.add(RentApi.mapWorkstage(c.db, w));
        }
        return out;
    }

    /**
     * The update page (VersionInfo): the newest version, needRemind 1 when the app's "version"
     * parameter (e.g. "1_9_0") is older than it.
     */
    private static Object versionInfo(Call c) {
        JsonObject v = J.copy(J.o(c.db.config, "appVersion"));
        String appVersion = c.p("version", "").replace('_', '.');
        boolean older = compareVersions(appVersion, J.s(v, "versionName", "0")) < 0;
        v.addProperty("needRemind", older ? 1 : 0);
        return v;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? parse(x[k]) : 0;
            int q = k < y.length ? parse(y[k]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores an uploaded image (the multipart part or the raw body) under a new name and answers
     * {filename, url}. Needs a signed-in user or a token from upload/token.
     */
    private static Object upload(Call c) {
        if (c.user() == null) {
            String token = c.p("token", c.headers.getOrDefault("x-upload-token", ""));
            if (c.db.t("uploadTokens").first(t -> token.equals(J.s(t, "token"))) == null) throw ApiError.notLoggedIn();
        }
        byte[] data = c.body;
        String type = c.headers.getOrDefault("content-type", "");
        String ext = "png";
        if (type.toLowerCase().startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            data = firstPart(c.body, boundary);
            String head = new String(c.body, 0, Math.min(c.body.length, 600), StandardCharsets.ISO_8859_1);
            if (head.contains(".jpg") || head.contains(".jpeg") || head.contains("image/jpeg")) ext = "jpg";
        } else if (type.contains("jpeg")) {
            ext = "jpg";
        }
        if (data.length == 0) throw ApiError.bad("The upload is empty");
        String name = "u" + c.db.nextNumber("") + "." + ext;
        c.db.files.put(name, data);
        return J.obj("filename", name, "url", c.server.imageUrl() + name);
    }

    private static byte[] firstPart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        if (start < 0) return new byte[0];
        start += 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        if (end < 0) end = body.length;
        byte[] out = new byte[end - start];
        System.arraycopy(body, start, out, 0, out.length);
        return out;
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        return "image/png";
    }
}
