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
import java.util.List;

/**
 * Coupons. A coupon row belongs to a user (userId) or a company (companyId) or nobody yet (a code
 * to redeem); its batch gives the value, the minimum order (limitMoney when isLimit = 1), the scope
 * ("meeting", "desk", "shop"), the workstages and the dates. Status: 0 unused, 1 used, 2 void,
 * 3 expired (computed from the dates). Orders lock their coupons (status 1, orderRef) and give
 * them back when cancelled.
 */
final class CouponApi {

    private CouponApi() {
    }

    static final long DAY = 24 * 3600 * 1000L;

    static void register(Router r) {
        r.get("coupon/personalList", c -> {
            JsonObject u = c.needUser();
            int flag = c.i("flag", 1);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject cp : c.db.t("coupons").where(x -> J.i(x, "userId") == J.i(u, "id"))) {
                int status = status(c.db, cp);
                if (flag == 1 ? status == 0 : status != 0) out.add(vo(c.db, cp));
            }
            return UserApi.page(out, c);
        });
        r.get("coupon/companyList", c -> {
            JsonObject u = c.needUser();
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject m : CompanyApi.memberships(c.db, J.i(u, "id"), 1)) {
                int companyId = J.i(m, "companyId");
                for (JsonObject cp : c.db.t("coupons").where(x -> J.i(x, "companyId") == companyId)) {
                    if (status(c.db, cp) == 0) out.add(vo(c.db, cp));
                }
            }
            return UserApi.page(out, c);
        });
        r.get("coupon/bindingCoupon", c -> {
            JsonObject u = c.needUser();
            String code = c.p("couponNo", "").trim();
            JsonObject cp = c.db.t("coupons").first(x -> code.equalsIgnoreCase(J.s(x, "couponCode")));
            if (cp == null) return J.obj("bindingRst", 1, "bindingMsg", "This code does not exist");
            if (J.i(cp, "userId") > 0 || J.i(cp, "companyId") > 0) return J.obj("bindingRst", 2, "bindingMsg", "This code has already been used");
            if (status(c.db, cp) == 3) return J.obj("bindingRst", 3, "bindingMsg", "This code has expired");
            cp.addProperty("userId", J.i(u, "id"));
            cp.addProperty("bindingDate", System.currentTimeMillis());
            cp.addProperty("tipShown", false);
            return J.obj("bindingRst", 0, "bindingMsg", "OK", "coupon", vo(c.db, cp));
        });
        r.get("coupon/showCoupTips", c -> {
            // "1" when the user has coupons bound since the last tip; asking clears the flag.
            JsonObject u = c.needUser();
            boolean any = false;
            for (JsonObject cp : c.db.t("coupons").where(x -> J.i(x, "userId") == J.i(u, "id") && J.has(x, "tipShown") && !J.b(x, "tipShown"))) {
                cp.addProperty("tipShown", true);
                any |= status(c.db, cp) == 0;
            }
            return any ? "1" : "0";
        });
        r.get("rentMeetingRoom/getCouponByPage", c -> UserApi.page(forPicker(c, "meeting"), c));
        r.get("rentSation/getCouponByPage", c -> UserApi.page(forPicker(c, "desk"), c));
        r.get("rentMeetingRoom/recommendCoupon", c -> {
            List<JsonObject> usable = usableFor(c, "meeting");
            JsonObject cache = cacheOf(c);
            BigDecimal amount = cache == null ? BigDecimal.ZERO : J.dec(cache, "amount");
            return recommend(c.db, usable, amount);
        });
    }

    /** Status with expiry applied: an unused coupon past its end date reads 3. */
    static int status(Store db, JsonObject cp) {
        int status = J.i(cp, "status");
        if (status == 0 && System.currentTimeMillis() > endDate(db, cp)) return 3;
        return status;
    }

    static JsonObject batch(Store db, JsonObject cp) {
        String no = J.s(cp, "batchNo", "");
        JsonObject b = db.t("couponBatches").first(x -> no.equals(J.s(x, "batchNo")));
        return b == null ? new JsonObject() : b;
    }

    static long startDate(Store db, JsonObject cp) {
        return J.has(cp, "startDate") ? J.l(cp, "startDate") : J.l(batch(db, cp), "startDate");
    }

    static long endDate(Store db, JsonObject cp) {
        if (J.has(cp, "endDate")) return J.l(cp, "endDate");
        JsonObject b = batch(db, cp);
        if (J.i(b, "validDays") > 0 && J.has(cp, "bindingDate")) {
            return Math.min(J.l(b, "endDate"), J.l(cp, "bindingDate") + J.i(b, "validDays") * DAY);
        }
        return J.l(b, "endDate");
    }

    static BigDecimal value(Store db, JsonObject cp) {
        return J.money(J.dec(batch(db, cp), "money"));
    }

    static BigDecimal minimum(Store db, JsonObject cp) {
        JsonObject b = batch(db, cp);
        return J.i(b, "isLimit") == 1 ? J.money(J.dec(b, "limitMoney")) : J.money(BigDecimal.ZERO);
    }

    /** The coupon as the app's CouponVo. */
    static JsonObject vo(Store db, JsonObject cp) {
        JsonObject b = batch(db, cp);
        int status = status(db, cp);
        long end = endDate(db, cp);
        JsonObject currency = J.o(db.config, "currency");
        JsonArray stages = new JsonArray();
        String stageName = "";
        if (J.i(b, "isAllWorkstage") != 1) {
            for (int id : J.ints(J.a(b, "workstageIds"))) {
                JsonObject w = db.t("workstages").get(id);
                if (w == null) continue;
                stages.add(J.obj("id", String.valueOf(id), "stageName", J.s(w, "stageName"),
                        "workstage", J.obj("id", id, "stageName", J.s(w, "stageName"))));
                stageName = J.s(w, "stageName");
            }
        }
        JsonObject company = J.i(cp, "companyId") > 0 ? db.t("companies").get(J.i(cp, "companyId")) : null;
        String[] statusText = {"Unused", "Used", "Void", "Expired"};
        String scope = J.s(b, "useScope", "");
        String type = "meeting".equals(scope) ? "Meeting room" : "desk".equals(scope) ? "Hot desk" : "shop".equals(scope) ? "Shop" : "General";
        return J.obj(
                "id", String.valueOf(J.i(cp, "id")),
                "batchNo", J.s(cp, "batchNo"),
                "couponNo", J.s(cp, "couponCode"),
                "couponCode", J.s(cp, "couponCode"),
                "status", status,
                "strStatus", statusText[Math.max(0, Math.min(3, status))],
                "strType", type,
                "startDate", startDate(db, cp),
                "endDate", end,
                "bindingDate", J.l(cp, "bindingDate"),
                "createAt", J.l(cp, "bindingDate"),
                "updateAt", J.l(cp, "bindingDate"),
                "bindingUser", J.i(cp, "userId") > 0 ? String.valueOf(J.i(cp, "userId")) : "",
                "remark", J.s(b, "remark", ""),
                "couponBatch", J.obj("couponName", J.s(b, "couponName"), "money", J.money(J.dec(b, "money")).toPlainString(),
                        "originMoney", J.money(J.dec(b, "money")), "originLimitMoney", minimum(db, cp),
                        "isLimit", J.i(b, "isLimit"), "useScope", scope, "isAllWorkstage", J.i(b, "isAllWorkstage"),
                        "remark", J.s(b, "remark", "")),
                "workStageList", stages,
                "price", value(db, cp),
                "originMoney", value(db, cp),
                "limitMoney", minimum(db, cp),
                "originLimitMoney", minimum(db, cp),
                "isLimit", J.i(b, "isLimit"),
                "couponName", J.s(b, "couponName"),
                "companyName", company == null ? "" : J.s(company, "name"),
                "workstageName", stageName,
                "workstageId", stages.size() > 0 ? J.ints(J.a(b, "workstageIds")).get(0) : 0,
                "expireSoon", status == 0 && end - System.currentTimeMillis() < 7 * DAY,
                "currencyType", currency);
    }

    /**
     * Unused coupons of the owner (the user, or the company when companyId > 0) for a scope and
     * workstage that an order of this amount may use.
     */
    static List<JsonObject> usable(Store db, String scope, int userId, int companyId, int workstageId, BigDecimal amount) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cp : db.t("coupons").all()) {
            boolean owner = companyId > 0 ? J.i(cp, "companyId") == companyId : (J.i(cp, "userId") == userId && userId > 0);
            if (!owner || status(db, cp) != 0) continue;
            if (System.currentTimeMillis() < startDate(db, cp)) continue;
            JsonObject b = batch(db, cp);
            if (!scope.equals(J.s(b, "useScope"))) continue;
            if (J.i(b, "isAllWorkstage") != 1 && workstageId > 0 && !J.ints(J.a(b, "workstageIds")).contains(workstageId)) continue;
            if (amount != null && amount.compareTo(minimum(db, cp)) < 0) continue;
            out.add(cp);
        }
        out.sort((a, b) -> value(db, b).compareTo(value(db, a)));
        return out;
    }

    /** The result of applying coupon codes to an order. */
    static final class Applied {
        final List<JsonObject> coupons = new ArrayList<>();
        BigDecimal discount = BigDecimal.ZERO;
    }

    /**
     * Applies the codes; a code that is unknown, not the payer's, used, expired, for another scope
     * or workstage, or above the order's minimum is error 1 ("coupon no longer usable"). The
     * discount never exceeds the amount.
     */
    static Applied apply(Store db, List<String> codes, String scope, int userId, int companyId, int workstageId, BigDecimal amount) {
        Applied applied = new Applied();
        List<JsonObject> usable = usable(db, scope, userId, companyId, workstageId, amount);
        for (String code : codes) {
            JsonObject cp = null;
            for (JsonObject x : usable) {
                if (code.equalsIgnoreCase(J.s(x, "couponCode"))) cp = x;
            }
            if (cp == null) throw new ApiError(1, "Coupon " + code + " can no longer be used for this order");
            if (!applied.coupons.contains(cp)) {
                applied.coupons.add(cp);
                applied.discount = applied.discount.add(value(db, cp));
            }
        }
        if (applied.discount.compareTo(amount) > 0) applied.discount = amount;
        applied.discount = J.money(applied.discount);
        return applied;
    }

    static void lock(List<JsonObject> coupons, String orderRef) {
        for (JsonObject cp : coupons) {
            cp.addProperty("status", 1);
            cp.addProperty("orderRef", orderRef);
            cp.addProperty("usedTime", System.currentTimeMillis());
        }
    }

    static void release(Store db, String orderRef) {
        for (JsonObject cp : db.t("coupons").where(x -> orderRef.equals(J.s(x, "orderRef")))) {
            cp.addProperty("status", 0);
            cp.remove("orderRef");
            cp.remove("usedTime");
        }
    }

    /** Best coupons for an amount (largest first while the amount is not covered): RecommendCouponVo. */
    static JsonObject recommend(Store db, List<JsonObject> usable, BigDecimal amount) {
        JsonArray picked = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject cp : usable) {
            if (amount != null && sum.compareTo(amount) >= 0) break;
            picked.add(vo(db, cp));
            sum = sum.add(value(db, cp));
            if (amount == null) break;
        }
        if (amount != null && sum.compareTo(amount) > 0) sum = amount;
        return J.obj("recommendCouponMoney", J.money(sum), "recommendCoupons", picked);
    }

    /** RentPersonalCouponVo: how many coupons the user can use and the recommended ones. */
    static JsonObject personal(Store db, String scope, int userId, int workstageId, BigDecimal amount) {
        List<JsonObject> usable = usable(db, scope, userId, 0, workstageId, amount);
        JsonObject rec = recommend(db, usable, amount);
        return J.obj("couponNum", usable.size(), "coupon", usable.isEmpty() ? null : vo(db, usable.get(0)),
                "recommendCouponMoney", rec.get("recommendCouponMoney"), "recommendCoupons", rec.get("recommendCoupons"));
    }

    /**
     * Remembers what an order being prepared may use coupons for and answers the key the app
     * sends back with its coupon lists (couponCacheKey).
     */
    static String cache(Store db, String scope, int userId, int workstageId, BigDecimal amount) {
        String key = db.nextNumber("CK");
        db.t("couponCache").insert(J.obj("key", key, "scope", scope, "userId", userId, "workstageId", workstageId, "amount", amount));
        return key;
    }

    private static JsonObject cacheOf(Call c) {
        String key = c.p("couponCacheKey", "");
        return c.db.t("couponCache").first(x -> key.equals(J.s(x, "key")));
    }

    private static List<JsonObject> usableFor(Call c, String scope) {
        JsonObject u = c.needUser();
        JsonObject cache = cacheOf(c);
        int companyId = "2".equals(c.p("couponType")) ? c.i("companyId", 0) : 0;
        if (companyId > 0 && !CompanyApi.isMember(c.db, companyId, J.i(u, "id"))) throw ApiError.bad("You are not a member of this company");
        int workstageId = cache == null ? c.i("workstageId", c.i("plantId", 0)) : J.i(cache, "workstageId");
        BigDecimal amount = cache == null ? c.dec("price") : J.dec(cache, "amount");
        return usable(c.db, scope, J.i(u, "id"), companyId, workstageId, amount);
    }

    private static List<JsonElement> forPicker(Call c, String scope) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject cp : usableFor(c, scope)) out.add(vo(c.db, cp));
        return out;
    }
}
