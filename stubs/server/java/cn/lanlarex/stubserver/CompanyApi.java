/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Companies and their members. A membership row (companyMembers) has status 1 member, 0 asked to
 * join (an admin decides), 2 invited (the user decides); admin 1 = may manage. Certification:
 * authenticateStatus 0 none, 1 under review, 2 certified. Follows are companyFollows.
 */
final class CompanyApi {

    private CompanyApi() {
    }

    private static final Set<String> EDITABLE = new HashSet<>(Arrays.asList("name", "logo", "backgroundImage", "summary", "type",
            "typeIds", "address", "provinceCode", "provinceName", "city", "cityName", "email", "phone", "creditCode",
            "legalPerson", "licenseImage", "workstageId"));

    static void register(Router r) {
        r.get("company/type", c -> J.a(c.db.config, "companyTypes"));
        r.get("company/provinceCity", c -> J.a(c.db.config, "provinces"));
        r.get("company/getCompanySize", c -> J.tree(Arrays.asList("1-10", "11-50", "51-200", "200+")));
        r.get("company/companyDetail/{companyId}", c -> {
            JsonObject company = company(c.db, c.needInt("companyId"));
            int uid = c.uid();
            int id = J.i(company, "id");
            JsonObject mine = uid > 0 ? membership(c.db, id, uid) : null;
            JsonArray heads = new JsonArray();
            for (JsonObject m : members(c.db, id, 1)) {
                JsonObject u = c.db.t("users").get(J.i(m, "userId"));
                if (u != null && heads.size() < 6) heads.add(J.s(u, "headImage", ""));
            }
            int admins = c.db.t("companyMembers").count(m -> J.i(m, "companyId") == id && J.i(m, "status") == 1 && J.i(m, "admin") == 1);
            return J.obj("canApply", mine == null ? 1 : 0, "canClaim", admins == 0 ? 1 : 0,
                    "isAdmin", mine != null && J.i(mine, "status") == 1 && J.i(mine, "admin") == 1 ? 1 : 0,
                    "userHeadImages", heads, "showAliYun", J.i(company, "authenticateStatus") == 0,
                    "companyManagerCnt", admins, "company", vo(c.db, company, uid));
        });
        r.post("aggregation/app/company/create", c -> {
            JsonObject u = c.needUser();
            String name = c.need("name").trim();
            if (c.db.t("companies").first(x -> name.equalsIgnoreCase(J.s(x, "name"))) != null) {
                throw new ApiError(400, "A company with this name already exists; ask to join it");
            }
            JsonObject company = c.db.t("companies").insert(J.obj("name", name, "createUser", J.i(u, "id"),
                    "isAuthenticate", 0, "authenticateStatus", 0, "accountAuth", 1, "createTime", System.currentTimeMillis()));
            edit(c, company);
            c.db.t("companyMembers").insert(J.obj("companyId", J.i(company, "id"), "userId", J.i(u, "id"), "status", 1, "admin", 1,
                    "duties", c.p("duties", "")));
            if (J.i(u, "mainCompanyId") == 0) u.addProperty("mainCompanyId", J.i(company, "id"));
            return vo(c.db, company, J.i(u, "id"));
        });
        r.post("company/companyUpdate", c -> {
            JsonObject company = adminCompany(c);
            edit(c, company);
            return vo(c.db, company, c.uid());
        });
        r.post("company/updUserCompanyDuties", c -> {
            JsonObject u = c.needUser();
            JsonObject m = membership(c.db, c.needInt("companyId"), J.i(u, "id"));
            if (m == null || J.i(m, "status") != 1) throw new ApiError(400, "You are not a member of this company");
            m.addProperty("duties", c.p("duties", c.p("position", "")));
            return null;
        });
        r.get("company/companyList", c -> {
            JsonObject u = c.needUser();
            JsonArray out = new JsonArray();
            for (JsonObject m : memberships(c.db, J.i(u, "id"), 1)) {
                JsonObject company = c.db.t("companies").get(J.i(m, "companyId"));
                if (company != null) out.add(vo(c.db, company, J.i(u, "id")));
            }
            return out;
        });
        r.get("company/companyUserList/{companyId}", c -> {
            int id = company(c.db, c.needInt("companyId")).get("id").getAsInt();
            return UserApi.page(memberVos(c.db, members(c.db, id, 1), c.uid()), c);
        });
        r.get("user/filterUserInCompany", c -> {
            List<Integer> ids = c.intList("companyIds_is");
            String name = c.p("realname", "").toLowerCase();
            boolean inCompany = c.i("isInCompany", 1) == 1;
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject u : c.db.t("users").all()) {
                if (J.b(u, "cancelled")) continue;
                if (!name.isEmpty() && !J.s(u, "realname", "").toLowerCase().contains(name)) continue;
                boolean member = false;
                for (int id : ids) member |= isMember(c.db, id, J.i(u, "id"));
                if (member != inCompany) continue;
                JsonObject b = UserApi.brief(c.db, u, c.uid());
                if (!ids.isEmpty()) decorate(c.db, b, ids.get(0), J.i(u, "id"));
                out.add(b);
            }
            return UserApi.page(out, c);
        });
        r.get("market/followedCompany", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject f : c.db.t("companyFollows").where(f -> J.i(f, "userId") == J.i(u, "id"))) {
                JsonObject company = c.db.t("companies").get(J.i(f, "companyId"));
                if (company != null) out.add(vo(c.db, company, J.i(u, "id")));
            }
            return UserApi.page(out, c);
        });
        r.get("market/follow", c -> {
            JsonObject u = c.needUser();
            int id = company(c.db, c.needInt("companyId")).get("id").getAsInt();
            if (c.db.t("companyFollows").first(f -> J.i(f, "userId") == J.i(u, "id") && J.i(f, "companyId") == id) == null) {
                c.db.t("companyFollows").insert(J.obj("userId", J.i(u, "id"), "companyId", id));
            }
            return J.obj("followCount", c.db.t("companyFollows").count(f -> J.i(f, "companyId") == id));
        });
        r.get("market/cancelFollow", c -> {
            JsonObject u = c.needUser();
            int id = c.i("cancelCompanyId", c.i("companyId", 0));
            for (JsonObject f : c.db.t("companyFollows").where(f -> J.i(f, "userId") == J.i(u, "id") && J.i(f, "companyId") == id)) {
                c.db.t("companyFollows").remove(J.i(f, "id"));
            }
            return J.obj("followCount", c.db.t("companyFollows").count(f -> J.i(f, "companyId") == id));
        });
        r.get("company/claimApply", c -> {
            JsonObject u = c.needUser();
            JsonObject company = company(c.db, c.needInt("companyId"));
            if (c.db.t("companyClaims").first(x -> J.i(x, "companyId") == J.i(company, "id") && J.i(x, "status") == 0) != null) {
                throw new ApiError(400, "A claim for this company is already under review");
            }
            JsonObject claim = c.db.t("companyClaims").insert(J.obj("companyId", J.i(company, "id"), "userId", J.i(u, "id"),
                    "userName", c.p("userName", ""), "identityCode", c.p("identityCode", ""), "mobile", c.p("mobile", ""),
                    "identityImage", c.p("identityImage", ""), "cardImage", c.p("cardImage", ""), "department", c.p("department", ""),
                    "position", c.p("position", ""), "status", 0, "createTime", System.currentTimeMillis()));
            return J.obj("claimId", J.i(claim, "id"), "status", 0);
        });
        r.get("company/authenticationApply", c -> {
            JsonObject company = adminCompany(c);
            if (J.i(company, "authenticateStatus") == 2) throw new ApiError(400, "This company is already certified");
            company.addProperty("authenticateStatus", 1);
            company.addProperty("authenticateStartTime", System.currentTimeMillis());
            if (c.p("aliyunAccount") != null) company.addProperty("aliyunAccount", c.p("aliyunAccount"));
            return J.obj("authenticateStatus", 1);
        });
        r.get("company/updateCompanyUser", c -> {
            JsonObject company = adminCompany(c);
            int target = c.needInt("acceptUserId");
            JsonObject m = membership(c.db, J.i(company, "id"), target);
            if (m == null || J.i(m, "status") != 1) throw ApiError.notFound("Member");
            switch (c.i("flag", 0)) {
                case 3:
                    if (target == c.uid()) throw new ApiError(400, "Use quit to leave the company yourself");
                    c.db.t("companyMembers").remove(J.i(m, "id"));
                    NoticeApi.message(c.db, target, 4, 0, c.uid(), "You were removed from " + J.s(company, "name"), J.i(company, "id"));
                    break;
                case 4:
                    m.addProperty("admin", 1);
                    break;
                case 5:
                    if (c.db.t("companyMembers").count(x -> J.i(x, "companyId") == J.i(company, "id") && J.i(x, "admin") == 1) <= 1) {
                        throw new ApiError(400, "A company needs at least one administrator");
                    }
                    m.addProperty("admin", 0);
                    break;
                default:
                    throw ApiError.bad("Unknown flag");
            }
            return J.obj("size", members(c.db, J.i(company, "id"), 1).size());
        });
        r.get("company/quitCompany", c -> {
            JsonObject u = c.needUser();
            int id = c.needInt("companyId");
            JsonObject m = membership(c.db, id, J.i(u, "id"));
            if (m == null || J.i(m, "status") != 1) throw new ApiError(400, "You are not a member of this company");
            boolean lastAdmin = J.i(m, "admin") == 1
                    && c.db.t("companyMembers").count(x -> J.i(x, "companyId") == id && J.i(x, "status") == 1 && J.i(x, "admin") == 1) == 1
                    && members(c.db, id, 1).size() > 1;
            if (lastAdmin) throw new ApiError(400, "Make another member administrator before you leave");
            c.db.t("companyMembers").remove(J.i(m, "id"));
            if (J.i(u, "mainCompanyId") == id) u.addProperty("mainCompanyId", 0);
            return null;
        });
        r.get("company/companyApplyList", c -> {
            JsonObject company = adminCompany(c);
            return UserApi.page(memberVos(c.db, members(c.db, J.i(company, "id"), 0), c.uid()), c);
        });
        r.post("user/filterCompany", c -> {
            String name = c.p("companyName", "").trim().toLowerCase();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject company : c.db.t("companies").all()) {
                if (name.isEmpty() || J.s(company, "name", "").toLowerCase().contains(name)) out.add(vo(c.db, company, c.uid()));
            }
            return UserApi.page(out, c);
        });
        r.get("uwCompany/getQccCompanyListBySearch", c -> {
            // The company registry's matches, each with the id of the app's company of that name (0: not in the app
            // yet, so the app offers to create it), then the app's own companies that the registry lacks.
            String name = c.p("companyName", "").trim().toLowerCase();
            List<JsonElement> out = new ArrayList<>();
            Set<String> listed = new HashSet<>();
            for (JsonObject x : c.db.t("registry").all()) {
                String found = J.s(x, "name", "");
                if (!name.isEmpty() && found.toLowerCase().contains(name)) {
                    JsonObject company = c.db.t("companies").first(y -> found.equalsIgnoreCase(J.s(y, "name")));
                    out.add(J.obj("companyId", company == null ? 0 : J.i(company, "id"), "name", found, "creditCode", J.s(x, "creditCode")));
                    listed.add(found.toLowerCase());
                }
            }
            for (JsonObject company : c.db.t("companies").all()) {
                String found = J.s(company, "name", "").toLowerCase();
                if (!name.isEmpty() && found.contains(name) && !listed.contains(found)) {
                    out.add(J.obj("companyId", J.i(company, "id"), "name", J.s(company, "name"), "creditCode", J.s(company, "creditCode", "")));
                }
            }
            return UserApi.page(out, c);
        });
        r.get("company/addCompanyByUser", c -> {
            // The invited user answers: flag 1 accept, 2 refuse.
            JsonObject u = c.needUser();
            int id = c.needInt("companyId");
            JsonObject m = membership(c.db, id, J.i(u, "id"));
            if (m == null || J.i(m, "status") != 2) throw new ApiError(400, "There is no invitation from this company");
            if (c.i("flag", 1) == 1) {
                m.addProperty("status", 1);
                if (J.i(u, "mainCompanyId") == 0) u.addProperty("mainCompanyId", id);
            } else {
                c.db.t("companyMembers").remove(J.i(m, "id"));
            }
            return null;
        });
        r.get("company/addCompanyUser", c -> {
            // An administrator answers a request to join: flag 1 accept, 2 refuse.
            JsonObject company = adminCompany(c);
            int target = c.i("userId", c.i("acceptUserId", 0));
            JsonObject m = membership(c.db, J.i(company, "id"), target);
            if (m == null || J.i(m, "status") != 0) throw new ApiError(400, "There is no request from this user");
            if (c.i("flag", 1) == 1) {
                m.addProperty("status", 1);
                JsonObject u = c.db.t("users").get(target);
                if (u != null && J.i(u, "mainCompanyId") == 0) u.addProperty("mainCompanyId", J.i(company, "id"));
                NoticeApi.message(c.db, target, 4, 0, c.uid(), "You joined " + J.s(company, "name"), J.i(company, "id"));
            } else {
                c.db.t("companyMembers").remove(J.i(m, "id"));
                NoticeApi.message(c.db, target, 4, 0, c.uid(), J.s(company, "name") + " declined your request", J.i(company, "id"));
            }
            return null;
        });
        r.get("company/addCompanyUserList", c -> {
            JsonObject company = adminCompany(c);
            int invited = 0;
            for (int userId : c.intList("userIds")) {
                if (c.db.t("users").get(userId) == null || membership(c.db, J.i(company, "id"), userId) != null) continue;
                c.db.t("companyMembers").insert(J.obj("companyId", J.i(company, "id"), "userId", userId, "status", 2, "admin", 0,
                        "duties", "", "invitedBy", c.uid()));
                NoticeApi.message(c.db, userId, 4, 2, c.uid(), J.s(company, "name") + " invites you to join", J.i(company, "id"));
                invited++;
            }
            return J.obj("invited", invited);
        });
        r.get("company/setMainCompany", c -> {
            JsonObject u = c.needUser();
            int id = c.needInt("companyId");
            if (!isMember(c.db, id, J.i(u, "id"))) throw new ApiError(400, "You are not a member of this company");
            u.addProperty("mainCompanyId", id);
            return null;
        });
        r.get("company/applyJoin", c -> {
            JsonObject u = c.needUser();
            JsonObject company = company(c.db, c.needInt("companyId"));
            JsonObject m = membership(c.db, J.i(company, "id"), J.i(u, "id"));
            if (m != null) throw new ApiError(400, J.i(m, "status") == 1 ? "You are already a member" : "Your request is already pending");
            c.db.t("companyMembers").insert(J.obj("companyId", J.i(company, "id"), "userId", J.i(u, "id"), "status", 0, "admin", 0,
                    "duties", c.p("duties", ""), "createTime", System.currentTimeMillis()));
            for (JsonObject admin : c.db.t("companyMembers").where(x -> J.i(x, "companyId") == J.i(company, "id") && J.i(x, "admin") == 1)) {
                NoticeApi.message(c.db, J.i(admin, "userId"), 4, 1, J.i(u, "id"), J.s(u, "realname") + " asks to join " + J.s(company, "name"),
                        J.i(company, "id"));
            }
            return J.obj("status", 0);
        });
        r.get("company/saveUserCompanyInfo", c -> {
            JsonObject u = c.needUser();
            for (String k : new String[]{"companyName", "duties", "position", "industryId", "industryName", "industryParentId",
                    "industryParentName", "business", "needhelp"}) {
                if (c.p(k) != null) u.addProperty(k, c.p(k));
            }
            // The company by its id (the profile wizard's company page) or by its name; a new member asks to join
            // it (an admin decides), and the duties are stored on the membership.
            String name = c.p("companyName", "").trim();
            int companyId = c.i("companyId", 0);
            JsonObject company = companyId > 0 ? company(c.db, companyId)
                    : name.isEmpty() ? null : c.db.t("companies").first(x -> name.equalsIgnoreCase(J.s(x, "name")));
            JsonObject m = company == null ? null : membership(c.db, J.i(company, "id"), J.i(u, "id"));
            if (company != null && m == null) {
                c.db.t("companyMembers").insert(J.obj("companyId", J.i(company, "id"), "userId", J.i(u, "id"), "status", 0, "admin", 0,
                        "duties", c.p("duties", c.p("position", "")), "createTime", System.currentTimeMillis()));
            } else if (m != null && (c.p("duties") != null || c.p("position") != null)) {
                m.addProperty("duties", c.p("duties", c.p("position", "")));
            }
            u.addProperty("complete", 1);
            return null;
        });
    }

    static JsonObject company(Store db, int id) {
        JsonObject company = db.t("companies").get(id);
        if (company == null) throw ApiError.notFound("Company");
        return company;
    }

    /** The company named by companyId, when the caller administers it. */
    private static JsonObject adminCompany(Call c) {
        JsonObject u = c.needUser();
        JsonObject company = company(c.db, c.needInt(c.p("companyId") == null ? "id" : "companyId"));
        JsonObject m = membership(c.db, J.i(company, "id"), J.i(u, "id"));
        if (m == null || J.i(m, "status") != 1 || J.i(m, "admin") != 1) throw new ApiError(403, "Only the company's administrators can do this");
        return company;
    }

    private static void edit(Call c, JsonObject company) {
        for (String k : EDITABLE) {
            String v = c.p(k);
            if (v == null) continue;
            if ("workstageId".equals(k)) company.addProperty(k, c.i(k, 0));
            else company.addProperty(k, v);
        }
        if (c.p("companyName") != null) company.addProperty("name", c.p("companyName"));
    }

    static JsonObject membership(Store db, int companyId, int userId) {
        return db.t("companyMembers").first(m -> J.i(m, "companyId") == companyId && J.i(m, "userId") == userId);
    }

    static boolean isMember(Store db, int companyId, int userId) {
        JsonObject m = membership(db, companyId, userId);
        return m != null && J.i(m, "status") == 1;
    }

    static List<JsonObject> memberships(Store db, int userId, int status) {
        return db.t("companyMembers").where(m -> J.i(m, "userId") == userId && J.i(m, "status") == status);
    }

    static List<JsonObject> members(Store db, int companyId, int status) {
        return db.t("companyMembers").where(m -> J.i(m, "companyId") == companyId && J.i(m, "status") == status);
    }

    private static void decorate(Store db, JsonObject userVo, int companyId, int userId) {
        JsonObject m = membership(db, companyId, userId);
        userVo.addProperty("companyIdentity", m != null && J.i(m, "admin") == 1 ? 1 : 0);
        userVo.addProperty("duties", m == null ? "" : J.s(m, "duties", ""));
        userVo.addProperty("corpUserDuties", m == null ? "" : J.s(m, "duties", ""));
    }

    private static List<JsonElement> memberVos(Store db, List<JsonObject> rows, int viewerId) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject u = db.t("users").get(J.i(m, "userId"));
            if (u == null) continue;
            JsonObject b = UserApi.brief(db, u, viewerId);
            decorate(db, b, J.i(m, "companyId"), J.i(u, "id"));
            out.add(b);
        }
        return out;
    }

    /** The company as CompanyVo, with the viewer's place in it (duties, inCompany, flag). */
    static JsonObject vo(Store db, JsonObject company, int viewerId) {
        int id = J.i(company, "id");
        JsonObject v = J.copy(company);
        v.addProperty("companyId", id);
        v.addProperty("userCnt", members(db, id, 1).size());
        JsonObject stage = db.t("workstages").get(J.i(company, "workstageId"));
        v.addProperty("stageName", stage == null ? "" : J.s(stage, "stageName"));
        JsonObject m = viewerId > 0 ? membership(db, id, viewerId) : null;
        v.addProperty("inCompany", m != null && J.i(m, "status") == 1 ? 1 : 0);
        v.addProperty("duties", m == null ? "" : J.s(m, "duties", ""));
        v.addProperty("flag", m == null ? 0 : J.i(m, "status") == 1 ? (J.i(m, "admin") == 1 ? 2 : 1) : 3);
        JsonObject viewer = viewerId > 0 ? db.t("users").get(viewerId) : null;
        v.addProperty("mainCompany", viewer != null && J.i(viewer, "mainCompanyId") == id ? 1 : 0);
        v.addProperty("isFollowed", viewerId > 0 && db.t("companyFollows").first(f -> J.i(f, "userId") == viewerId
                && J.i(f, "companyId") == id) != null ? 1 : 0);
        return v;
    }
}
