/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Users and profiles: the user centre (UserVo), profile edits, tags, follows, people search,
 * points for tasks (CreditTask), medals, push binding, account cancellation, real-name check.
 */
final class UserApi {

    private UserApi() {
    }

    /** Parameters every app request carries (CommonParams); never stored on a profile. */
    static final Set<String> COMMON = new HashSet<>(Arrays.asList("source", "channel", "version", "lang"));
    /** Profile fields the user cannot set through the profile endpoint. */
    private static final Set<String> PROTECTED = new HashSet<>(Arrays.asList(
            "id", "mobile", "nationalCode", "password", "token", "type", "totalIntegral", "todayIntegral",
            "createAt", "companyList", "mainCompany", "workstageIds", "workstageNames", "followCnt", "fansCnt",
            "editTagType", "editSystemTagType", "editUniversity", "editHomeTown", "summaryFlag", "userId"));
    private static final Set<String> NUMERIC = new HashSet<>(Arrays.asList(
            "sex", "constellation", "idCardType", "industryId", "industryParentId", "isXiu", "xiuType", "complete"));
    private static final Pattern INDEXED = Pattern.compile("^(\\w+)\\[(\\d+)]\\.(\\w+)$");

    static void register(Router r) {
        r.get("user/ucenter", c -> vo(c.db, c.needUser(), c.uid()));
        r.post("aggregation/app/user/ucenter", UserApi::updateProfile);
        r.get("user/uhome", c -> {
            JsonObject u = c.db.t("users").get(c.i("userId", c.uid()));
            if (u == null) throw ApiError.notFound("User");
            return vo(c.db, u, c.uid());
        });
        r.get("user/getInfo", c -> {
            JsonObject u = c.needUser();
            return J.obj("saleLeader", J.obj("availableBalance", J.money(J.dec(u, "commission")),
                    "forzenBalance", J.money(BigDecimal.ZERO), "withdrawNotice", "Withdrawals arrive within 3 working days."));
        });
        r.get("user/getShareCode", c -> "SHARE-" + c.p("code", String.valueOf(c.needUser().get("id"))));
        r.get("user/tag", c -> {
            int type = c.i("type", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : c.db.t("tags").all()) {
                if (type == 0 || J.i(t, "type") == type) {
                    JsonObject tag = J.copy(t);
                    tag.addProperty("count", countTagUsers(c.db, J.i(t, "id")));
                    out.add(tag);
                }
            }
            return out;
        });
        r.get("user/validSelfTag", c -> {
            String name = c.need("tagName").trim();
            if (name.length() > 10) throw ApiError.bad("A tag has at most 10 characters");
            for (JsonObject t : c.db.t("tags").all()) {
                if (name.equalsIgnoreCase(J.s(t, "tagName"))) throw ApiError.bad("This tag already exists; pick it from the list");
            }
            return name;
        });
        r.get("user/industryCategory", c -> J.a(c.db.config, "industries"));
        r.get("user/uShowTypeList", c -> J.a(c.db.config, "uShowTypes"));
        r.get("user/filterCondition", c -> {
            JsonArray stages = new JsonArray();
            for (JsonObject w : c.db.t("workstages").all()) stages.add(J.obj("id", J.i(w, "id"), "filterName", J.s(w, "stageName")));
            JsonArray skills = new JsonArray();
            JsonArray interests = new JsonArray();
            for (JsonObject t : c.db.t("tags").all()) {
                JsonObject item = J.obj("id", J.i(t, "id"), "filterName", J.s(t, "tagName"));
                (J.i(t, "type") == 2 ? skills : interests).add(item);
            }
            JsonArray stars = new JsonArray();
            String[] names = {"Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini"};
            for (int k = 0; k < names.length; k++) stars.add(J.obj("id", k + 1, "filterName", names[k]));
            return J.obj("workstages", stages, "skillTags", skills, "interestTags", interests, "constellation", stars);
        });
        r.on("user/filterUser", UserApi::filterUsers);
        r.get("user/allEnterUsers", UserApi::filterUsers);
        r.get("user/followedUsers", c -> {
            int uid = c.i("userId", c.needUser().get("id").getAsInt());
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : c.db.t("follows").where(f -> J.i(f, "userId") == uid)) {
                JsonObject u = c.db.t("users").get(J.i(f, "targetUserId"));
                if (u != null) out.add(brief(c.db, u, c.uid()));
            }
            return page(out, c);
        });
        r.get("user/userFans", c -> {
            int uid = c.i("userId", c.needUser().get("id").getAsInt());
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : c.db.t("follows").where(f -> J.i(f, "targetUserId") == uid)) {
                JsonObject u = c.db.t("users").get(J.i(f, "userId"));
                if (u != null) out.add(brief(c.db, u, c.uid()));
            }
            return page(out, c);
        });
        r.on("aggregation/app/user/follow", c -> {
            JsonObject me = c.needUser();
            int target = c.i("beFollowedUserId", c.i("userId", c.i("targetUserId", 0)));
            if (c.db.t("users").get(target) == null) throw ApiError.notFound("User");
            if (target == J.i(me, "id")) throw ApiError.bad("You cannot follow yourself");
            if (!follows(c.db, J.i(me, "id"), target)) {
                c.db.t("follows").insert(J.obj("userId", J.i(me, "id"), "targetUserId", target));
                NoticeApi.message(c.db, target, 5, 0, J.i(me, "id"), J.s(me, "realname") + " followed you", 0);
            }
            return J.obj("fansCnt", c.db.t("follows").count(f -> J.i(f, "targetUserId") == target));
        });
        r.on("user/cancelFollow", c -> {
            JsonObject me = c.needUser();
            int target = c.i("cancelledUserId", c.i("userId", c.i("targetUserId", 0)));
            for (JsonObject f : c.db.t("follows").where(f -> J.i(f, "userId") == J.i(me, "id") && J.i(f, "targetUserId") == target)) {
                c.db.t("follows").remove(J.i(f, "id"));
            }
            return J.obj("fansCnt", c.db.t("follows").count(f -> J.i(f, "targetUserId") == target));
        });
        r.post("gateway/task/task/v1/event", UserApi::creditEvent);
        r.get("gateway/task/task/medal/v1/getmedals", c -> {
            // MyMedalVo: the days the member opened the app (daily-visit task), the medals and their count.
            JsonObject u = c.needUser();
            JsonArray list = medals(c.db, u, false);
            int days = c.db.t("creditLog").count(l -> J.i(l, "userId") == J.i(u, "id") && "10010".equals(J.s(l, "taskCode")));
            return J.obj("loginDays", days, "medalCount", list.size(), "userMedals", list);
        });
        r.get("gateway/task/task/medal/v1/getunreadmedals", c -> medals(c.db, c.needUser(), true));
        r.post("sns/binding", c -> {
            JsonObject u = c.needUser();
            u.addProperty("regid", c.p("regid", ""));
            return null;
        });
        r.post("sns/unbinding", c -> {
            JsonObject u = c.needUser();
            u.remove("regid");
            return null;
        });
        r.get("user2/couldCancellation", c -> {
            JsonObject u = c.needUser();
            List<String> reasons = cancellationBlockers(c.db, u);
            return J.obj("couldCancellation", reasons.isEmpty(), "hasMembership", RentApi.isMember(c.db, J.i(u, "id")), "list", reasons);
        });
        r.post("user2/cancellation", c -> {
            JsonObject u = c.needUser();
            AuthApi.checkCode(c.db, c.p("nationalCode", "86"), c.p("phone", J.s(u, "mobile")), c.need("verifyCode"), -1);
            List<String> reasons = cancellationBlockers(c.db, u);
            if (!reasons.isEmpty()) throw ApiError.bad(reasons.get(0));
            u.addProperty("cancelled", true);
            c.db.sessions.values().removeIf(id -> id == J.i(u, "id"));
            return null;
        });
        r.get("third/getAccessToken", c -> J.obj("accessToken", "loopback-" + c.uid(), "expiresIn", 7200));
        // Real-name check (gateway host in the app: https://gateway.example/face-auth/...)
        r.get("face-auth/isAuth", c -> String.valueOf(J.b(c.needUser(), "realNameVerified")));
        r.post("face-auth/v2/getVerifyToken/android", c -> {
            JsonObject u = c.needUser();
            String ticket = c.db.nextNumber("T");
            u.addProperty("verifyTicket", ticket);
            return J.obj("ticketId", ticket, "verifyToken", "verify-" + ticket);
        });
        r.post("face-auth/v2/getVerifyStatus/android", c -> {
            // The face check itself is done by the identity SDK (a stand-in that never passes), so
            // the status stays "not verified" unless the profile already says otherwise.
            JsonObject u = c.needUser();
            return J.b(u, "realNameVerified") ? "1" : "0";
        });
    }

    // ---------------------------------------------------------------- profile

    private static Object updateProfile(Call c) {
        JsonObject u = c.needUser();
        Map<String, TreeMap<Integer, JsonObject>> indexed = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : c.params.entrySet()) {
            String key = e.getKey();
            String value = e.getValue().isEmpty() ? "" : e.getValue().get(0);
            Matcher m = INDEXED.matcher(key);
            if (m.matches()) {
                indexed.computeIfAbsent(m.group(1), k -> new TreeMap<>())
                        .computeIfAbsent(Integer.parseInt(m.group(2)), k -> new JsonObject())
                        .add(m.group(3), numberOrText(value));
                continue;
            }
            if (COMMON.contains(key) || PROTECTED.contains(key)) continue;
            if (NUMERIC.contains(key) || (J.has(u, key) && u.get(key).isJsonPrimitive() && u.get(key).getAsJsonPrimitive().isNumber())) {
                u.add(key, numberOrText(value));
            } else {
                u.addProperty(key, value);
            }
        }
        String tagType = c.p("editSystemTagType", c.p("editTagType"));
        if (tagType != null) {
            JsonArray ids = new JsonArray();
            TreeMap<Integer, JsonObject> picked = indexed.remove("skillTags");
            if (picked == null) picked = indexed.remove("interestTags"); // the interest pages' interestTags[i].id
            if (picked != null) for (JsonObject t : picked.values()) ids.add(t.get("id"));
            u.add("2".equals(tagType) ? "skillTagIds" : "interestTagIds", ids);
            String selfKey = "2".equals(c.p("editTagType", tagType)) ? "selfSkillTags" : "selfInterestTags";
            JsonArray self = new JsonArray();
            TreeMap<Integer, JsonObject> custom = indexed.remove(selfKey);
            if (custom != null) {
                for (JsonObject t : custom.values()) {
                    t.addProperty("type", "selfSkillTags".equals(selfKey) ? 4 : 3);
                    t.addProperty("custom", 1);
                    self.add(t);
                }
            }
            u.add(selfKey, self);
        }
        if ("1".equals(c.p("editUniversity"))) u.add("userUniversities", new JsonArray());
        for (Map.Entry<String, TreeMap<Integer, JsonObject>> e : indexed.entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonObject item : e.getValue().values()) list.add(item);
            u.add(e.getKey(), list);
        }
        if ("0".equals(c.p("summaryFlag")) && J.has(u, "summary")) u.addProperty("summaryEdited", true);
        u.addProperty("complete", profileComplete(u) ? 1 : J.i(u, "complete"));
        return vo(c.db, u, J.i(u, "id"));
    }

    private static JsonElement numberOrText(String value) {
        try {
            if (value.matches("-?\\d{1,9}")) return J.tree(Integer.parseInt(value));
            if (value.matches("-?\\d+\\.\\d+")) return J.tree(new BigDecimal(value));
        } catch (NumberFormatException ignored) {
        }
        return J.tree(value);
    }

    private static boolean profileComplete(JsonObject u) {
        return J.has(u, "realname") && J.has(u, "headImage") && J.i(u, "sex") > 0;
    }

    // ---------------------------------------------------------------- views

    static boolean follows(Store db, int userId, int target) {
        return db.t("follows").first(f -> J.i(f, "userId") == userId && J.i(f, "targetUserId") == target) != null;
    }

    private static int countTagUsers(Store db, int tagId) {
        int n = 0;
        for (JsonObject u : db.t("users").all()) {
            if (J.ints(J.a(u, "skillTagIds")).contains(tagId) || J.ints(J.a(u, "interestTagIds")).contains(tagId)) n++;
        }
        return n;
    }

    private static JsonArray tags(Store db, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (int id : J.ints(ids)) {
            JsonObject t = db.t("tags").get(id);
            if (t != null) out.add(J.copy(t));
        }
        return out;
    }

    /** The full UserVo of a user as the app reads it (user centre, profile pages). */
    static JsonObject vo(Store db, JsonObject u, int viewerId) {
        JsonObject v = J.copy(u);
        int id = J.i(u, "id");
        v.remove("password");
        v.remove("skillTagIds");
        v.remove("interestTagIds");
        v.remove("regid");
        v.remove("verifyTicket");
        v.remove("cancelled");
        v.addProperty("hasPassword", J.has(u, "password") ? 1 : 0);
        v.addProperty("headImageUrl", J.s(u, "headImage", ""));
        v.addProperty("username", J.s(u, "mobile", ""));
        // The sex as the profile shows it (the app's own words for 1 and 2).
        v.addProperty("strSex", J.i(u, "sex") == 1 ? "Male" : J.i(u, "sex") == 2 ? "Female" : "");
        v.add("skillTags", tags(db, J.a(u, "skillTagIds")));
        v.add("interestTags", tags(db, J.a(u, "interestTagIds")));
        if (!J.has(v, "selfSkillTags")) v.add("selfSkillTags", new JsonArray());
        if (!J.has(v, "selfInterestTags")) v.add("selfInterestTags", new JsonArray());
        if (!J.has(v, "userUniversities")) v.add("userUniversities", new JsonArray());
        JsonArray companies = new JsonArray();
        JsonArray duties = new JsonArray();
        List<String> stageIds = new ArrayList<>();
        List<String> stageNames = new ArrayList<>();
        boolean admin = false;
        int mainId = J.i(u, "mainCompanyId");
        JsonObject main = null;
        for (JsonObject m : CompanyApi.memberships(db, id, 1)) {
            JsonObject company = db.t("companies").get(J.i(m, "companyId"));
            if (company == null) continue;
            JsonObject cv = CompanyApi.vo(db, company, id);
            companies.add(cv);
            duties.add(J.s(m, "duties", ""));
            admin |= J.i(m, "admin") == 1;
            if (J.i(company, "id") == mainId || main == null && mainId == 0) main = cv;
            JsonObject stage = db.t("workstages").get(J.i(company, "workstageId"));
            if (stage != null && !stageIds.contains(String.valueOf(J.i(stage, "id")))) {
                stageIds.add(String.valueOf(J.i(stage, "id")));
                stageNames.add(J.s(stage, "stageName"));
            }
        }
        if (main == null && companies.size() > 0) main = companies.get(0).getAsJsonObject();
        v.add("companyList", companies);
        v.add("corpDuties", duties);
        JsonArray mainList = new JsonArray();
        if (main != null) {
            mainList.add(main);
            v.addProperty("mainCompanyName", J.s(main, "name"));
            v.addProperty("mainCompanyDuties", J.s(main, "duties", ""));
        }
        v.add("mainCompany", mainList);
        v.add("workstageIds", J.tree(stageIds));
        v.add("workstageNames", J.tree(stageNames));
        v.add("workstageNamesEn", J.tree(stageNames));
        v.addProperty("enterType", stageIds.isEmpty() ? 1 : 3);
        v.addProperty("groupIdentity", admin ? 2 : companies.size() > 0 ? 1 : 3);
        v.addProperty("companyIdentity", admin ? 1 : 0);
        v.addProperty("followCnt", db.t("follows").count(f -> J.i(f, "userId") == id));
        v.addProperty("fansCnt", db.t("follows").count(f -> J.i(f, "targetUserId") == id));
        v.addProperty("beFollowed", viewerId > 0 && follows(db, viewerId, id));
        boolean member = RentApi.isMember(db, id);
        v.addProperty("member", member);
        v.addProperty("memberCardType", member ? 1 : 0);
        v.addProperty("tencentIMToken", "usersig-" + id);
        v.add("userMedals", medals(db, u, false));
        v.addProperty("todayIntegral", todayPoints(db, id));
        v.addProperty("zhimaStatus", J.i(u, "zhimaStatus"));
        v.addProperty("flag", J.b(u, "realNameVerified") ? 1 : 0);
        v.addProperty("createAt", J.l(u, "createAt"));
        if (viewerId == id) {
            // The member's own pages (sales, membership rights, gift cards, repair), unless the record names its own.
            for (Map.Entry<String, JsonElement> page : J.o(db.config, "memberPages").entrySet()) {
                if (!J.has(v, page.getKey())) v.add(page.getKey(), page.getValue());
            }
        }
        return v;
    }

    /** A user in lists (members, fans, search results): the main fields, no nested lists. */
    static JsonObject brief(Store db, JsonObject u, int viewerId) {
        JsonObject full = vo(db, u, viewerId);
        for (String k : new String[]{"userMedals", "companyList", "mainCompany", "selfSkillTags", "selfInterestTags",
                "userUniversities", "email", "tencentIMToken", "birthday", "mobile"}) {
            full.remove(k);
        }
        full.addProperty("duties", J.s(full, "mainCompanyDuties", ""));
        full.addProperty("stageName", J.a(full, "workstageNames").size() > 0 ? J.a(full, "workstageNames").get(0).getAsString() : "");
        full.addProperty("isFollowed", J.b(full, "beFollowed") ? 1 : 0);
        full.addProperty("pinyinRealname", J.s(full, "realname", "").toUpperCase());
        return full;
    }

    static JsonObject brief(Store db, int userId, int viewerId) {
        JsonObject u = db.t("users").get(userId);
        return u == null ? J.obj("id", userId, "realname", "") : brief(db, u, viewerId);
    }

    /** People search: realname/keywords, workstage, tags, sex; paged ResponseBean of UserVo. */
    private static Object filterUsers(Call c) {
        String name = c.p("realname", c.p("keywords", c.p("keyword", ""))).trim().toLowerCase();
        int stage = c.i("workstageId", c.i("workstageIds", -1));
        int skill = c.i("skillTagId", c.i("skillTags", -1));
        int interest = c.i("interestTagId", c.i("interestTags", -1));
        int sex = c.i("sex", -1);
        boolean enteredOnly = c.path.endsWith("allEnterUsers");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject u : c.db.t("users").all()) {
            if (J.b(u, "cancelled")) continue;
            if (!name.isEmpty() && !J.s(u, "realname", "").toLowerCase().contains(name)
                    && !J.s(u, "nickname", "").toLowerCase().contains(name) && !J.s(u, "mobile", "").equals(name)) continue;
            if (sex > 0 && J.i(u, "sex") != sex) continue;
            if (skill > 0 && !J.ints(J.a(u, "skillTagIds")).contains(skill)) continue;
            if (interest > 0 && !J.ints(J.a(u, "interestTagIds")).contains(interest)) continue;
            JsonObject b = brief(c.db, u, c.uid());
            if (stage > 0 && !J.strings(J.a(b, "workstageIds")).contains(String.valueOf(stage))) continue;
            if (enteredOnly && J.a(b, "workstageIds").size() == 0) continue;
            out.add(b);
        }
        return page(out, c);
    }

    /** A page of a list as the app's ResponseBean: result, pageSize, currentPageNo, totalPage, lastPageNo. */
    static JsonObject page(List<? extends JsonElement> all, Call c) {
        return page(all, c.pageNo(), c.pageSize(10));
    }

    static JsonObject page(List<? extends JsonElement> all, int pageNo, int pageSize) {
        int total = all.size();
        int totalPage = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (pageNo - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        JsonArray result = new JsonArray();
        for (JsonElement e : all.subList(from, to)) result.add(e);
        return J.obj("pageSize", pageSize, "currentPageNo", pageNo, "totalPage", totalPage, "lastPageNo", totalPage,
                "totalRecord", total, "result", result);
    }

    // ---------------------------------------------------------------- points and medals

    private static int todayPoints(Store db, int userId) {
        String today = J.fmt("yyyy-MM-dd", System.currentTimeMillis());
        int sum = 0;
        for (JsonObject log : db.t("creditLog").where(l -> J.i(l, "userId") == userId && today.equals(J.s(l, "date")))) {
            sum += J.i(log, "points");
        }
        return sum;
    }

    /**
     * A finished task: points are given while the task's daily limit is not reached; the answer is
     * the CreditTask (rewardPoint 0 once the limit is reached).
     */
    private static Object creditEvent(Call c) {
        JsonObject u = c.needUser();
        String code = c.need("taskCode");
        return J.obj("rewardPoint", award(c.db, u, code));
    }

    static int award(Store db, JsonObject u, String taskCode) {
        JsonObject task = J.o(J.o(db.config, "creditTasks"), taskCode);
        if (task == null) throw ApiError.bad("Unknown task " + taskCode);
        int userId = J.i(u, "id");
        String today = J.fmt("yyyy-MM-dd", System.currentTimeMillis());
        int done = db.t("creditLog").count(l -> J.i(l, "userId") == userId && taskCode.equals(J.s(l, "taskCode"))
                && today.equals(J.s(l, "date")));
        if (done >= J.i(task, "perDay", 1)) return 0;
        int points = J.i(task, "points");
        db.t("creditLog").insert(J.obj("userId", userId, "taskCode", taskCode, "date", today, "points", points,
                "createTime", System.currentTimeMillis()));
        u.addProperty("totalIntegral", J.i(u, "totalIntegral") + points);
        return points;
    }

    /** Gives the medal whose trigger matches, once per user. */
    static void awardMedal(Store db, int userId, String trigger) {
        for (JsonObject m : db.t("medals").where(m -> trigger.equals(J.s(m, "trigger")))) {
            int medalId = J.i(m, "id");
            if (db.t("userMedals").first(x -> J.i(x, "userId") == userId && J.i(x, "medalId") == medalId) == null) {
                db.t("userMedals").insert(J.obj("userId", userId, "medalId", medalId, "hasGot", 1, "consumeStatus", 0,
                        "adornStatus", 0, "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis()));
            }
        }
    }

    /** The user's medals as UserMedalVo; unreadOnly returns the new ones and marks them seen. */
    static JsonArray medals(Store db, JsonObject u, boolean unreadOnly) {
        int userId = J.i(u, "id");
        JsonArray out = new JsonArray();
        for (JsonObject um : db.t("userMedals").where(x -> J.i(x, "userId") == userId)) {
            if (unreadOnly && J.i(um, "consumeStatus") == 1) continue;
            JsonObject m = db.t("medals").get(J.i(um, "medalId"));
            if (m == null) continue;
            JsonObject v = J.copy(um);
            for (String k : new String[]{"medalName", "medalDescription", "medalDetailMessage", "icon", "iconBack"}) {
                v.add(k, m.get(k));
            }
            v.addProperty("medalMessage", J.s(m, "medalDescription"));
            v.addProperty("shareUrl", J.s(db.config, "medalSharePage") + "?id=" + J.i(um, "id"));
            out.add(v);
            if (unreadOnly) um.addProperty("consumeStatus", 1);
        }
        return out;
    }

    private static List<String> cancellationBlockers(Store db, JsonObject u) {
        int userId = J.i(u, "id");
        List<String> out = new ArrayList<>();
        if (db.t("meetingOrders").count(o -> J.i(o, "userId") == userId && RentApi.meetingStatus(db, o) == 1) > 0) {
            out.add("You have meeting room bookings that are not used yet.");
        }
        if (db.t("shopOrders").count(o -> J.i(o, "userId") == userId && (J.i(o, "orderStatus") == 2 || J.i(o, "orderStatus") == 3)) > 0) {
            out.add("You have shop orders on their way.");
        }
        for (JsonObject m : CompanyApi.memberships(db, userId, 1)) {
            if (J.i(m, "admin") == 1 && CompanyApi.members(db, J.i(m, "companyId"), 1).size() > 1) {
                out.add("Hand over the administration of your company first.");
                break;
            }
        }
        return out;
    }
}
