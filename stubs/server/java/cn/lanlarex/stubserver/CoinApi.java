/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * U-coins: the wallet page (balance and the coin packages), recharge orders paid through the
 * payment service, the history of changes, and paying a course with coins (shop checkout with pay
 * way 7). The balance is the user's "uCoin"; a recharge order (status 100 new, 300 complete) adds
 * its coins only when StubServer.markOrderPaid names its order number.
 */
final class CoinApi {

    /** The shop checkout's pay way for U-coins. */
    static final int PAY_WAY = 7;
    static final int NEW = 100;
    static final int COMPLETE = 300;

    private CoinApi() {
    }

    static void register(Router r) {
        r.get("gateway/ubet/home/v1/page", c -> {
            JsonObject u = c.needUser();
            JsonArray products = new JsonArray();
            for (JsonObject p : c.db.t("ucoinProducts").all()) {
                products.add(J.obj("id", J.i(p, "id"), "amount", J.i(p, "amount"), "price", J.money(J.dec(p, "price"))));
            }
            return J.obj("androidUAmount", balance(u).toPlainString(), "iosUAmount", J.dec(u, "uCoinIos").toPlainString(),
                    "ubetProductList", products);
        });
        r.post("gateway/ubet/order/v1/create", c -> {
            JsonObject u = c.needUser();
            JsonObject p = c.db.t("ucoinProducts").get(c.needInt("productId"));
            if (p == null) throw ApiError.notFound("U-coin package");
            String name = J.i(p, "amount") + " U-coins";
            JsonObject o = c.db.t("ucoinOrders").insert(J.obj("orderNo", c.db.nextNumber("U"), "userId", J.i(u, "id"),
                    "amount", J.i(p, "amount"), "payable", J.money(J.dec(p, "price")), "orderStatus", NEW,
                    "createTime", System.currentTimeMillis()));
            return J.obj("orderNo", J.s(o, "orderNo"), "bizType", "UBET", "payable", J.money(J.dec(o, "payable")),
                    "productName", name, "productBody", name);
        });
        r.get("gateway/ubet/order/v1/status", c -> J.obj("orderStatus", J.i(ownOrder(c), "orderStatus")));
        r.post("gateway/pay/payment/v1/alipay", c -> payString(c, "alipay"));
        r.post("gateway/pay/payment/v1/weixin", c -> payString(c, "wx"));
        r.get("gateway/account/account/v1/getUShellChangePage", c -> {
            JsonObject u = c.needUser();
            List<JsonObject> all = c.db.t("ucoinChanges").where(x -> J.i(x, "userId") == J.i(u, "id"));
            all.sort((a, b) -> Long.compare(J.l(b, "opTime"), J.l(a, "opTime")));
            int size = Math.max(1, c.i("ps", 10));
            int from = Math.min(all.size(), (Math.max(1, c.i("pn", 1)) - 1) * size);
            JsonArray out = new JsonArray();
            for (JsonObject x : all.subList(from, Math.min(all.size(), from + size))) {
                out.add(J.obj("opTime", J.l(x, "opTime"), "opAmount", J.s(x, "opAmount"), "clientType", 1,
                        "clientTypeDesc", "Android", "opRemark", J.s(x, "opRemark")));
            }
            return out;
        });
    }

    private static JsonObject ownOrder(Call c) {
        JsonObject u = c.needUser();
        String orderNo = c.need("orderNo");
        JsonObject o = c.db.t("ucoinOrders").first(x -> orderNo.equals(J.s(x, "orderNo")));
        if (o == null || J.i(o, "userId") != J.i(u, "id")) throw ApiError.notFound("Order");
        return o;
    }

    /** What the app hands to the payment SDK for a recharge order waiting for payment. */
    private static Object payString(Call c, String channel) {
        JsonObject o = ownOrder(c);
        if (J.i(o, "orderStatus") != NEW) throw new ApiError(400, "Order " + J.s(o, "orderNo") + " is not waiting for payment");
        return J.obj("channel", channel, "orderNo", J.s(o, "orderNo"), "bizType", c.p("bizType", "UBET"),
                "amount", J.money(J.dec(o, "payable")), "subject", c.p("productName", "")).toString();
    }

    static BigDecimal balance(JsonObject user) {
        return J.dec(user, "uCoin");
    }

    /** Refuses a purchase the balance does not cover. */
    static void checkBalance(JsonObject user, BigDecimal amount) {
        if (balance(user).compareTo(amount) < 0) {
            throw ApiError.bad("Not enough U-coins: " + balance(user).toPlainString() + " left, " + amount.toPlainString() + " needed");
        }
    }

    /** Pays a shop payment with coins: takes them from the balance and marks the payment paid. */
    static void pay(Store db, JsonObject user, BigDecimal amount, String payNumber, String remark) {
        checkBalance(user, amount);
        change(db, user, amount.negate(), remark);
        Payments.markPaid(db, payNumber);
    }

    /** The payment service's notice for a recharge order: completes it and adds its coins. */
    static boolean markPaid(Store db, String orderNo) {
        JsonObject o = db.t("ucoinOrders").first(x -> orderNo.equals(J.s(x, "orderNo")));
        if (o == null || J.i(o, "orderStatus") != NEW) return false;
        o.addProperty("orderStatus", COMPLETE);
        change(db, db.t("users").get(J.i(o, "userId")), BigDecimal.valueOf(J.i(o, "amount")), "Recharge " + J.i(o, "amount") + " U-coins");
        return true;
    }

    private static void change(Store db, JsonObject user, BigDecimal delta, String remark) {
        user.addProperty("uCoin", balance(user).add(delta));
        db.t("ucoinChanges").insert(J.obj("userId", J.i(user, "id"), "opTime", System.currentTimeMillis(),
                "opAmount", (delta.signum() > 0 ? "+" : "") + delta.toPlainString(), "opRemark", remark));
    }
}
