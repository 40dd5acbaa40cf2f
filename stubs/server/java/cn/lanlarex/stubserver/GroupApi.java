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
 * Interest groups. A groupMembers row has role 1 owner, 2 manager, 3 member (the app's
 * groupIdentity) and status 1 member, 0 asked to join. Groups with isVisible 1 and followed groups
 * (groupType 2, isVisible 3) are open to everyone; others show their posts to members only.
 * A group joined by request (groupType 2, isVisible 1) takes a member once a manager accepts.
 * groupFollows are the group's fans.
 */
final class GroupApi {

    private GroupApi() {
    }

    static void register(Router r) {
        r.get("sns/addPostGroup", c -> {
            JsonObject u = c.needUser();
            String name = c.need("groupName").trim();
            if (c.db.t("groups").first(g -> name.equalsIgnoreCase(J.s(g, "groupName")) && J.i(g, "status", 1) == 1) != null) {
                throw new ApiError(400, "A group with this name already exists");
            }
            JsonObject g = c.db.t("groups").insert(J.obj("groupName", name, "groupImage", c.p("groupImage", ""),
                    "groupSummary", c.p("groupSummary", ""), "groupType", 2, "isVisible", c.i("isVisible", 1), "status", 1,
                    "isFree", 1, "maxNumber", 200, "userId", J.i(u, "id"),
                    "createTime", J.fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())));
            int id = J.i(g, "id");
            c.db.t("groupMembers").insert(J.obj("groupId", id, "userId", J.i(u, "id"), "role", 1, "status", 1));
            for (int memberId : c.intList("memberIds")) addMember(c.db, g, memberId, J.i(u, "id"));
            return J.obj("id", id);
        });
        r.get("sns/groupList", c -> {
            int viewer = c.uid();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject g : live(c.db)) {
                if (open(g) || isMember(c.db, J.i(g, "id"), viewer)) out.add(vo(c.db, g, viewer, false));
            }
            return UserApi.page(out, c);
        });
        r.get("sns/myGroupList", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject g : live(c.db)) {
                if (isMember(c.db, J.i(g, "id"), J.i(u, "id"))) out.add(vo(c.db, g, J.i(u, "id"), false));
            }
            return UserApi.page(out, c);
        });
        r.get("sns/getPostGroupDetail", c -> vo(c.db, group(c.db, c.needInt("groupId")), c.uid(), true));
        r.get("sns/updGroup", c -> {
            JsonObject g = managed(c, c.needInt("id"));
            for (String k : new String[]{"groupName", "groupImage", "groupSummary"}) {
                if (c.p(k) != null) g.addProperty(k, c.p(k));
            }
            g.addProperty("updateTime", J.fmt("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()));
            return null;
        });
        r.get("sns/delGroup", c -> {
            JsonObject u = c.needUser();
            JsonObject g = group(c.db, c.needInt("groupId"));
            if (J.i(g, "userId") != J.i(u, "id")) throw new ApiError(403, "Only the owner can close the group");
            g.addProperty("status", 0);
            return "deleted";
        });
        r.get("sns/applyJoinGroupByMember", c -> {
            JsonObject u = c.needUser();
            JsonObject g = group(c.db, c.needInt("groupId"));
            int id = J.i(g, "id");
            JsonObject m = member(c.db, id, J.i(u, "id"));
            if (m != null) throw new ApiError(400, J.i(m, "status") == 1 ? "You are already in this group" : "Your request is pending");
            if (members(c.db, id).size() >= J.i(g, "maxNumber", 200)) throw new ApiError(400, "This group is full");
            boolean atOnce = !byRequest(g) && J.i(g, "isVisible") == 1 && J.i(g, "isFree", 1) == 1;
            c.db.t("groupMembers").insert(J.obj("groupId", id, "userId", J.i(u, "id"), "role", 3, "status", atOnce ? 1 : 0));
            if (!atOnce) {
                for (JsonObject mgr : c.db.t("groupMembers").where(x -> J.i(x, "groupId") == id && J.i(x, "status") == 1 && J.i(x, "role") <= 2)) {
                    NoticeApi.message(c.db, J.i(mgr, "userId"), 2, 1, J.i(u, "id"), J.s(u, "realname") + " asks to join " + J.s(g, "groupName"), id);
                }
            }
            return J.obj("status", atOnce ? 1 : 0);
        });
        r.get("sns/addMemberByMass", c -> {
            // A manager answers a request to join: flag 1 accept, anything else ignore.
            JsonObject g = managed(c, c.needInt("groupId"));
            int memberId = c.needInt("memberId");
            JsonObject m = member(c.db, J.i(g, "id"), memberId);
            if (m == null || J.i(m, "status") != 0) throw new ApiError(400, "There is no request from this user");
            if (c.i("flag", 0) == 1) {
                m.addProperty("status", 1);
                NoticeApi.message(c.db, memberId, 2, 0, c.uid(), "You joined " + J.s(g, "groupName"), J.i(g, "id"));
            } else {
                c.db.t("groupMembers").remove(J.i(m, "id"));
            }
            return null;
        });
        r.get("sns/updMemberByGroupMass", c -> {
            // 1 make manager, 2 make plain member, 3 remove from the group.
            JsonObject g = managed(c, c.needInt("groupId"));
            int target = c.needInt("acceptUserId");
            JsonObject m = member(c.db, J.i(g, "id"), target);
            if (m == null || J.i(m, "status") != 1) throw ApiError.notFound("Member");
            if (J.i(m, "role") == 1) throw new ApiError(400, "The owner cannot be changed");
            switch (c.i("flag", 0)) {
                case 1: m.addProperty("role", 2); break;
                case 2: m.addProperty("role", 3); break;
                case 3: c.db.t("groupMembers").remove(J.i(m, "id")); break;
                default: throw ApiError.bad("Unknown flag");
            }
            return null;
        });
        r.get("sns/addMemberListByMass", c -> {
            JsonObject u = c.needUser();
            JsonObject g = group(c.db, c.needInt("groupId"));
            if (!isMember(c.db, J.i(g, "id"), J.i(u, "id"))) throw new ApiError(403, "Join the group first");
            int added = 0;
            for (int id : c.intList("memberIds")) {
                if (addMember(c.db, g, id, J.i(u, "id"))) added++;
            }
            return J.obj("added", added);
        });
        r.get("sns/getGroupMemberList", c -> {
            int id = group(c.db, c.needInt("groupId")).get("id").getAsInt();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject m : members(c.db, id)) out.add(memberVo(c.db, m, c.uid()));
            return UserApi.page(out, c);
        });
        r.get("sns/groupApplyMemberList", c -> {
            JsonObject g = managed(c, c.needInt("groupId"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject m : c.db.t("groupMembers").where(x -> J.i(x, "groupId") == J.i(g, "id") && J.i(x, "status") == 0)) {
                out.add(memberVo(c.db, m, c.uid()));
            }
            return UserApi.page(out, c);
        });
        r.get("sns/getGroupFansList", c -> {
            // Requests to join first (for managers), then the followers who are not members.
            JsonObject g = group(c.db, c.needInt("groupId"));
            int id = J.i(g, "id");
            List<JsonElement> out = new ArrayList<>();
            if (isManager(c.db, id, c.uid())) {
                for (JsonObject m : c.db.t("groupMembers").where(x -> J.i(x, "groupId") == id && J.i(x, "status") == 0)) {
                    JsonObject v = memberVo(c.db, m, c.uid());
                    v.addProperty("isApply", 1);
                    out.add(v);
                }
            }
            for (JsonObject f : c.db.t("groupFollows").where(x -> J.i(x, "groupId") == id)) {
                if (member(c.db, id, J.i(f, "userId")) == null) out.add(UserApi.brief(c.db, J.i(f, "userId"), c.uid()));
            }
            return UserApi.page(out, c);
        });
        r.get("sns/quitGroupByMember", c -> {
            JsonObject u = c.needUser();
            JsonObject g = group(c.db, c.needInt("groupId"));
            JsonObject m = member(c.db, J.i(g, "id"), J.i(u, "id"));
            if (m == null) throw new ApiError(400, "You are not in this group");
            if (J.i(m, "role") == 1) throw new ApiError(400, "The owner cannot leave; close the group instead");
            c.db.t("groupMembers").remove(J.i(m, "id"));
            return "quit";
        });
        r.get("sns/news/group", c -> {
            JsonObject g = group(c.db, c.needInt("groupId"));
            int id = J.i(g, "id");
            int viewer = c.uid();
            if (!open(g) && !isMember(c.db, id, viewer)) throw new ApiError(403, "Only members see this group's posts");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject p : FeedApi.sorted(FeedApi.visible(c.db, viewer))) {
                if (J.i(p, "groupId") == id) out.add(FeedApi.vo(c.db, p, viewer, false));
            }
            return UserApi.page(out, c);
        });
        r.get("user/filterUserInGroupNew", c -> {
            int id = group(c.db, c.needInt("groupId")).get("id").getAsInt();
            boolean inGroup = c.i("isInGroup", 1) == 1;
            String name = c.p("realname", "").toLowerCase();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject u : c.db.t("users").all()) {
                if (J.b(u, "cancelled")) continue;
                if (!name.isEmpty() && !J.s(u, "realname", "").toLowerCase().contains(name)) continue;
                if (isMember(c.db, id, J.i(u, "id")) != inGroup) continue;
                JsonObject m = member(c.db, id, J.i(u, "id"));
                out.add(m == null ? UserApi.brief(c.db, u, c.uid()) : memberVo(c.db, m, c.uid()));
            }
            return UserApi.page(out, c);
        });
        r.post("sns/followed", c -> {
            JsonObject u = c.needUser();
            JsonObject g = group(c.db, c.needInt("groupId"));
            int id = J.i(g, "id");
            JsonObject f = c.db.t("groupFollows").first(x -> J.i(x, "groupId") == id && J.i(x, "userId") == J.i(u, "id"));
            if (c.i("flag", 1) == 1) {
                if (f == null) c.db.t("groupFollows").insert(J.obj("groupId", id, "userId", J.i(u, "id")));
            } else if (f != null) {
                c.db.t("groupFollows").remove(J.i(f, "id"));
            }
            return String.valueOf(c.db.t("groupFollows").count(x -> J.i(x, "groupId") == id));
        });
        // The app's group screens like posts through the same endpoint as the feed (FeedApi).
    }

    static List<JsonObject> live(Store db) {
        return db.t("groups").where(g -> J.i(g, "status", 1) == 1);
    }

    /** Joined by request (the app's header style 1): a request waits until a manager accepts it. */
    static boolean byRequest(JsonObject g) {
        return J.i(g, "groupType") == 2 && J.i(g, "isVisible") == 1;
    }

    /** Followed, not joined (the app's header style 2): open to everyone, counted by its followers. */
    static boolean followed(JsonObject g) {
        return J.i(g, "groupType") == 2 && J.i(g, "isVisible") == 3;
    }

    /** Everyone sees the group and its posts. */
    static boolean open(JsonObject g) {
        return J.i(g, "isVisible") == 1 || followed(g);
    }

    static JsonObject group(Store db, int id) {
        JsonObject g = db.t("groups").get(id);
        if (g == null || J.i(g, "status", 1) == 0) throw ApiError.notFound("Group");
        return g;
    }

    static JsonObject member(Store db, int groupId, int userId) {
        return db.t("groupMembers").first(m -> J.i(m, "groupId") == groupId && J.i(m, "userId") == userId);
    }

    static boolean isMember(Store db, int groupId, int userId) {
        JsonObject m = userId > 0 ? member(db, groupId, userId) : null;
        return m != null && J.i(m, "status") == 1;
    }

    static boolean isManager(Store db, int groupId, int userId) {
        JsonObject m = userId > 0 ? member(db, groupId, userId) : null;
        return m != null && J.i(m, "status") == 1 && J.i(m, "role") <= 2;
    }

    private static List<JsonObject> members(Store db, int groupId) {
        List<JsonObject> out = db.t("groupMembers").where(m -> J.i(m, "groupId") == groupId && J.i(m, "status") == 1);
        out.sort((a, b) -> Integer.compare(J.i(a, "role"), J.i(b, "role")));
        return out;
    }

    private static JsonObject managed(Call c, int groupId) {
        JsonObject u = c.needUser();
        JsonObject g = group(c.db, groupId);
        if (!isManager(c.db, J.i(g, "id"), J.i(u, "id"))) throw new ApiError(403, "Only the group's managers can do this");
        return g;
    }

    private static boolean addMember(Store db, JsonObject g, int userId, int byUserId) {
        if (db.t("users").get(userId) == null || member(db, J.i(g, "id"), userId) != null) return false;
        db.t("groupMembers").insert(J.obj("groupId", J.i(g, "id"), "userId", userId, "role", 3, "status", 1));
        NoticeApi.message(db, userId, 2, 2, byUserId, "You were added to " + J.s(g, "groupName"), J.i(g, "id"));
        return true;
    }

    private static JsonObject memberVo(Store db, JsonObject m, int viewer) {
        JsonObject v = UserApi.brief(db, J.i(m, "userId"), viewer);
        v.addProperty("groupIdentity", J.i(m, "role", 3));
        return v;
    }

    /**
     * GroupVo with the viewer's relation as the app reads it: flag 1 one of the viewer's groups (a member); isManager
     * 1 owner or manager, 2 member, 3 not in the group; isApply (request pending or followed); memberCount, the
     * followers of a followed group (its header and info screen count them) and the members of the others.
     */
    static JsonObject vo(Store db, JsonObject g, int viewer, boolean withMembers) {
        int id = J.i(g, "id");
        List<JsonObject> members = members(db, id);
        JsonObject mine = viewer > 0 ? member(db, id, viewer) : null;
        JsonObject v = J.copy(g);
        int fans = db.t("groupFollows").count(f -> J.i(f, "groupId") == id);
        v.addProperty("memberCount", followed(g) ? fans : members.size());
        v.addProperty("massCount", fans);
        v.addProperty("flag", mine != null && J.i(mine, "status") == 1 ? 1 : 0);
        boolean in = mine != null && J.i(mine, "status") == 1;
        v.addProperty("isManager", in ? (J.i(mine, "role") <= 2 ? 1 : 2) : 3);
        // isApply as the group page reads it: a request waits (groups joined by request, groupType 2 and isVisible 1),
        // or the viewer follows the group (the others; its join control then leaves).
        boolean byRequest = byRequest(g);
        boolean follows = viewer > 0 && db.t("groupFollows").first(f -> J.i(f, "groupId") == id && J.i(f, "userId") == viewer) != null;
        v.addProperty("isApply", (byRequest ? mine != null && J.i(mine, "status") == 0 : follows) ? 1 : 0);
        v.addProperty("isMember", mine != null && J.i(mine, "status") == 1 ? 1 : 0);
        v.addProperty("postCount", String.valueOf(db.t("posts").count(p -> J.i(p, "groupId") == id && J.i(p, "status", 1) == 1)));
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            if (!withMembers && list.size() >= 5) break;
            list.add(memberVo(db, m, viewer));
        }
        v.add("groupMemberList", list);
        return v;
    }
}
