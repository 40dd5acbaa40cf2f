/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices (announcements of the hubs, NoticeVo) and messages to one user (MessageVo), which the
 * server writes when something happens to the user: someone follows them, mentions them, replies
 * to or likes their post, a company or group invites them or answers their request, an order is
 * paid. A message's channel is the app's holder type (2 groups, 3 company certification,
 * 4 company membership, 5 follows, others posts); its category feeds the unread counters
 * (MessageUnreadVo: at, replay, star, company, circle).
 */
final class NoticeApi {

    private NoticeApi() {
    }

    /** Message list "type" parameter → category. */
    private static final String[] TYPES = {"", "at", "reply", "star", "company", "circle"};

    static void register(Router r) {
        r.get("v4/notice/message/index", c -> {
            JsonObject u = c.needUser();
            int[] n = new int[6];
            for (JsonObject m : mine(c.db, J.i(u, "id"))) {
                if (J.i(m, "isRead") == 1) continue;
                for (int k = 1; k < TYPES.length; k++) {
                    if (TYPES[k].equals(J.s(m, "category"))) n[k]++;
                }
            }
            return J.obj("at", n[1], "replay", n[2], "star", n[3], "company", n[4], "circle", n[5]);
        });
        r.get("v4/notice/message/list", c -> {
            JsonObject u = c.needUser();
            int type = c.i("type", 0);
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> read = new ArrayList<>();
            for (JsonObject m : mine(c.db, J.i(u, "id"))) {
                if (type > 0 && type < TYPES.length && !TYPES[type].equals(J.s(m, "category"))) continue;
                out.add(vo(c.db, m));
                read.add(m);
            }
            JsonObject page = UserApi.page(out, c);
            for (JsonObject m : read) m.addProperty("isRead", 1);
            return page;
        });
        r.get("v4/notice/list", c -> {
            JsonObject u = c.user();
            List<Integer> stages = u == null ? new ArrayList<>() : StartApi.myWorkstageIds(c.db, J.i(u, "id"));
            List<JsonElement> out = new ArrayList<>();
            List<JsonObject> all = c.db.t("notices").all();
            all.sort((a, b) -> Long.compare(J.l(b, "createTime"), J.l(a, "createTime")));
            for (JsonObject n : all) {
                int stage = J.i(n, "workstageId");
                if (stage > 0 && !stages.contains(stage)) continue;
                JsonObject v = J.copy(n);
                v.remove("workstageId");
                int noticeId = J.i(n, "id");
                v.addProperty("isEvaluate", u != null && c.db.t("evaluations").first(e -> J.i(e, "noticeId") == noticeId
                        && J.i(e, "userId") == J.i(u, "id")) != null ? 1 : 0);
                out.add(v);
            }
            return UserApi.page(out, c);
        });
        r.post("feedback/saveEvaluate", c -> {
            JsonObject u = c.needUser();
            int id = c.needInt("id");
            if (c.db.t("notices").get(id) == null) throw ApiError.notFound("Notice");
            if (c.db.t("evaluations").first(e -> J.i(e, "noticeId") == id && J.i(e, "userId") == J.i(u, "id")) != null) {
                throw new ApiError(400, "You have already rated this");
            }
            c.db.t("evaluations").insert(J.obj("noticeId", id, "userId", J.i(u, "id"), "isDeal", c.i("isDeal", 0),
                    "evaluateScore", c.i("evaluateScore", 0), "evaluateMessage", c.p("evaluateMessage", ""),
                    "createTime", System.currentTimeMillis()));
            return null;
        });
        r.get("sns/notice/unReadCount", c -> {
            JsonObject u = c.needUser();
            int n = 0;
            for (JsonObject m : mine(c.db, J.i(u, "id"))) if (J.i(m, "isRead") == 0) n++;
            return J.obj("noticeUnReadCount", n);
        });
        r.get("sns/notice/read", c -> {
            JsonObject u = c.needUser();
            JsonObject m = c.db.t("messages").get(c.needInt("noticeId"));
            if (m == null || J.i(m, "toUserId") != J.i(u, "id")) throw ApiError.notFound("Message");
            m.addProperty("isRead", 1);
            return null;
        });
        r.delete("sns/notice", c -> {
            JsonObject u = c.needUser();
            for (int id : c.intList("id")) {
                JsonObject m = c.db.t("messages").get(id);
                if (m != null && J.i(m, "toUserId") == J.i(u, "id")) c.db.t("messages").remove(id);
            }
            return null;
        });
    }

    private static List<JsonObject> mine(Store db, int userId) {
        List<JsonObject> out = db.t("messages").where(m -> J.i(m, "toUserId") == userId);
        out.sort((a, b) -> Long.compare(J.l(b, "createAt"), J.l(a, "createAt")));
        return out;
    }

    /**
     * Writes a message to a user. channel: the holder type (0 order/system, 2 groups, 4 company
     * membership, 5 follows, 1 posts); messageType: 0 information, 1 request to decide,
     * 2 invitation; fromUserId: who caused it; relatedId: the post, company, group or order.
     */
    static JsonObject message(Store db, int toUserId, int channel, int messageType, int fromUserId, String content, int relatedId) {
        if (toUserId <= 0 || toUserId == fromUserId) return null;
        String category;
        switch (channel) {
            case 2: category = "circle"; break;
            case 3:
            case 4:
            case 6:
            case 100: category = "company"; break;
            default: category = "other";
        }
        return db.t("messages").insert(J.obj("toUserId", toUserId, "messageChannel", channel, "messageType", messageType,
                "userId", fromUserId, "postId", relatedId, "content", content, "category", category, "isRead", 0,
                "dealResult", 0, "createAt", System.currentTimeMillis()));
    }

    /** A message about a post (category at / reply / star). */
    static JsonObject postMessage(Store db, int toUserId, String category, int fromUserId, String content, int postId) {
        JsonObject m = message(db, toUserId, 1, 0, fromUserId, content, postId);
        if (m != null) m.addProperty("category", category);
        return m;
    }

    private static JsonObject vo(Store db, JsonObject m) {
        JsonObject from = db.t("users").get(J.i(m, "userId"));
        JsonObject company = J.i(m, "messageChannel") == 4 || J.i(m, "messageChannel") == 3 ? db.t("companies").get(J.i(m, "postId")) : null;
        JsonObject v = J.obj("id", J.i(m, "id"), "infoType", J.i(m, "infoType"), "messageChannel", J.i(m, "messageChannel"),
                "messageType", J.i(m, "messageType"), "dealResult", J.i(m, "dealResult"), "isRead", J.i(m, "isRead"),
                "postId", J.i(m, "postId"), "userId", J.i(m, "userId"),
                "messageUser", from == null ? null : UserApi.brief(db, from, J.i(m, "toUserId")),
                "userName", from == null ? "" : J.s(from, "realname", ""),
                "companyName", company == null ? "" : J.s(company, "name"), "logo", company == null ? "" : J.s(company, "logo", ""),
                "content", J.s(m, "content"), "createAt", J.l(m, "createAt"));
        if (company != null) {
            v.addProperty("authenticateStatus", J.i(company, "authenticateStatus"));
            v.addProperty("authenticateStartTime", J.l(company, "authenticateStartTime"));
            v.addProperty("authenticateEndTime", J.l(company, "authenticateEndTime"));
        }
        return v;
    }
}
