/*
 * Stand-in for the app's own servers (main API, auth API, image host, H5 pages); part of the
 * loopback test server in stubs/server. Not the real service.
 */
package cn.lanlarex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Payments of orders. Asking to pay gives a payment number and a pay string (what the app hands to
 * its payment SDK, itself a stand-in that never pays). An order only becomes paid when the amount
 * is zero or a test calls StubServer.markOrderPaid with the order id, order number or payment
 * number — the way the payment service's notification would.
 * <p>
 * Kinds and their "paid" status: meeting 0 → 1, desk 1 → 2, shop 1 → 2, vip 0 → 1, ticket 0 → 1,
 * lease 1 → 3 (the cycle being paid).
 */
final class Payments {

    private Payments() {
    }

    private static final String[] KINDS = {"meeting", "desk", "shop", "vip", "ticket", "lease"};

    private static Store.Table table(Store db, String kind) {
        switch (kind) {
            case "meeting": return db.t("meetingOrders");
            case "desk": return db.t("stationOrders");
            case "shop": return db.t("shopOrders");
            case "vip": return db.t("vipOrders");
            case "ticket": return db.t("ticketOrders");
            case "lease": return db.t("leaseOrders");
            default: throw new IllegalArgumentException(kind);
        }
    }

    private static int unpaid(String kind) {
        return "shop".equals(kind) || "lease".equals(kind) || "desk".equals(kind) ? 1 : 0;
    }

    private static int paid(String kind) {
        return "shop".equals(kind) || "desk".equals(kind) ? 2 : "lease".equals(kind) ? 3 : 1;
    }

    /** Opens a payment for the orders; the answer is also the pay string the app passes on. */
    static JsonObject start(Store db, String kind, List<JsonObject> orders, int payWay) {
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray ids = new JsonArray();
        JsonArray numbers = new JsonArray();
        for (JsonObject o : orders) {
            amount = amount.add(J.dec(o, "payAmount"));
            ids.add(J.i(o, "id"));
            numbers.add(J.s(o, "orderNo"));
        }
        String payNumber = db.nextNumber("P");
        JsonObject pay = db.t("payments").insert(J.obj("payNumber", payNumber, "kind", kind, "orderIds", ids,
                "orderNos", numbers, "amount", J.money(amount), "payWay", payWay, "status", 0,
                "createTime", System.currentTimeMillis()));
        for (JsonObject o : orders) {
            o.addProperty("payNumber", payNumber);
            if (payWay > 0) o.addProperty("payWay", payWay);
        }
        return J.obj("payNumber", payNumber, "orderNo", numbers.size() > 0 ? numbers.get(0).getAsString() : "",
                "amount", J.tree(J.money(amount)), "channel", payChannel(payWay), "subject", kind + " order",
                "paymentId", J.i(pay, "id"));
    }

    private static String payChannel(int payWay) {
        switch (payWay) {
            case 1: return "alipay";
            case 2: return "upacp";
            case 3: return "wx";
            default: return "other";
        }
    }

    /** Status of the order(s) behind a payment number, order id or order number (-1 unknown). */
    static int statusOf(Store db, String key) {
        JsonObject pay = db.t("payments").first(p -> key.equals(J.s(p, "payNumber")));
        if (pay != null) {
            String kind = J.s(pay, "kind");
            JsonObject o = table(db, kind).get(J.ints(J.a(pay, "orderIds")).get(0));
            return o == null ? -1 : status(db, kind, o);
        }
        for (String kind : KINDS) {
            JsonObject o = RentApi.findOrder(table(db, kind), key);
            if (o != null) return status(db, kind, o);
        }
        return -1;
    }

    private static int status(Store db, String kind, JsonObject o) {
        if ("meeting".equals(kind)) return RentApi.meetingStatus(db, o);
        if ("desk".equals(kind)) return RentApi.stationStatus(db, o);
        if ("ticket".equals(kind)) return ExtraApi.ticketStatus(db, o);
        if ("lease".equals(kind)) return LeaseApi.payStatus(o);
        return J.i(o, "orderStatus");
    }

    /** Marks paid what the key names (see the class comment); true when something was waiting. */
    static boolean markPaid(Store db, String key) {
        if (CoinApi.markPaid(db, key)) return true;
        List<Object[]> targets = new ArrayList<>();
        JsonObject pay = db.t("payments").first(p -> key.equals(J.s(p, "payNumber")));
        if (pay != null) {
            String kind = J.s(pay, "kind");
            for (int id : J.ints(J.a(pay, "orderIds"))) {
                JsonObject o = table(db, kind).get(id);
                if (o != null) targets.add(new Object[]{kind, o});
            }
            pay.addProperty("status", 1);
        } else {
            for (String kind : KINDS) {
                JsonObject o = RentApi.findOrder(table(db, kind), key);
                if (o != null) targets.add(new Object[]{kind, o});
            }
        }
        boolean any = false;
        for (Object[] t : targets) {
            String kind = (String) t[0];
            JsonObject o = (JsonObject) t[1];
            if (status(db, kind, o) != unpaid(kind)) continue;
            o.addProperty("orderStatus", paid(kind));
            o.addProperty("payTime", System.currentTimeMillis());
            afterPaid(db, kind, o);
            any = true;
        }
        return any;
    }

    /** What follows a payment: shop history and sales, memberships, medals, a notice message. */
    static void afterPaid(Store db, String kind, JsonObject o) {
        int userId = J.i(o, "userId");
        switch (kind) {
            case "meeting":
                UserApi.awardMedal(db, userId, "meetingOrderPaid");
                NoticeApi.message(db, userId, 0, 0, 0, "Your meeting room booking " + J.s(o, "orderNo") + " is paid", J.i(o, "id"));
                break;
            case "desk":
                NoticeApi.message(db, userId, 0, 0, 0, "Your hot desk booking " + J.s(o, "orderNo") + " is paid", J.i(o, "id"));
                break;
            case "shop":
                ShopApi.history(o, 2, "Paid");
                break;
            case "vip":
                VipOrders.activate(db, o);
                break;
            case "lease":
                LeaseApi.cyclePaid(o);
                break;
            case "ticket":
                NoticeApi.message(db, userId, 0, 0, 0, "Your event ticket " + J.s(o, "orderNo") + " is paid", J.i(o, "id"));
                break;
            default:
        }
    }
}
