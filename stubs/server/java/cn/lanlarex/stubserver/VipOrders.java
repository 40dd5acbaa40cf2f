/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Collections;

/**
 * Memberships bought on the membership page: an order per package (status 0 waiting, 1 paid);
 * paying extends the user's membership by the package's months from today or from the end of
 * the current one.
 */
final class VipOrders {

    private VipOrders() {
    }

    static void register(Router r) {
        r.on("member/createOrder", c -> {
            JsonObject u = c.needUser();
            JsonObject pkg = c.db.t("vipPackages").get(c.needInt("packageId"));
            if (pkg == null) throw ApiError.notFound("Membership package");
            JsonObject o = c.db.t("vipOrders").insert(J.obj("orderNo", c.db.nextNumber("V"), "userId", J.i(u, "id"),
                    "packageId", J.i(pkg, "id"), "months", J.i(pkg, "months"), "payAmount", J.money(J.dec(pkg, "price")),
                    "orderStatus", 0, "createTime", System.currentTimeMillis()));
            JsonObject pay = Payments.start(c.db, "vip", Collections.singletonList(o), c.i("payWay", 1));
            return J.obj("orderId", J.i(o, "id"), "orderNo", J.s(o, "orderNo"), "payNumber", J.s(pay, "payNumber"),
                    "paymentInfo", pay.toString(), "payAmount", J.dec(o, "payAmount"));
        });
        r.on("member/status", c -> {
            JsonObject u = c.needUser();
            return J.obj("member", RentApi.isMember(c.db, J.i(u, "id")), "endTime", memberEnd(c.db, J.i(u, "id")));
        });
    }

    static long memberEnd(Store db, int userId) {
        long end = 0;
        for (JsonObject o : db.t("vipOrders").where(o -> J.i(o, "userId") == userId && J.i(o, "orderStatus") == 1)) {
            end = Math.max(end, J.l(o, "endMillis"));
        }
        return end;
    }

    static void activate(Store db, JsonObject o) {
        long from = Math.max(System.currentTimeMillis(), memberEnd(db, J.i(o, "userId")));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(from);
        cal.add(Calendar.MONTH, Math.max(1, J.i(o, "months")));
        o.addProperty("startMillis", from);
        o.addProperty("endMillis", cal.getTimeInMillis());
        NoticeApi.message(db, J.i(o, "userId"), 0, 0, 0, "Your membership runs until " + J.fmt("yyyy-MM-dd", cal.getTimeInMillis()), J.i(o, "id"));
    }
}
