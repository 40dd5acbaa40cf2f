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
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Long-term desk rental (C4). A hub rents desk types ("leaseTypes": a monthly price per desk and a
 * stock). An order rents count desks of one type for whole months from a start day; the server
 * prices it (monthly price x count per month) and splits it into monthly cycles paid one at a
 * time. Order status: 1 waiting for payment of a cycle, 3 paid (listed as 4 once the lease has
 * started), 6 cancelled (every desk given back). A cancel request (leaseRefund/applyRefund) gives
 * desks back at once: they leave the order (leftCount) and the hub's stock; cycles paid for after
 * the refund day are owed back for those desks.
 */
final class LeaseApi {

    private LeaseApi() {
    }

    static void register(Router r) {
        r.get("leaseOrder/computeAmount", LeaseApi::quote);
        r.get("leaseOrder/createOrder", LeaseApi::create);
        r.get("leaseOrder/getOrderList", c -> {
            JsonObject u = c.needUser();
            int status = c.i("status", -1);
            int companyId = c.i("companyId", 0);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : c.db.t("leaseOrders").where(o -> J.i(o, "userId") == J.i(u, "id"))) {
                if (companyId != 0 && J.i(o, "companyId") != companyId) continue;
                JsonObject vo = vo(o);
                if (status == -1 || J.i(vo, "orderStatus") == status) out.add(vo);
            }
            java.util.Collections.reverse(out);
            return UserApi.page(out, c);
        });
        r.get("leaseOrder/getOrderDetail", c -> vo(own(c)));
        r.get("leaseOrder/pay", c -> {
            JsonObject o = own(c);
            JsonObject cycle = unpaidCycle(o);
            if (cycle == null) throw new ApiError(400, "Nothing to pay for this lease");
            o.addProperty("payingCycleId", J.i(cycle, "id"));
            o.add("payAmount", J.tree(J.dec(cycle, "totalAmount")));
            List<JsonObject> orders = new ArrayList<>();
            orders.add(o);
            JsonObject pay = Payments.start(c.db, "lease", orders, c.i("payWay", 1));
            return J.obj("payNumber", J.s(pay, "payNumber"), "paymentStr", J.GSON.toJson(pay));
        });
        r.get("leaseRefund/applyRefund", LeaseApi::applyRefund);
    }

    private static JsonObject own(Call c) {
        JsonObject u = c.needUser();
        JsonObject o = RentApi.findOrder(c.db.t("leaseOrders"), c.need("orderId"));
        if (o == null || J.i(o, "userId") != J.i(u, "id")) throw ApiError.notFound("Lease");
        return o;
    }

    /** The price of the lease the parameters describe, checked against the desks still free. */
    private static JsonObject quote(Call c) {
        c.needUser();
        int stageId = c.needInt("workStageId");
        JsonObject w = c.db.t("workstages").get(stageId);
        if (w == null) throw ApiError.notFound("Hub");
        int typeId = c.i("leaseTypeId", 0);
        JsonObject t = c.db.t("leaseTypes").first(x -> J.i(x, "workstageId") == stageId && (typeId == 0 || J.i(x, "leaseTypeId") == typeId));
        if (t == null) throw new ApiError(400, "This hub has no such desks to rent");
        int count = c.i("count", 1);
        int months = c.i("months", 1);
        if (count < 1 || months < 1) throw ApiError.bad("Rent at least one desk for one month");
        int free = J.i(t, "count") - rented(c.db, J.i(t, "id"));
        if (count > free) throw new ApiError(400, "Only " + free + " desks of this kind are free");
        long today = RentApi.dayStart(J.fmt("yyyy-MM-dd", System.currentTimeMillis()));
        long start = RentApi.dayStart(RentApi.day(c.p("startDate", J.fmt("yyyy-MM-dd", today))));
        if (start < today) throw ApiError.bad("The lease cannot start in the past");
        BigDecimal monthAmount = J.dec(t, "monthPrice").multiply(BigDecimal.valueOf(count));
        return J.obj("workstageId", stageId, "workstageName", J.s(w, "stageName"), "leaseInfoId", J.i(t, "id"),
                "leaseTypeId", J.i(t, "leaseTypeId"), "leaseTypeName", J.s(t, "name"), "count", count, "months", months,
                "startTime", start, "endTime", plusMonths(start, months), "monthPrice", J.dec(t, "monthPrice"),
                "monthAmount", monthAmount, "totalAmount", monthAmount.multiply(BigDecimal.valueOf(months)));
    }

    private static Object create(Call c) {
        JsonObject u = c.needUser();
        JsonObject q = quote(c);
        JsonObject t = c.db.t("leaseTypes").get(J.i(q, "leaseInfoId"));
        JsonObject o = c.db.t("leaseOrders").insert(J.obj("orderNo", c.db.nextNumber("L"), "userId", J.i(u, "id"),
                "companyId", c.i("companyId", 0), "workstageId", J.i(q, "workstageId"), "workstageName", J.s(q, "workstageName"),
                "orderStatus", 1, "payWay", c.i("payWay", 1), "startTime", J.l(q, "startTime"), "endTime", J.l(q, "endTime"),
                "totalAmount", J.dec(q, "totalAmount"), "createTime", System.currentTimeMillis()));
        int id = J.i(o, "id");
        JsonArray infos = new JsonArray();
        infos.add(J.obj("id", id * 10 + 1, "orderId", id, "leaseInfoId", J.i(t, "id"), "leaseTypeId", J.i(t, "leaseTypeId"),
                "name", J.s(t, "name"), "img", J.s(t, "img", ""), "area", J.s(t, "area", ""), "count", J.i(q, "count"),
                "leftCount", J.i(q, "count"), "buyPrice", J.dec(t, "monthPrice")));
        JsonArray cycles = new JsonArray();
        for (int m = 0; m < J.i(q, "months"); m++) {
            long from = plusMonths(J.l(q, "startTime"), m);
            cycles.add(J.obj("id", id * 100 + m + 1, "orderId", id, "startTime", from, "endTime", plusMonths(from, 1),
                    "totalAmount", J.dec(q, "monthAmount"), "realAmount", BigDecimal.ZERO, "payStatus", 0, "canPay", m == 0 ? 1 : 0));
        }
        o.add("leaseInfos", infos);
        o.add("cycles", cycles);
        o.add("refunds", new JsonArray());
        return vo(o);
    }

    /** The order as the app reads it (OrderStationLongDetailVO and the list's rows). */
    static JsonObject vo(JsonObject o) {
        JsonObject vo = J.copy(o);
        int status = J.i(o, "orderStatus");
        if (status == 3 && System.currentTimeMillis() >= J.l(o, "startTime")) status = 4;
        vo.addProperty("orderStatus", status);
        JsonObject next = unpaidCycle(o);
        vo.addProperty("currentCycleId", next == null ? 0 : J.i(next, "id"));
        vo.add("toPayAmount", J.tree(next == null ? BigDecimal.ZERO : J.dec(next, "totalAmount")));
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement e : J.a(o, "cycles")) paid = paid.add(J.dec(e.getAsJsonObject(), "realAmount"));
        vo.add("realAmount", J.tree(paid));
        vo.add("leaseOrderCycles", J.a(o, "cycles"));
        vo.addProperty("refundDate", refundDate(o));
        vo.remove("cycles");
        vo.remove("refunds");
        return vo;
    }

    private static JsonObject unpaidCycle(JsonObject o) {
        if (J.i(o, "orderStatus") == 6) return null;
        for (JsonElement e : J.a(o, "cycles")) {
            if (J.i(e.getAsJsonObject(), "payStatus") == 0) return e.getAsJsonObject();
        }
        return null;
    }

    /** A cancelled desk is given back at the end of the last paid cycle that has started (else at the start). */
    private static long refundDate(JsonObject o) {
        long now = System.currentTimeMillis();
        long date = J.l(o, "startTime");
        for (JsonElement e : J.a(o, "cycles")) {
            JsonObject cy = e.getAsJsonObject();
            if (J.i(cy, "payStatus") == 1 && J.l(cy, "startTime") <= now) date = J.l(cy, "endTime");
        }
        return date;
    }

    /** The cycle being paid (else the first unpaid one) is paid: the next cycle may be paid. */
    static void cyclePaid(JsonObject o) {
        JsonArray cycles = J.a(o, "cycles");
        JsonObject next = unpaidCycle(o);
        int paying = J.i(o, "payingCycleId", next == null ? 0 : J.i(next, "id"));
        for (int k = 0; k < cycles.size(); k++) {
            JsonObject cy = cycles.get(k).getAsJsonObject();
            if (J.i(cy, "id") != paying) continue;
            cy.addProperty("payStatus", 1);
            cy.addProperty("canPay", 0);
            cy.add("realAmount", J.tree(J.dec(cy, "totalAmount")));
            if (k + 1 < cycles.size()) cycles.get(k + 1).getAsJsonObject().addProperty("canPay", 1);
        }
    }

    /** Status the payments see: 1 while the cycle being paid is unpaid, 3 once it is paid. */
    static int payStatus(JsonObject o) {
        for (JsonElement e : J.a(o, "cycles")) {
            JsonObject cy = e.getAsJsonObject();
            if (J.i(cy, "id") == J.i(o, "payingCycleId", 0)) return J.i(cy, "payStatus") == 1 ? 3 : 1;
        }
        return J.i(o, "orderStatus");
    }

    private static Object applyRefund(Call c) {
        JsonObject o = own(c);
        int status = J.i(vo(o), "orderStatus");
        if (status != 3 && status != 4) throw new ApiError(400, "Only a paid lease can be cancelled");
        int refundType = c.needInt("refundType");
        String desc = c.need("refundDesc");
        JsonArray infos = J.a(o, "leaseInfos");
        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        if (refundType == 2) {
            c.need("accountNo");
            for (JsonElement e : infos) wanted.put(J.i(e.getAsJsonObject(), "id"), J.i(e.getAsJsonObject(), "leftCount"));
        } else {
            for (String part : c.need("orderInfoIds").split("-")) {
                String[] kv = part.split("_");
                wanted.put(Integer.parseInt(kv[0]), Integer.parseInt(kv[1]));
            }
        }
        long refundDate = refundDate(o);
        BigDecimal owed = BigDecimal.ZERO;
        JsonArray rows = new JsonArray();
        JsonArray refunds = J.a(o, "refunds");
        int refundId = J.i(o, "id") * 100 + refunds.size() + 1;
        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            JsonObject info = null;
            for (JsonElement e : infos) if (J.i(e.getAsJsonObject(), "id") == w.getKey()) info = e.getAsJsonObject();
            int n = w.getValue();
            if (info == null || n < 1 || n > J.i(info, "leftCount")) throw ApiError.bad("Choose desks this lease still has");
        }
        for (Map.Entry<Integer, Integer> w : wanted.entrySet()) {
            for (JsonElement e : infos) {
                JsonObject info = e.getAsJsonObject();
                if (J.i(info, "id") != w.getKey()) continue;
                int n = w.getValue();
                int left = J.i(info, "leftCount");
                JsonArray desks = new JsonArray();
                for (int k = 0; k < n; k++) desks.add(J.obj("deskNum", J.s(info, "name") + " " + (left - k), "status", 1));
                rows.add(J.obj("id", refundId * 10 + rows.size() + 1, "name", J.s(info, "name"), "img", J.s(info, "img"), "count", n,
                        "price", J.dec(info, "buyPrice"), "leaseTypeId", J.i(info, "leaseTypeId"), "desks", desks));
                info.addProperty("leftCount", left - n);
                for (JsonElement ce : J.a(o, "cycles")) {
                    JsonObject cy = ce.getAsJsonObject();
                    if (J.i(cy, "payStatus") == 1 && J.l(cy, "startTime") >= refundDate) {
                        owed = owed.add(J.dec(info, "buyPrice").multiply(BigDecimal.valueOf(n)));
                    }
                }
            }
        }
        boolean anyLeft = false;
        for (JsonElement e : infos) anyLeft |= J.i(e.getAsJsonObject(), "leftCount") > 0;
        if (!anyLeft) o.addProperty("orderStatus", 6);
        JsonObject refund = J.obj("id", refundId, "orderId", J.i(o, "id"), "status", 1,
                "refundType", refundType, "refundDesc", desc, "refundTime", System.currentTimeMillis(), "refundDate", refundDate,
                "payMethod", c.i("payMethod", 0), "accountNo", c.p("accountNo", ""), "accountName", c.p("accountName", ""),
                "bankName", c.p("bankName", ""), "allAmount", owed, "otherAllAmount", BigDecimal.ZERO, "totalAllAmount", owed,
                "rejectReason", "", "list", rows, "others", new JsonArray());
        refunds.add(refund);
        o.add("refunds", refunds);
        return J.obj("id", J.i(refund, "id"));
    }

    /** Desks of a lease type that leases still hold (not given back). */
    private static int rented(Store db, int leaseInfoId) {
        int n = 0;
        for (JsonObject o : db.t("leaseOrders").all()) {
            for (JsonElement e : J.a(o, "leaseInfos")) {
                if (J.i(e.getAsJsonObject(), "leaseInfoId") == leaseInfoId) n += J.i(e.getAsJsonObject(), "leftCount");
            }
        }
        return n;
    }

    private static long plusMonths(long millis, int months) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        cal.add(Calendar.MONTH, months);
        return cal.getTimeInMillis();
    }
}
